package app.variant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The app's variant: the "variant" meta-data of its application entry, or "" when it has none. */
public final class VariantReader {
    private static final String KEY = "variant";

    private VariantReader() {
    }

    public static String read(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData == null ? "" : info.metaData.getString(KEY, "");
    }
}

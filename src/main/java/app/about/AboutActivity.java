/*
 * Fills an about screen from its binding: a light status-bar font, a header that closes the
 * activity, the application label as title and the package version as subtitle, with the skin tint
 * applied last.
 */
package app.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.settings.SettingsItemBinding;
import app.ui3.BaseBindingActivity;
import ui.skin.SkinTinter;

/** The app's name and version, read from its package, and a back view. */
public final class AboutActivity extends BaseBindingActivity<SettingsItemBinding> {

    @Override
    protected SettingsItemBinding createBinding() {
        return SettingsItemBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        getBinding().headerText.setOnClickListener(view -> finish());
        getBinding().titleText.setText(getApplicationInfo().loadLabel(getPackageManager()));
        String version;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName wins; only when it is null does the integer versionCode show, so a code
            // of 12 becomes "12".
            version = info.versionName != null ? info.versionName : String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package declares this checked exception; if it is thrown,
            // the subtitle is left blank.
            version = "";
        }
        getBinding().subtitleText.setText(version);
        SkinTinter.instance.reapplyTint(this, getBinding().getRoot());
    }
}

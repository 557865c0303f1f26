/*
 * Chooses the IntSource implementation by Android API level. createRandomSource returns a
 * RandomSource when the level is 24 or higher, or when the level cannot be read, and otherwise
 * defers to the inherited factory. A private holder reads the level once, by reflection, when its
 * static initializer first runs.
 */
package compat.factory;

import app.random.IntSource;

import compat.throwable.ThrowableSuppressor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import evtavia.RandomSource;

public class CompatFactory extends ThrowableSuppressor {

    private final boolean isAtLeastSdk(int sdk) {
        Integer sdkLevel = SdkLevelHolder.SDK_INT;
        // A level that cannot be read counts as new enough, so code running off Android takes the
        // newer path.
        return sdkLevel == null || sdkLevel.intValue() >= sdk;
    }

    @Override
    @NotNull
    public IntSource createRandomSource() {

        return this.isAtLeastSdk(24) ? new RandomSource() : super.createRandomSource();
    }

    // Reads Build.VERSION.SDK_INT reflectively; null when it is missing or not positive.
    private static final class SdkLevelHolder {
        @NotNull
        public static final SdkLevelHolder INSTANCE = new SdkLevelHolder();
        @Nullable
        public static final Integer SDK_INT;

        static {
            Integer sdkInt;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdkInt = (Integer) value;
                } else {
                    sdkInt = null;
                }
            } catch (Throwable e) {
                // Any failure here, such as a missing class, a missing field or an access error,
                // leaves the level null instead of propagating.
                sdkInt = null;
            }

            SDK_INT = sdkInt != null && sdkInt > 0 ? sdkInt : null;
        }
    }
}

/*
 * Attaches one throwable to another as suppressed. On API 19 and above it uses
 * Throwable.addSuppressed, and on older levels it uses the inherited PlatformSupport
 * implementation. A private holder reads the level once, by reflection, the first time it is used,
 * and a level that cannot be read is treated as new enough.
 */
package compat.throwable;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import platform.PlatformSupport;

public class ThrowableSuppressor extends PlatformSupport {

   private final boolean isAtLeastSdk(int sdk) {
      Integer sdkLevel = ThrowableSuppressor.SdkLevelHolder.SDK_INT;
      return sdkLevel == null || sdkLevel >= sdk;
   }

   @Override
   public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
      // Both arguments are null-checked before dispatch, so neither branch ever receives null.
      Intrinsics.checkNotNullParameter(cause, "cause");
      Intrinsics.checkNotNullParameter(exception, "exception");
      if (this.isAtLeastSdk(19)) {
         // Throwable.addSuppressed throws IllegalArgumentException when a throwable is asked to
         // suppress itself.
         cause.addSuppressed(exception);
      } else {
         super.addSuppressed(cause, exception);
      }
   }

   // Reads Build.VERSION.SDK_INT reflectively; null when it is missing or not positive.
   private static final class SdkLevelHolder {
      @NotNull
      public static final ThrowableSuppressor.SdkLevelHolder INSTANCE = new ThrowableSuppressor.SdkLevelHolder();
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
            sdkInt = null;
         }

         SDK_INT = sdkInt != null && sdkInt > 0 ? sdkInt : null;
      }
   }
}

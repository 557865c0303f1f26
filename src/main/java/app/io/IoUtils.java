/*
 * Closes a possibly null Closeable; when a primary throwable is given, a close failure is added to
 * it as suppressed, otherwise close failures propagate.
 */
package app.io;

import kotlin.ExceptionsKt;
import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    public static final void closeSuppressed(Closeable closeable, Throwable throwable) throws IOException {
        if (closeable != null) {
            if (throwable != null) {
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ExceptionsKt.addSuppressed(throwable, closeError);
                }
            } else {
                closeable.close();
            }

        }
    }
}

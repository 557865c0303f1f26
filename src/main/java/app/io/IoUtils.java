package app.io;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    public static final void closeSuppressed(Closeable closeable, Throwable throwable) throws IOException {
        if (closeable != null) {
            if (throwable != null) {
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    x4.a.a(throwable, closeError);
                }
            } else {
                closeable.close();
            }

        }
    }
}

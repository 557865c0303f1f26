package platform;

import app.random.DefaultRandomSource;
import app.random.IntSource;

/** The platform defaults that the SDK-specific subclasses refine. */
public class PlatformSupport {
    public void addSuppressed(Throwable cause, Throwable exception) {
    }

    public IntSource createRandomSource() {
        return new DefaultRandomSource();
    }
}

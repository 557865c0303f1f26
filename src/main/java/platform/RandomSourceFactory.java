package platform;

import app.random.IntSource;
import compat.factory.CompatFactory;

public final class RandomSourceFactory {
    private RandomSourceFactory() {
    }

    /** Picks the random source for the running SDK level. */
    public static final class PlatformRandomSource {
        private PlatformRandomSource() {
        }

        public static IntSource defaultSource() {
            return new CompatFactory().createRandomSource();
        }
    }
}

/*
 * Abstract source of ints with one process-wide default. source is filled once during class
 * initialization from RandomSourceFactory.PlatformRandomSource.defaultSource(). Companion is a
 * serializable IntSource whose nextInt forwards to that shared source.
 */
package app.random;


import kotlin.jvm.internal.DefaultConstructorMarker;
import platform.RandomSourceFactory;

import java.io.Serializable;

public abstract class IntSource {
    public static final SerializableIntSource Companion = new SerializableIntSource(null);
    private static final IntSource source;

    public static final class SerializableIntSource extends IntSource implements Serializable {
        private SerializableIntSource() {
        }

        public SerializableIntSource(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public int nextInt() {
            // The source is looked up at call time, so this works even though Companion is created
            // before the static block assigns source.
            return IntSource.getSource().nextInt();
        }
    }

    static {
        source = RandomSourceFactory.PlatformRandomSource.defaultSource();
    }

    public static final IntSource getSource() {
        return source;
    }

    public abstract int nextInt();
}

/*
 * Base for IntSources backed by java.util.Random: nextInt draws from whatever Random the
 * subclass's getRandom returns.
 */
package app.random;

import java.util.Random;

public abstract class RandomIntSource extends IntSource {
    public abstract Random getRandom();

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}

/*
 * Supplies RandomIntSource with the current thread's ThreadLocalRandom, fetched anew on every
 * call.
 */
package evtavia;


import kotlin.jvm.internal.Intrinsics;
import app.random.RandomIntSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomSource extends RandomIntSource {
    @Override // app.random.RandomIntSource
    public Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // Kotlin null check naming the current() expression if it were null.
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}

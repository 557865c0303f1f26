/*
 * Supplies RandomIntSource with the Random held in implStorage, rejecting a null result through
 * Kotlin's Intrinsics check before the cast.
 */
package app.random;


import kotlin.jvm.internal.Intrinsics;
import java.util.Random;

public final class DefaultRandomSource extends RandomIntSource {
    private final RandomStorage implStorage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object obj = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}

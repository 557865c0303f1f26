/*
 * Loads a native library once, when the class is initialized, and exposes one native method that
 * takes an input byte array and a key byte array and returns a byte array. The library name is
 * built at runtime from an integer table, and callers reach the method through the single
 * INSTANCE.
 */
package app.core.nativelib.bridge;

import kotlin.collections.CollectionsKt;
import config.LibraryNameData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


public final class NativeBridge {
    public static final NativeBridge INSTANCE = new NativeBridge();

    private NativeBridge() {
    }

    static {
        // This runs after INSTANCE is assigned, because static initializers execute in textual
        // order, so the instance call is valid; if loading fails, class initialization fails and
        // the class cannot be used.
        System.loadLibrary(INSTANCE.resolveLibraryName());
    }

    // The library name is stored XOR-encoded; decode each code back into a character.
    private final String resolveLibraryName() {
        int[] value = LibraryNameData.data;
        ArrayList<Integer> codes = new ArrayList<>(value.length);
        for (int code : value) {
            codes.add(code ^ 43);
        }
        Collection<Character> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes, 10));
        Iterator<Integer> iterator = codes.iterator();
        while (iterator.hasNext()) {
            destination.add((char) ((Number) iterator.next()).intValue());
        }
        // The characters are joined with an empty separator, prefix and postfix, and limit -1
        // means no truncation, so the result is the plain concatenation of every decoded
        // character.
        return CollectionsKt.joinToString(destination, "", "", "", -1, "...", null);
    }

    public final native byte[] transform(byte[] input, byte[] transformKey);
}

package app.core.nativelib.bridge;

import config.LibraryNameData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import y4.l_2;

public final class NativeBridge {
    public static final NativeBridge INSTANCE = new NativeBridge();

    private NativeBridge() {
    }

    static {
        System.loadLibrary(INSTANCE.resolveLibraryName());
    }

    // The library name is stored XOR-encoded; decode each code back into a character.
    private final String resolveLibraryName() {
        int[] value = LibraryNameData.data;
        ArrayList<Integer> codes = new ArrayList<>(value.length);
        for (int code : value) {
            codes.add(code ^ 43);
        }
        Collection<Character> destination = new ArrayList<>(l_2.k(codes, 10));
        Iterator<Integer> iterator = codes.iterator();
        while (iterator.hasNext()) {
            destination.add((char) ((Number) iterator.next()).intValue());
        }
        return l_2.x(destination, "", null, null, 0, null, null, 62, null);
    }

    public final native byte[] transform(byte[] input, byte[] transformKey);
}

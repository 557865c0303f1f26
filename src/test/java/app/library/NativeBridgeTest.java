package app.library;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import app.core.nativelib.bridge.NativeBridge;

/** Runs on the plain JVM: Robolectric would skip System.loadLibrary. */
public class NativeBridgeTest {
    @Test
    public void theBridgeLoadsItsLibraryAndTransformReturnsItsInput() {
        byte[] input = {1, 2, 3};
        assertArrayEquals(input, NativeBridge.INSTANCE.transform(input, new byte[]{9}));
    }
}

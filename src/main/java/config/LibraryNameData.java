package config;

/** The native library's name, each character XOR 43 (NativeBridge decodes it): the stand-in in stubs/native. */
public final class LibraryNameData {
    public static final int[] data = {69, 74, 95, 66, 93, 78, 73, 89, 66, 79, 76, 78};

    private LibraryNameData() {
    }
}

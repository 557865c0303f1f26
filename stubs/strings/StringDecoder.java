// Stand-in for the app's hidden-string decoder. No hidden string is decoded: the byte arrays are
// ignored, and each call site gets its own placeholder, "#" and six digits made from the calling
// class and line. A placeholder parses as a colour and is a harmless key, regex or date pattern.
package strings;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        int hash = (caller.getClassName() + ":" + caller.getLineNumber()).hashCode();
        return String.format("#%06d", Math.floorMod(hash, 1000000));
    }
}

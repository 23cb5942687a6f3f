package androidx.camera.core.internal;

/** String joining that R8 outlined under this name. */
public final class c_2 {
    private c_2() {
    }

    public static String c(String first, String second) {
        return first + second;
    }
}

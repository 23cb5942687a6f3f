// The app's string-joining helper that R8 moved under androidx.compose.foundation.text.input.k_2.
package androidx.compose.foundation.text.input;

public final class k_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}

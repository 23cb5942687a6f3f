// The app's helper that creates five sushi icon codes in a row (R8 moved it under this name).
package androidx.media3.exoplayer.source;

import com.zomato.sushi.compose.atoms.icon.IconCode;

public final class a_2 {
    public static void a(String first, String second, String third, String fourth, String fifth) {
        IconCode.of(first);
        IconCode.of(second);
        IconCode.of(third);
        IconCode.of(fourth);
        IconCode.of(fifth);
    }
}

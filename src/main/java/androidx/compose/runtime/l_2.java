/*
 * Static helpers: a sums four ints after passing the first through G.d, b returns a theme's teal
 * scheme, and c reports a composition runtime error.
 */
package androidx.compose.runtime;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;

public final class l_2 {
    /**
     * The sum is plain int arithmetic, so it wraps silently on overflow.
     */
    public static int a(int first, int second, int third, int fourth) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.G.d(first) + second + third + fourth;
    }

    public static SushiColorScheme.TealColorScheme b(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().teal;
    }

    public static void c(StringBuilder sb, int value, String str, String str2, String str3) {
        sb.append(value);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        // c never returns normally: it reports the built message through composeRuntimeError, and
        // the throw null after it ends the method if that call returns.
        ComposerKt.composeRuntimeError(sb.toString());
        throw null;
    }
}

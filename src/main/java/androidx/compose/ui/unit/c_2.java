// The app's accessor of the lime palette of a ColorTheme (R8 moved it under androidx.compose.ui.unit.c_2).
package androidx.compose.ui.unit;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;

public final class c_2 {
    public static SushiColorScheme.Palette f(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().lime;
    }
}

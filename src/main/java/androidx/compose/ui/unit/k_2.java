// The app's accessor of the orange palette of a ColorTheme (R8 moved it under androidx.compose.ui.unit.k_2).
package androidx.compose.ui.unit;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;

public final class k_2 {
    public static SushiColorScheme.Palette c(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().orange;
    }
}

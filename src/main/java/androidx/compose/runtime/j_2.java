// The app's accessor of the red palette of a ColorTheme (R8 moved it under androidx.compose.runtime.j_2).
package androidx.compose.runtime;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;

public final class j_2 {
    public static SushiColorScheme.Palette a(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().red;
    }
}

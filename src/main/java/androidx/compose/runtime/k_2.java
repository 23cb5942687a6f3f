// The app's accessor of the slate palette of a ColorTheme (R8 moved it under androidx.compose.runtime.k_2).
package androidx.compose.runtime;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;

public final class k_2 {
    public static SushiColorScheme.Palette b(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().slate;
    }
}

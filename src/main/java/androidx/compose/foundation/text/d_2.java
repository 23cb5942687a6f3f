// The app's accessor of the yellow palette of a ColorTheme (R8 moved it under androidx.compose.foundation.text.d_2).
package androidx.compose.foundation.text;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;

public final class d_2 {
    public static SushiColorScheme.Palette b(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().yellow;
    }
}

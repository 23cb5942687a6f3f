// The app's accessor of the blue palette of a ColorTheme (R8 moved it under androidx.appcompat.widget.a_2).
package androidx.appcompat.widget;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;

public final class a_2 {
    public static SushiColorScheme.Palette b(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().blue;
    }
}

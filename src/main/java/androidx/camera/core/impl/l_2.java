// The app's accessor of the grey palette of a ColorTheme (R8 moved it under androidx.camera.core.impl.l_2).
package androidx.camera.core.impl;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;

public final class l_2 {
    public static SushiColorScheme.Palette a(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().grey;
    }
}

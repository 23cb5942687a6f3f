/*
 * Builds a colour filter that blends a packed ARGB colour with drawn pixels using the given blend
 * mode.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class z {

    public z() {
    }

    public static BlendModeColorFilter a(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}

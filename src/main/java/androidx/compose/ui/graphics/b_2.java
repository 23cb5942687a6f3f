/*
 * Sets the colour of the spot shadow a render node casts, given as a packed ARGB int.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class b_2 {

    public b_2() {
    }

    public static void b(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}

/*
 * Forwards an alpha value to a RenderNode's setAlpha, with no checks.
 */
package androidx.compose.ui.graphics.layer;

import android.graphics.RenderNode;

public final class d_2 {
    public static void a(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }
}

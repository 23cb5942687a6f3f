/*
 * Attaches the given RenderEffect to a RenderNode through setRenderEffect, with no checks.
 */
package androidx.compose.ui.graphics.layer;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;

public final class u {
    public static void a(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}

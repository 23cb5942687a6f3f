/*
 * Sets a render node's left, top, right and bottom edges, which also fix its width and height.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class a_2 {

    public a_2() {
    }

    public static void b(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }
}

/*
 * One setter sets the top inset of the layer at index 1 of a LayerDrawable; the other sets
 * per-line left and right indents on a StaticLayout.Builder.
 */
package androidx.compose.ui.text.android;

import android.graphics.drawable.LayerDrawable;
import android.text.StaticLayout;

public final class K {
    public static void a(LayerDrawable layerDrawable, int top) {
        layerDrawable.setLayerInsetTop(1, top);
    }

    public static void b(StaticLayout.Builder builder, int[] leftIndents, int[] rightIndents) {
        builder.setIndents(leftIndents, rightIndents);
    }
}

// androidx.viewbinding.ViewBindings under an R8 name in the app: a(root, id) is findChildViewById.
package androidx.compose.foundation.text.selection;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class d_2 {
    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

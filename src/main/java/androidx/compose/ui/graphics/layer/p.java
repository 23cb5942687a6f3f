/*
 * Resolves the app's transparent color resource to an int color through Context.getColor.
 */
package androidx.compose.ui.graphics.layer;

import android.content.Context;

import com.application.zomato.district.R;

public final class p {
    public static int a(Context context) {
        return context.getColor(R.color.color_transparent);
    }
}

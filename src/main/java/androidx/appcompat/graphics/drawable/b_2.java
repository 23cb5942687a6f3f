// The nitro tooltip's bubble background, which R8 moved under androidx.appcompat.graphics.drawable.b_2: a white rounded rectangle with a grey edge.
package androidx.appcompat.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class b_2 extends GradientDrawable {
    public b_2() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        setColor(Color.WHITE);
        setCornerRadius(8 * density);
        setStroke((int) density, Color.parseColor("#FFCFCFCF"));
    }
}

// The nitro tooltip's fade-in enter animation, which R8 moved under androidx.compose.foundation.lazy.layout.I.
package androidx.compose.foundation.lazy.layout;

import android.view.View;
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip;

public final class I implements NitroTooltip.EnterAnimation {
    @Override
    public void animate(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(200L).start();
    }
}

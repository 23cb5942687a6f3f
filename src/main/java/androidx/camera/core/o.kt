/*
 * One target adapts to three interfaces: as a Function it returns the target as CameraX and
 * ignores the input, as a media3 event it passes the player's n to
 * onPlaybackSuppressionReasonChanged, and as an insets listener it pads the offer sheet's content
 * from the bottom.
 */
package androidx.camera.core

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import com.application.edition.commons.bottomsheet.offers.EdOfferDetailsBottomSheet
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils

class o(val target: Any) : androidx.media3.common.util.ListenerSet.Event<Player.Listener>, androidx.arch.core.util.Function<Void?, CameraX>,
    androidx.core.view.OnApplyWindowInsetsListener {
    override fun apply(input: Void?): CameraX = target as CameraX
    override fun invoke(listener: Player.Listener) {
        listener.onPlaybackSuppressionReasonChanged((target as androidx.media3.exoplayer.t0).n)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val offerDetailsBottomSheet = target as EdOfferDetailsBottomSheet
        val insets = windowInsets.getInsets(7)
        val bottomInset = insets.bottom
        // Example: size24 at 48 px with a 30 px inset gives 78 px of bottom padding; the left, top
        // and right padding are forced to 0, replacing any earlier values.
        offerDetailsBottomSheet.binding.contentContainer.setPadding(
            0,
            0,
            0,
            ResourceUtils.getDimensionPixelOffset(R.dimen.size24) + bottomInset
        )
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

}

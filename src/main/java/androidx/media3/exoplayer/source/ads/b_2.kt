/*
 * Runs one of several UI actions on the object in b, with the integer a choosing which one, so a
 * single Runnable type can be posted for different targets. The secondary constructor fixes a to 0
 * and keeps only source as b. Each branch casts b to the type its case expects, so a mismatched b
 * and a throw ClassCastException when run.
 */
package androidx.media3.exoplayer.source.ads

import android.view.animation.DecelerateInterpolator
import androidx.media3.ui.s
import androidx.media3.ui.t
import androidx.media3.ui.x
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4

/** [a] picks which action [run] performs on the object held in [b]. */
class b_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    /**
     * The listener argument is dropped; only source is stored.
     */
    constructor(source: AdsMediaSource?, listener: AdsMediaSource.c_2?) : this(source, 0)

    override fun run() {
        when (a) {
            0 -> {
                (b as AdsMediaSource).javaClass
                throw NullPointerException()
            }
            1 -> (b as x).n.start()
            2 -> {
                val fragment = b as DiningMapsFragment
                val anchorView = fragment.anchorView
                // Offset by the anchor's height plus spacing, or the stored fallback when it is missing
                val offset = if (anchorView != null) {
                    // Example: a 100 px anchor with 8 px spacing gives 108, so both horizontal
                    // views slide right by 108 and the vertical view moves up by 108.
                    anchorView.height.toFloat() + ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                } else {
                    fragment.defaultOffset.toFloat()
                }
                fragment.horizontalView?.animate()?.translationX(offset)?.setDuration(500L)?.start()
                fragment.secondHorizontalView?.animate()?.translationX(offset)?.setDuration(500L)?.start()
                fragment.verticalView?.animate()?.translationY(-offset)?.setDuration(500L)?.start()
                // The anchor returns to its laid-out vertical position over the same 500 ms,
                // alongside the other three animations.
                fragment.anchorView?.animate()?.translationY(0.0f)?.setDuration(500L)?.start()
            }
            else -> {
                // Any a other than 0, 1 or 2 lands here. The height is divided as an Int before
                // conversion, so a 103 px view moves down 20 px.
                val input = b as ZInputTextType4
                // Shrinks the view to half size and moves it down by a fifth of its height
                input.scaleView?.animate()
                    ?.scaleX(0.5f)
                    ?.scaleY(0.5f)
                    ?.translationY(input.scaleView.let { if (it != null) (it.height / 5).toFloat() else 0.0f })
                    ?.setDuration(700L)
                    ?.setInterpolator(DecelerateInterpolator())
                    ?.setStartDelay(450L)
                    ?.withStartAction(s(input, 2))
                    ?.withEndAction(t(input, 5))
            }
        }
    }
}

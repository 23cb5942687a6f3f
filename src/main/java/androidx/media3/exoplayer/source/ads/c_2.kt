/*
 * Runs one of five actions on the object in b, with the integer a choosing which one. The
 * secondary constructor fixes a to 0 and keeps only source as b. Case 2 requests a layout pass,
 * and case 3 slides a view down by its height plus an offset. The last branch starts a scroll view
 * animation and a height animator. When both moving views are visible, it also moves them down
 * together, and the second view's listener sees the shared motion end. Each case casts b to its
 * own type, so a mismatch throws ClassCastException.
 */
package androidx.media3.exoplayer.source.ads

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.ui.x
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.walletkit.celebrationsFlow.FadeOutAnimatorListener
import com.zomato.walletkit.celebrationsFlow.HeightAnimatorUpdateListener
import com.zomato.walletkit.celebrationsFlow.OpenCelebrationsFlowFragment

/** [a] picks which action [run] performs on the object held in [b]. */
class c_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    constructor(source: AdsMediaSource?, listener: AdsMediaSource.c_2?) : this(source, 0)

    override fun run() {
        when (a) {
            0 -> {
                (b as AdsMediaSource).javaClass
                throw NullPointerException()
            }
            1 -> (b as x).m.start()
            // Layout is requested on the parent rather than on the CoordinatorLayout itself.
            2 -> (b as CoordinatorLayout).parent.requestLayout()
            3 -> {
                // Example: a 200 px view with slideOffset 40 moves down 240 px. The Int sum is
                // converted to Float only after adding.
                val input = b as ZInputTextType4
                val animator = input.slideView?.animate()
                    ?.translationY(input.slideView.let { if (it != null) (it.height + input.slideOffset).toFloat() else 0.0f })
                    ?.setDuration(700L)
                    ?.setStartDelay(450L)
                animator?.setInterpolator(DecelerateInterpolator())
            }
            else -> {
                // Any a that is not 0 through 3 lands here, including negative values.
                val fragment = b as OpenCelebrationsFlowFragment
                val scrollView = fragment.scrollView
                if (scrollView != null) {
                    AnimatorUtil.ViewAnimatorFactory.createAnimator(scrollView, 300L).start()
                }
                // Counts an Int from 300 to the scroll view's current height over 3000 ms, and the
                // update listener receives each value along with the fragment. With no scroll view
                // the target is 0, so the value falls from 300.
                val heightAnimator = ValueAnimator.ofInt(300, fragment.scrollView?.height ?: 0)
                heightAnimator?.addUpdateListener(HeightAnimatorUpdateListener(fragment))
                heightAnimator.setDuration(3000L)
                val firstView = fragment.firstMovingView
                // Both moving views must exist and be VISIBLE, or neither moves, though the height
                // animator still starts. Example: a 2000 px screen, a 300 px layout height and a
                // size_100 of 100 give a yBy of 1600.
                if (firstView != null && firstView.visibility == View.VISIBLE) {
                    val secondView = fragment.secondMovingView
                    if (secondView != null && secondView.visibility == View.VISIBLE) {
                        // Each view moves down by the screen height less its own height and a margin
                        fragment.firstMovingView?.animate()
                            ?.yBy(
                                (ActivityResolver.getScreenHeight()
                                        - (fragment.firstMovingView?.layoutParams?.height ?: 0)
                                        - ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)).toFloat()
                            )
                            ?.setDuration(3000L)
                            ?.setInterpolator(AnimatorUtil.defaultInterpolator)
                            ?.start()
                        // Only this second animation carries FadeOutAnimatorListener, so it fires
                        // on the end of the pair's shared 3000 ms motion.
                        fragment.secondMovingView?.animate()
                            ?.yBy(
                                (ActivityResolver.getScreenHeight()
                                        - (fragment.secondMovingView?.layoutParams?.height ?: 0)
                                        - ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)).toFloat()
                            )
                            ?.setDuration(3000L)
                            ?.setInterpolator(AnimatorUtil.defaultInterpolator)
                            ?.setListener(FadeOutAnimatorListener(fragment))
                            ?.start()
                    }
                }
                // Starts after the view animations are set up and runs in parallel with them for
                // the same 3000 ms.
                heightAnimator.start()
            }
        }
    }
}

/*
 * Runs one of four actions picked by a. Case 0 gives DecoderCounters to j1 on a y.a_2's b. Case 1
 * passes a value from c to the AppStartTrace's b along with a FOREGROUND_BACKGROUND state. Case 2
 * plays the swipe-out fades in a story fragment. Any other value hands the selected restaurant
 * tab's data to a callback.
 */
package androidx.media3.exoplayer.video

import android.animation.ObjectAnimator
import androidx.media3.exoplayer.DecoderCounters
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.ApplicationProcessState
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.FetchSuccessCallback

class w(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : java.lang.Runnable {
    override fun run() {
        when(a) {
            0 -> {
                val dispatcher = b as y.a_2
                val taskyCounters = c as DecoderCounters
                // Take the counters' lock once so their latest values are visible here.
                synchronized(taskyCounters) {}
                dispatcher.b.j1(taskyCounters)
            }

            1 -> {
                val TASK: Timer? = AppStartTrace.L
                val trace = b as AppStartTrace
                trace.b.c((c as com.google.firebase.perf.v1.j_2.b_2).t(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            2 -> {
                val fragment = b as ZStoryFragmentType4
                // Work goes ahead only for an added fragment whose activity is neither finishing
                // nor destroyed; otherwise nothing changes.
                val context = if (fragment.isAdded) fragment else null
                context?.activity?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) return@let

                    val fadeOutAnim = c as ObjectAnimator
                    val swipeIndicator = fragment.binding!!.swipeIndicator
                    // reverse() plays the given animator backward from its current point.
                    fadeOutAnim.reverse()

                    val expandButton = fragment.binding!!.expandButton
                    expandButton.alpha = 1f
                    // Alpha is reset to 1 so the fade always starts fully visible. The button and
                    // the layout finish 50 and 100 ms before swipeAnimationDuration; a duration
                    // under 100 gives a negative value, which ViewPropertyAnimator.setDuration
                    // rejects with an exception. setListener(null) drops any listener left from an
                    // earlier animation.
                    expandButton.animate()
                        .alpha(0f)
                        .setDuration(fragment.swipeAnimationDuration - 50)
                        .setListener(null)

                    val innovationLayout = fragment.binding!!.innovationLayout
                    innovationLayout.alpha = 1f
                    innovationLayout.animate()
                        .alpha(0f)
                        .setDuration(fragment.swipeAnimationDuration - 100)
                        .setListener(null)

                    fragment.isImpressionPending = false
                }
            }

            else -> {
                val fetchSuccessCallback = b as FetchSuccessCallback?
                val data = c as Resource<*>
                // The first tab whose isSelected is true wins. Null data, no tabs or no selected
                // tab pass null to onSuccess, and a null callback skips the call entirely.
                fetchSuccessCallback?.onSuccess((data.data as MasterResApiResponseData?)
                    ?.tabsMetadata?.tabs?.find { it.isSelected == true }?.tabData)
            }
        }
    }
}

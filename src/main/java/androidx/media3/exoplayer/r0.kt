/*
 * Runnable with three actions chosen by kind. Kinds 0 and 1 forward a value to a listener reached
 * through target. Any other kind caps a bottom sheet's content height at the smaller of the view's
 * current height and the screen height times the sheet's heightRatio. That cap becomes both the
 * BottomSheetBehavior peek height and the view's layout height.
 */
package androidx.media3.exoplayer

import android.util.Pair
import android.view.View
import androidx.media3.exoplayer.source.MediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.ui.atomiclib.utils.ActivityResolver
import kotlin.math.min

internal class r0(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val listener = (target as s0.a_2).`this$0`.h
                val pair = payload as Pair<*, *>
                listener.f(pair.first as Int, pair.second as MediaSource.MediaPeriodId?)
            }
            1 -> (target as androidx.media3.exoplayer.audio.t.a_2).b.r(payload as Exception)
            else -> {
                val view = target as View
                val bottomSheet = payload as ActionsBottomSheet
                val viewHeight = view.height
                val screenHeight = ActivityResolver.getScreenHeight()
                // For example, an 1800 px view on a 2000 px screen with a ratio of 0.7 gives
                // min(1800, 1400) = 1400.
                val tempLayoutHeight = min(viewHeight, (screenHeight * bottomSheet.heightRatio).toInt())
                // BottomSheetBehavior.from throws unless the parent's layout params carry a
                // BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(view.parent as View)
                behavior.setPeekHeight(tempLayoutHeight)
                // The cap is computed again here and gives the same value as the peek height,
                // since neither the view height nor the ratio changed in between.
                view.layoutParams.height = min(viewHeight, (ActivityResolver.getScreenHeight() * bottomSheet.heightRatio).toInt())
            }
        }
    }
}

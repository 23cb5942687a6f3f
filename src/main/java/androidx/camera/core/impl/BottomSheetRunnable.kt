/*
 * Kind 0 fails a pending completer with a timeout when the target has not finished, then cancels
 * the target. Any other kind resizes a cart bottom sheet. It adds up the fragment's header, list
 * content and footer heights and caps the sum at 95% of the screen height. It then either sets
 * that value as the sheet's peek height or animates the sheet towards it. For kind 0, secondTarget
 * is the completer; otherwise it is the sheet's content view, whose parent carries the
 * BottomSheetBehavior.
 */
package androidx.camera.core.impl

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import androidx.camera.core.impl.utils.futures.m_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.cartkit.genericcartV2.BottomSheetAnimationUpdater
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvSnippetInterface
import java.util.concurrent.TimeoutException

/**
 * Runs one of several small actions on [target] and [secondTarget], chosen by [kind].
 */
class BottomSheetRunnable(val kind: Int, val target: Any,val secondTarget: Any) : Runnable {

    override public fun run(){
        val kind = kind
        val target = target

        when (kind) {
            0 -> {
                val timeoutFuture = target as m_2;
                // Only an unfinished target is failed; if it is already done, neither the
                // completer nor the target is touched.
                if (!timeoutFuture.isDone())
                    {
                        (secondTarget as CallbackToFutureAdapter.Completer<*>).setException(TimeoutException ("Cannot complete surfaceList within " +(5000)))
                        timeoutFuture.cancel(true)
                    }
            }else -> {
                val fragment = target as GenericCartFragment
                // The resize runs only while the fragment is attached and its activity is neither
                // finishing nor destroyed, so it does nothing once the fragment has left the
                // screen.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity: Activity? = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Sum of the list paddings, the item heights and the two surrounding views.
                        var paddingBottom = (fragment.binding?.recyclerView?.paddingTop ?: 0) + (fragment.binding?.recyclerView?.paddingBottom ?: 0)
                        val helperAdapter: HelperAdapter? = fragment.adapter
                        // Positions with no laid-out view add 0. A snippet view adds its own
                        // reported height, and any other view adds its measured height.
                        helperAdapter?.items?.forEachIndexed { i, _ ->
                            val itemView: View? = fragment.binding?.recyclerView?.layoutManager?.findViewByPosition(i)
                            val rvSnippetInterface = itemView as? RvSnippetInterface
                            paddingBottom += rvSnippetInterface?.getSnippetHeight() ?: (itemView?.measuredHeight ?: 0)
                        }
                        var targetHeight = (fragment.binding?.headerContainer?.measuredHeight ?: 0) + paddingBottom + (fragment.binding?.footerContainer?.measuredHeight ?: 0)
                        // Example: on a 2000 px screen the cap is 1900, so a content sum of 2300
                        // becomes 1900, while 1200 stays 1200.
                        val maxHeight = (ActivityResolver.getScreenHeight() * 0.95f).toInt()
                        if (targetHeight > maxHeight) {
                            targetHeight = maxHeight
                        }
                        val sheetView = secondTarget as View
                        val parentView = sheetView.parent as? View
                        if (parentView != null) {
                            val behavior = BottomSheetBehavior.from(parentView)
                            behavior.maxHeight = (ActivityResolver.getScreenHeight() * 0.95f).toInt()
                            val height = sheetView.height
                            // A sheet that is not laid out yet has no height to animate from, so
                            // the target becomes its peek height directly. Otherwise a 300 ms
                            // animator runs from the current height to the target, and
                            // BottomSheetAnimationUpdater receives each value.
                            if (sheetView.height <= 0) {
                                behavior.setPeekHeight(targetHeight)
                            } else {
                                val startHeight = sheetView.height
                                val view = sheetView.parent as? View
                                if (view != null) {
                                    val parentBehavior = BottomSheetBehavior.from(view)
                                    val animator = ValueAnimator.ofInt(startHeight, targetHeight)
                                    val listener = BottomSheetAnimationUpdater(parentBehavior)
                                    animator.addUpdateListener(listener)
                                    animator.duration = 300L
                                    animator.start()
                                }
                            }
                        }
                    }
                }
            }
        }
        }
}

/*
 * Runs one of four deferred jobs picked by kind, casting target and payload to the types that
 * branch expects. Kind 0 fires a page-load click action on a CrystalFragment. Kind 1 resizes a
 * cart bottom sheet to fit its content. Kind 2 fails a Lottie load that is still pending. Any
 * other kind starts a batch of queued squeeze move animations. Because the job may run after the
 * state it captured has changed, the first two branches recheck the fragment or activity and the
 * third checks isLoading before acting. A target or payload of the wrong type for the kind throws
 * ClassCastException.
 */
package com.application.edition.crystal.ui

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.quavaren.snippetregistrykt.protos.PageLoadAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.basecart.BottomSheetHeightUpdateListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeMoveAnimationListener

/**
 * kind selects the branch in run: 0, 1 or 2, with every other value going to the move-animation
 * branch.
 */
internal class CrystalActionRunnable(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                val fragment = target as CrystalFragment
                val action = payload as PageLoadAction

                val activity = fragment.activity
                // The action is dropped unless the activity exists, is neither finishing nor
                // destroyed, and its lifecycle is at least STARTED.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val provider = fragment.snippetInteractionProvider
                    // A null click_action still calls onActionItemClicked, which then receives
                    // null instead of mapped item data.
                    provider.onActionItemClicked(action.click_action?.let { ActionItemMapper.toActionItemData(it) })
                }
            }
            1 -> {
                val fragment = target as BaseCartFragment
                val viewToAnimate = payload as View

                // Returns without measuring or animating when the fragment is detached or its
                // activity is missing, finishing or destroyed.
                if (!fragment.isAdded) return
                val activity = fragment.activity
                if (activity == null || activity.isFinishing || activity.isDestroyed) return

                val recyclerViewPaddingTop = fragment.recyclerView?.paddingTop ?: 0
                val recyclerViewPaddingBottom = fragment.recyclerView?.paddingBottom ?: 0
                // The height sum starts from the list's top and bottom padding, each counted as 0
                // when the RecyclerView is null.
                var totalHeight = recyclerViewPaddingTop + recyclerViewPaddingBottom
                
                // Iterate through data and get item heights
                fragment.adapter?.items?.forEachIndexed { index, _ ->
                    // Measured height of the item's view, if it is laid out
                    val recyclerView = fragment.recyclerView
                    val layoutManager = recyclerView?.layoutManager
                    // findViewByPosition gives null for items that are not currently laid out, so
                    // those items add 0 to the sum.
                    val view = layoutManager?.findViewByPosition(index)
                    
                    var viewHeight = 0
                    if (recyclerView != null && layoutManager != null && view != null) {
                        viewHeight = view.measuredHeight
                    }
                    totalHeight += viewHeight
                }

                // Header and footer measured heights are added, each 0 when the view is absent.
                totalHeight += (fragment.headerView?.measuredHeight ?: 0)
                totalHeight += (fragment.footerView?.measuredHeight ?: 0)

                // Caps the total at 95% of the screen height, truncated to an int. For a 2000 px
                // screen the cap is 1900, so a 2300 px total becomes 1900 while 1200 stays 1200.
                totalHeight = (ActivityResolver.getScreenHeight() * 0.95f).toInt().let { maxHeight ->
                    if (totalHeight > maxHeight) maxHeight else totalHeight
                }

                val parentView = viewToAnimate.parent as? View
                // The behavior is null only when viewToAnimate has no View parent.
                // BottomSheetBehavior.from throws IllegalArgumentException if that parent lacks a
                // BottomSheetBehavior.
                val parentBottomSheetBehavior = parentView?.let { BottomSheetBehavior.from(it) }

                if (parentBottomSheetBehavior != null) {
                    // A view that is already laid out animates from its current height. A view
                    // with no height yet gets the peek height set at once instead.
                    if (viewToAnimate.height > 0) {
                        val currentHeight = viewToAnimate.height

                        // Looked up from the same parent view as above.
                        val endView = viewToAnimate.parent as? View
                        val endBehavior = endView?.let { BottomSheetBehavior.from(it) }

                        if (endBehavior != null) {
                            // Animates over 300 ms from the current height to the capped total,
                            // for example from 800 to 1200 px. Each frame goes to
                            // BottomSheetHeightUpdateListener for endBehavior.
                            val valueAnimator = ValueAnimator.ofInt(currentHeight, totalHeight)
                            valueAnimator.addUpdateListener(BottomSheetHeightUpdateListener(endBehavior))
                            valueAnimator.duration = 300
                            valueAnimator.start()
                        }
                    } else {
                        parentBottomSheetBehavior.setPeekHeight(totalHeight)
                    }
                }
            }
            2 -> {
                val lottieView = target as ZLottieAnimationView
                val data = payload as AnimationData?

                if (lottieView.isLoading) {
                    // Only a load still in progress is failed. pendingLoad is cleared, and the
                    // failure listener, if set, gets a Throwable naming the url, which shows as
                    // "null" when data or its url is null.
                    lottieView.pendingLoad = null
                    lottieView.failureListener?.onResult(Throwable("Lottie loading timed out for url : ${data?.url}"))
                }
            }
            else -> {
                // Here target must be an ArrayList of MoveInfo and payload its
                // SqueezeItemAnimator. The element type of the list is not checked by the cast.
                val moves = target as java.util.ArrayList<SqueezeItemAnimator.MoveInfo>
                val animator = payload as SqueezeItemAnimator

                for (item in moves) {
                    val holder = item.holder
                    val view = holder.itemView
                    // Deltas are the distance moved on each axis. For example, fromY 100 and toY
                    // 40 give deltaY -60, which is passed to the listener.
                    val deltaX = item.toX - item.fromX

                    val deltaY = item.toY - item.fromY

                    // Only an axis that moved is animated back to translation 0.
                    if (deltaX != 0) view.animate().translationX(0f)
                    if (deltaY != 0) view.animate().translationY(0f)

                    val animation = view.animate()
                    // The holder is recorded in moveAnimations and the view is marked as having
                    // transient state before the animation starts.
                    animator.moveAnimations.add(holder)
                    
                    view.setHasTransientState(true)
                    // The duration comes from the animator's moveDuration. The listener receives
                    // the animator, the holder, both deltas, the view and this animation.
                    animation.setDuration(animator.moveDuration).setListener(
                        SqueezeMoveAnimationListener(
                            animator,
                            holder,
                            deltaX,
                            view,
                            deltaY,
                            animation
                        )
                    ).start()
                }

                // Once every move in the batch is started, the list is emptied and removed from
                // movesList, so movesList no longer holds this batch.
                moves.clear()
                animator.movesList.remove(moves)
            }
        }
    }
}

/*
 * Reacts to a new item list for a generic bottom sheet. It shows the recycler view and pushes the
 * items into the sheet's adapter. It then queues the sheet's layout and scroll listeners to run
 * once the view is laid out, and optionally adds a header Lottie animation to the dialog before
 * telling the sheet the items changed.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.district.R
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.ActivityResolver

class ItemsObserver(private val sheet: BaseGenericBottomSheet) : LifecycleObserver {

    /**
     * Kept so the previous header animation can be removed before a new one is added, which stops
     * copies from stacking across emissions.
     */
    private var headerLottieView: ZLottieAnimationView? = null

    override fun onChanged(items: Any?) {
        items as List<*>?
        sheet.getRecyclerView().visibility = View.VISIBLE
        var isEmptyPrev = false
        val disperserAdapter = sheet.adapter
        // Captured before updateItems so the layout animation plays only on the first fill from
        // zero items; a null item list does not count as empty.
        if (disperserAdapter != null &&
            disperserAdapter.items?.size == 0) {
            isEmptyPrev = true
        }
        disperserAdapter?.updateItems(items!!)

        sheet.getRecyclerView()?.let {
            ActivityResolver.runWhenLaidOut(it, sheet.createLayoutListener())
        }
        if (isEmptyPrev) {
            sheet.getRecyclerView().scheduleLayoutAnimation()
        }
        ActivityResolver.runWhenLaidOut(sheet.getRecyclerView(), sheet.createScrollListener())
        val nitroOverlayData = sheet.bottomSheetData
        if (nitroOverlayData?.headerLottie != null) {
            // Header lottie is placed behind the sheet content inside the dialog's coordinator
            val zLottieAnimationView = sheet.dialog?.findViewById<CoordinatorLayout>(R.id.coordinator)?.
                    let {
                        // Without a dialog context nothing is created and the animation is
                        // skipped.
                        val animation = ZLottieAnimationView(sheet.dialog?.context ?: return@let null)
                        headerLottieView?.let { old -> (old.parent as? ViewGroup)?.removeView(old) }
                        animation.z = 100f
                        animation.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        it.addView(animation, 0)
                        headerLottieView = animation
                        animation
                    }
            zLottieAnimationView?.setAnimationData(sheet.bottomSheetData?.headerLottie?.animationData)
            zLottieAnimationView?.playLottie()
        }
        sheet.onItemsUpdated(items!!)
    }
}

/*
 * Smooth scroller for the generic details list that lands the target item near the top with a
 * fixed gap above it. It takes its scroll direction from the list's grid layout manager.
 */
package com.application.edition.commons.details.ui

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import dagger.hilt.android.internal.managers.ViewComponentManager

class DetailsSmoothScroller(val fragment: GenericDetailsFragment, context: ViewComponentManager.FragmentContextWrapper) : LinearSmoothScroller(context) {

    override fun onStart() {
        // onStart() flags the view model's API call for cancellation.
        fragment.getViewModel().cancelApiCall = true
    }

    /**
     * -1 is LinearSmoothScroller.SNAP_TO_START, so the target's top edge is aligned with the
     * list's top.
     */
    override fun getVerticalSnapPreference(): Int = -1

    override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
        val context = fragment.context
        // Without a context the extra offset is 0. Otherwise size_20 in pixels is added to dy,
        // which leaves the target that far below the top edge.
        val value = if (context != null) ActivityResolver.getDimenPx(R.dimen.size_20, context) else 0
        return super.calculateDyToMakeVisible(view, snapPreference) + value
    }

    /**
     * Yields null when the binding, the list, or a layout manager of this grid type is missing.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? = (fragment.binding?.rvDataList?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.computeScrollVectorForPosition(targetPosition)
}

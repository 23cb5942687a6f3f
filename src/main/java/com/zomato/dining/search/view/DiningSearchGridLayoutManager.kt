package com.zomato.dining.search.view

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Keeps the parent's span layout, except that supportsPredictiveItemAnimations always returns false.
 */
class DiningSearchGridLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    config: SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider?
) : SpanLayoutConfigGridLayoutManager(context, spanCount, orientation, config) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}

package com.zomato.dining.search.filters

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.rangebar.RangeBar

/** Keeps the filter screen's chosen range and its text in step with the range bar; the items in range are applied. */
class DiningFilterRangeListener(
    private val fragment: DiningFilterFragment,
    private val items: List<FilterObject.FilterItem>?
) : RangeBar.OnRangeBarChangeListener {

    override fun onRangeChangeListener(rangeBar: RangeBar, startIndex: Int, endIndex: Int) {
        fragment.selectedStart = startIndex
        fragment.selectedEnd = endIndex
        items?.forEachIndexed { index, item -> item.isApplied = index + 1 in startIndex..endIndex }
        fragment.rangeValueView?.text = DiningFilterFragment.getRangeText(startIndex - 1, endIndex - 1, items)
    }
}

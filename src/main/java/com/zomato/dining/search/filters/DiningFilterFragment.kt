package com.zomato.dining.search.filters

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.rangebar.RangeBar

class DiningFilterFragment : Fragment() {

    var rangeBar: RangeBar? = null
    var rangeTitleView: TextView? = null
    var rangeValueView: TextView? = null
    var rangeContainer: View? = null
    var typeface: Typeface? = null

    /** The chosen range's ticks (1-based); 0 or below is unset. */
    var selectedStart = 0
    var selectedEnd = 0

    companion object {
        /** The items' texts at [startIndex] and [endIndex] (0-based) as "start - end", one text when they are the same. */
        @JvmStatic
        fun getRangeText(startIndex: Int, endIndex: Int, items: List<FilterObject.FilterItem>?): String {
            val start = items?.getOrNull(startIndex)?.textData?.text ?: ""
            val end = items?.getOrNull(endIndex)?.textData?.text ?: ""
            return if (startIndex == endIndex) start else "$start - $end"
        }
    }
}

package com.application.edition.commons.discovery

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.util.LinkedHashSet

/**
 * Keeps the filters chosen in each filter modal of one page and turns them into the post body of
 * the page's next request.
 */
class FilterManager {

    fun interface ResetListener {
        fun onReset()
    }

    var resetListener: ResetListener? = null

    private val appliedFilters = LinkedHashMap<String, List<String>>()

    val hasFilters: Boolean
        get() = appliedFilters.isNotEmpty()

    /**
     * A modal that applies no filters drops its key. The adapter is redrawn so the filter rail shows
     * the new selection.
     */
    fun applyFilters(adapter: UniversalAdapter?, selectedFilters: LinkedHashSet<*>, modalKey: String) {
        val values = selectedFilters.mapNotNull { it?.toString() }
        if (values.isEmpty()) appliedFilters.remove(modalKey) else appliedFilters[modalKey] = values
        adapter?.notifyDataSetChanged()
    }

    fun getAppliedFilters(modalKey: String): List<String> = appliedFilters[modalKey].orEmpty()

    fun resetFilters() {
        appliedFilters.clear()
    }

    fun getFiltersPostBody(): Map<String, String> =
        if (appliedFilters.isEmpty()) emptyMap()
        else mapOf("filters" to appliedFilters.entries.joinToString(";") { (key, values) -> key + "=" + values.joinToString(",") })
}

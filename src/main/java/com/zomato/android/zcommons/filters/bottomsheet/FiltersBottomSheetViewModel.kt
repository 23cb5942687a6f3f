package com.zomato.android.zcommons.filters.bottomsheet

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * What the filters sheet was opened with, and the filters its sections hold.
 */
class FiltersBottomSheetViewModel : ViewModel() {

    class FilterContainer(val actionButton2: ButtonData? = null) : Serializable

    var source: String? = null
    var trackingKey: String? = null
    /** The ids of the filters applied when the sheet opened. */
    var preselectedFilters: List<String>? = null
    var filterContainer: FilterContainer? = null

    /** The applied filters of every section but the sort. */
    fun getAppliedFilters(items: List<UniversalRvData>?): List<FilterObject.FilterItem> =
        items.orEmpty().filterNot { it is HorizontalRvData && it.listType == SORT_SECTION }.flatMap { appliedIn(it) }

    /** The applied filters of every section, the sort included. */
    fun getSelectedFilters(items: List<UniversalRvData>?): List<FilterObject.FilterItem> = items.orEmpty().flatMap { appliedIn(it) }

    fun toFilterIds(filters: List<FilterObject.FilterItem>): List<String> = filters.mapNotNull { it.filterID }

    private fun appliedIn(section: UniversalRvData): List<FilterObject.FilterItem> =
        (section as? HorizontalRvData)?.horizontalListItems.orEmpty()
            .mapNotNull { (it as? PillRenderer.PillData)?.data as? FilterObject.FilterItem }
            .filter { it.isApplied }

    companion object {
        const val SORT_SECTION = "sort_by"
    }
}

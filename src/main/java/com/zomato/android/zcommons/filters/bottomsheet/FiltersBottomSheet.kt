/*
 * Builds the sheet's view in code, as a vertical list above a button. The list uses whatever
 * adapter was set before onCreateView runs. The button takes its data from the view model's filter
 * container, and its clicks go through ClickRouter with this sheet and kind 3.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.login.ui.fragment.ClickRouter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The filters sheet; its close icon dismisses it, and its apply button hands the applied filters and
 * sort to [listener].
 */
open class FiltersBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onFilterBottomSheetApplied(appliedFilters: List<FilterObject.FilterItem>, appliedSort: List<FilterObject.FilterItem>, sortType: FilterSortingType, source: String)
        fun trackBottomSheetFilterApplyEvent(trackingKey: String?, preselectedFilters: List<String>, appliedFilters: List<String>, source: String)
        fun trackBottomButtonClicked(buttonData: ButtonData)
    }

    var adapter: UniversalAdapter? = null
    var listener: Listener? = null
    /**
     * viewModels scopes the view model to this fragment, so filterContainer must be filled on that
     * instance before the view is created if the button is to get data.
     */
    val viewModel by viewModels<FiltersBottomSheetViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                // adapter is read once, here; setting it after the view exists does not reach the
                // list.
                it.adapter = adapter
            })
            addView(ZButton(context).apply {
                // With no filter container, the button is given null data.
                setButtonData(viewModel.filterContainer?.actionButton2)
                setOnClickListener(ClickRouter(this@FiltersBottomSheet, 3))
            })
        }
    }

    fun onCloseClick() = dismiss()
}

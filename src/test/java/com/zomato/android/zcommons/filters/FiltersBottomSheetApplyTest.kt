/*
 * Drives the apply path of FiltersBottomSheet. The sheet is shown on a fresh activity, its adapter
 * is replaced with sort and filter sections built from pills, and a ClickRouter fires the click.
 * The listener appends everything it receives to one flat list in call order, so each test
 * compares that list as a whole or by position.
 */
package com.zomato.android.zcommons.filters

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FiltersBottomSheetApplyTest {

    /**
     * One apply adds seven entries: four from onFilterBottomSheetApplied, two from
     * trackBottomSheetFilterApplyEvent and one from trackBottomButtonClicked, in that order.
     */
    private val applied = mutableListOf<Any?>()

    private val listener = object : FiltersBottomSheet.Listener {
        override fun onFilterBottomSheetApplied(appliedFilters: List<FilterObject.FilterItem>, appliedSort: List<FilterObject.FilterItem>, sortType: FilterSortingType, source: String) {
            applied.addAll(listOf(appliedFilters.map { it.filterID }, appliedSort.map { it.filterID }, sortType, source))
        }

        override fun trackBottomSheetFilterApplyEvent(trackingKey: String?, preselectedFilters: List<String>, appliedFilters: List<String>, source: String) {
            applied.addAll(listOf(preselectedFilters, appliedFilters))
        }

        override fun trackBottomButtonClicked(buttonData: ButtonData) {
            applied += buttonData.text
        }
    }

    /**
     * Wraps one filter item. Only isApplied decides whether the item counts as applied.
     */
    private fun pill(id: String, isApplied: Boolean) = PillRenderer.PillData(FilterObject.FilterItem(filterID = id, isApplied = isApplied))

    /**
     * listType tells the sheet which kind of section this is. "sort_by" marks the sort section.
     */
    private fun section(listType: String, vararg pills: UniversalRvData) = HorizontalRvData(pills.toList()).apply { this.listType = listType }

    private fun apply(vararg sections: UniversalRvData): FiltersBottomSheet {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = FiltersBottomSheet()
        sheet.listener = listener
        sheet.show(activity.supportFragmentManager, "filters")
        // Idling lets the show transaction run, so the sheet is added before its adapter and view
        // model fields are replaced.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.adapter = UniversalAdapter(emptyList()).apply { setData(sections.toList()) }
        sheet.viewModel.preselectedFilters = listOf("veg")
        sheet.viewModel.filterContainer = com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheetViewModel.FilterContainer(ButtonData().apply { text = "Apply" })
        // The router is built with the sheet and 3 and clicked with a null view. These tests
        // expect that click to run the apply action.
        ClickRouter(sheet, 3).onClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun applyingHandsOnTheAppliedFiltersAndTheFirstAppliedSortThenCloses() {
        val sheet = apply(
            section("sort_by", pill("popularity", false), pill("rating", true), pill("distance", true)),
            section("cuisines", pill("veg", false), pill("cafe", true))
        )
        // Worked through: the filters are the applied pills outside sort_by, which is just cafe.
        // The sort list is every applied pill in every section, in order: rating, distance, cafe.
        // The sort type comes from the first applied pill in sort_by, rating. The source defaults
        // to source_not_found. Tracking then receives the preselected veg and the same applied
        // list, and the button text comes last.
        assertEquals(
            listOf(listOf("cafe"), listOf("rating", "distance", "cafe"), FilterSortingType.RATING, "source_not_found", listOf("veg"), listOf("rating", "distance", "cafe"), "Apply"),
            applied
        )
        // Applying must also dismiss the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aPillThatIsNotAFilterEndsTheSortScanWithNoSort() {
        // PillData(null) holds no filter item and ends the sort scan before distance is reached.
        // So although distance is applied, the sort type at index 2 of the log must be NONE.
        apply(section("sort_by", pill("popularity", false), PillRenderer.PillData(null), pill("distance", true)))
        assertEquals(FilterSortingType.NONE, applied[2])
    }
}

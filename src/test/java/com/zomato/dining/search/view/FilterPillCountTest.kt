/*
 * Covers the search filter pills: how counts for each section are written into pill titles, and
 * how a pill row shows its titles. The first test seeds the fragment's search adapter with one
 * mixed-pill row and pushes count maps straight through FragmentDataObserver. The second binds a
 * row through HorizontalPillVR, lays it out at a fixed size, and reads the text views of the inner
 * RecyclerView.
 */
package com.zomato.dining.search.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FilterPillCountTest {

    /**
     * Builds a pill item whose parentModelID names its section. appendCount decides whether a
     * count may be added, and the second TextData holds the plain title that is used when the
     * count is dropped.
     */
    private fun filter(section: String, title: String, appendCount: Boolean) = FilterObject.FilterItem(
        parentModelID = section,
        textData = TextData(title),
        filterTitleAppendConfig = FilterObject.FilterTitleAppendConfig(appendCount, TextData(title))
    )

    @Test
    fun aSectionsCountIsAppendedToItsPillAndZeroRestoresTheTitle() {
        val cuisine = filter("cuisine", "Cuisine", true)
        val rating = filter("rating", "Rating", false)
        val fragment = DiningSearchV14Fragment()
        fragment.getSearchAdapter().setData(listOf(HorizontalPillRvData().apply {
            listType = "MIXED_PILLS"
            horizontalListItems = listOf(PillRenderer.PillData(cuisine), PillRenderer.PillData(rating))
        }))
        // onChanged is called directly below instead of through LiveData, so each map is applied
        // before the next assertion.
        val observer = FragmentDataObserver(fragment, 0)

        // Section keys match regardless of case, so CUISINE reaches the cuisine pill and gives
        // Cuisine (3). Rating keeps its plain title despite its count of 2 because its appendCount
        // is false. Price matches no pill.
        observer.onChanged(hashMapOf("CUISINE" to 3, "rating" to 2, "price" to 1))
        assertEquals("Cuisine (3)", cuisine.textData?.text)
        assertEquals("Rating", rating.textData?.text)

        // A count of 0 restores the plain title instead of writing Cuisine (0).
        observer.onChanged(hashMapOf("cuisine" to 0))
        assertEquals("Cuisine", cuisine.textData?.text)
    }

    @Test
    fun aPillRowBoundThroughItsRendererShowsEachPillsTitle() {
        val renderer = HorizontalPillVR()
        val holder = renderer.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        renderer.bindItem(HorizontalPillRvData().apply {
            horizontalListItems = listOf(PillRenderer.PillData(filter("cuisine", "Cuisine", true)), PillRenderer.PillData(filter("rating", "Rating", false)))
        }, holder, emptyList())
        // Measuring and laying out at exactly 1080x200 makes the inner RecyclerView create the
        // child views that are read below.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        holder.itemView.layout(0, 0, 1080, 200)
        val pills = holder.itemView.requireViewById<RecyclerView>(R.id.pillRv)
        assertEquals(listOf("Cuisine", "Rating"), (0 until pills.childCount).map { (pills.getChildAt(it) as TextView).text.toString() })
    }
}

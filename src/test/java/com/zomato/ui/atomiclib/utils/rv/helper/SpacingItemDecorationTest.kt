/*
 * Checks how SpacingItemDecoration applies offsets from a BaseSpacingConfigurationProvider to a
 * vertical list of three rows, each 10 pixels tall. The provider gives 8 between items, 20 at the
 * top edge and 30 at the bottom. It gives side insets of 4 and 6 to position 1 only and leaves out
 * the edges for position 2. layout() builds the list at 200 by 400, in normal or reversed order,
 * and each test reads the resulting child bounds.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpacingItemDecorationTest {

    /**
     * Each row is a plain full-width view 10 pixels tall, so its position depends only on the
     * decoration's offsets.
     */
    private class Rows(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 10) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    private fun layout(reverse: Boolean): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val recyclerView = RecyclerView(activity)
        activity.setContentView(recyclerView)
        // The third argument is reverseLayout, which puts position 0 at the bottom of the list.
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, reverse)
        recyclerView.adapter = Rows(3)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                BaseSpacingConfigurationProvider(
                    getBetweenSpacingConfiguration = { 8 },
                    getShouldIncludeEdgesForItem = { it != 2 },
                    getTopEdgeSpacingConfiguration = { 20 },
                    getBottomEdgeSpacingConfiguration = { 30 },
                    getSideEdgesSpacingConfiguration = { position, _, _, _, _ -> if (position == 1) Pair(4, 6) else null }
                )
            )
        )
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 200, 400)
        return recyclerView
    }

    @Test
    fun edgesBetweenAndSidesFollowTheProvider() {
        val recyclerView = layout(reverse = false)
        val first = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val second = recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        val last = recyclerView.findViewHolderForAdapterPosition(2)!!.itemView
        // Position 0 starts 20 pixels below the top, which is the top edge spacing.
        assertEquals(20, first.top)
        assertEquals(first.bottom + 8, second.top)
        assertEquals(4, second.left)
        // Position 1 is inset 4 on the left and 6 on the right, so within a width of 200 its right
        // edge is at 194.
        assertEquals(200 - 6, second.right)
        assertEquals(second.bottom + 8, last.top)
        // The provider returns no side insets for position 2, so that row starts at 0.
        assertEquals(0, last.left)
    }

    @Test
    fun reverseLayoutPutsTheTopEdgeBelowTheFirstItem() {
        val recyclerView = layout(reverse = true)
        val first = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // In reverse, position 0 sits at the bottom and the top edge spacing of 20 is applied
        // below it, so its bottom is 400 minus 20, which is 380.
        assertEquals(400 - 20, first.bottom)
    }
}

/*
 * Checks that UniversalAdapter chooses a renderer by the item's class. A single TitleRenderer
 * registered for TitleData is expected to render both TitleData and its subclass SubtitleData as a
 * TitleView bound through DataBinder. An item of an unrelated class is expected to make
 * getItemViewType throw IllegalStateException. The render test lays out a real RecyclerView so
 * that there are child views to inspect.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setTextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UniversalAdapterTest {

    /**
     * Declared open so that SubtitleData can extend it. The subclass checks that a renderer
     * registered for a parent class also covers its subclasses.
     */
    open class TitleData(val title: TextData?) : UniversalRvData
    class SubtitleData(title: TextData?) : TitleData(title)

    class TitleView(context: android.content.Context) : ZTextView(context), DataBinder<TitleData> {
        /**
         * Binds the title as ZTextData of type 24, which the test reads back as textViewType.
         */
        override fun setData(data: TitleData?) = setTextData(ZTextData.create(24, data?.title))
    }

    class TitleRenderer : BaseSnippetViewRenderer<TitleData>(TitleData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = TitleView(parent.context)
            return SnippetViewHolder(view, view)
        }
    }

    @Test
    fun rendersEachItemWithTheRendererOfItsClass() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val recyclerView = RecyclerView(activity)
        activity.setContentView(recyclerView)
        val adapter = UniversalAdapter(listOf(TitleRenderer()))
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        adapter.setData(listOf(TitleData(TextData("First")), SubtitleData(TextData("Second")), TitleData(TextData(""))))
        // Measuring and laying out at 480 by 800 creates and binds the three child views that the
        // assertions read.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 480, 800)

        assertEquals(3, recyclerView.childCount)
        assertEquals("First", (recyclerView.getChildAt(0) as ZTextView).text.toString())
        assertEquals("Second", (recyclerView.getChildAt(1) as ZTextView).text.toString())
        // The third item has an empty title, and its view is expected to be GONE.
        assertEquals(View.GONE, recyclerView.getChildAt(2).visibility)
        assertEquals(24, (recyclerView.getChildAt(0) as ZTextView).textViewType)
    }

    @Test
    fun anItemWithoutARendererFails() {
        val adapter = UniversalAdapter(listOf(TitleRenderer()))
        adapter.setData(listOf(object : UniversalRvData {}))
        // runCatching captures the failure so its type can be checked. No RecyclerView is needed,
        // because getItemViewType is called directly.
        val failure = runCatching { adapter.getItemViewType(0) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
    }
}

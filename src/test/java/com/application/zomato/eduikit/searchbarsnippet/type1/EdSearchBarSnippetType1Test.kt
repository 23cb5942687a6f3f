/*
 * Renders a search bar snippet the way a screen would. The proto goes through
 * SnippetCurator.curate into a UniversalAdapter built by createViewRenderers, inside a
 * RecyclerView laid out at 1080x1920. The first child is returned as the EdSearchBarSnippetType1.
 * Actions are captured by overriding handleAction on BaseSnippetInteraction. The test then checks
 * that a tap on the search field and a tap on the right button each reach it with their own
 * action, in that order.
 */
package com.application.zomato.eduikit.searchbarsnippet.type1

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.utils.createViewRenderers
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.SearchbarSnippet
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class EdSearchBarSnippetType1Test {

    private fun render(snippet: SearchbarSnippet, handled: MutableList<ActionItemData?>): EdSearchBarSnippetType1 {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Overriding handleAction lets the test record each action without running it.
        val interaction = object : BaseSnippetInteraction(WeakReference(activity)) {
            override fun handleAction(actionItemData: ActionItemData?) { handled += actionItemData }
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = UniversalAdapter(createViewRenderers(interaction)).apply {
                setData(SnippetCurator.curate(SnippetResponse(searchbar_snippet = snippet)))
            }
        }
        // The list is attached to the activity's content so that it has a parent before it is
        // measured and laid out.
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Only one snippet was curated, so child 0 is the search bar.
        return list.getChildAt(0) as EdSearchBarSnippetType1
    }

    @Test
    fun tapOnASearchOnTapBarRunsItsActionAndTheButtonRunsItsOwn() {
        val handled = ArrayList<ActionItemData?>()
        val view = render(
            SearchbarSnippet(
                placeholder = "Search for events",
                is_search_on_tap_disabled = true,
                click_action = ClickAction(type = "open_search"),
                right_button = Button(text = "Scan", click_action = ClickAction(type = "open_scanner"))
            ),
            handled
        )
        assertEquals("Search for events", view.searchBar!!.getEditText()!!.hint.toString())
        view.searchBar!!.getEditText()!!.performClick()
        view.rightButton!!.performClick()
        // The field's tap comes first and the button's second, so the order of the list confirms
        // each action went to its own control.
        assertEquals(listOf("open_search", "open_scanner"), handled.map { it?.actionType })
    }
}

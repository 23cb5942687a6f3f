/*
 * Checks the path from server snippet responses to rendered rows. SnippetCurator.curate turns a
 * type-19 response into one data item per proto item and contributes nothing for a response of
 * unknown type. The section spacing lands only on the first row. The curated list is then bound
 * through a UniversalAdapter built by createViewRenderers. A click on a row is expected to reach
 * the CommonsKitCommunicator registered with AppContextHolder, carrying the deeplink action
 * converted from the proto.
 */
package com.application.zomato.eduikit.curator

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.zomato.eduikit.utils.createViewRenderers
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.ItemSpacing
import com.quavaren.snippetregistrykt.protos.SnippetConfig
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.Text
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.init.CommonsKitCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class SnippetCuratorTest {

    /**
     * Builds one proto row with the fixed subtitle "Tonight" and a deeplink click action that
     * points at url.
     */
    private fun item(title: String, url: String) = ImageTextSnippetType19.Item(
        title = Text(text = title),
        subtitle1 = Text(text = "Tonight"),
        click_action = ClickAction(type = "deeplink", deeplink = DeeplinkData(url = url))
    )

    @Test
    fun curatedSnippetsRenderAndTheirClickReachesTheAction() {
        val response = SnippetResponse(
            type = "image_text_snippet_type_19",
            snippet_config = SnippetConfig(section_spacing = ItemSpacing(top = "12", bottom = "", left = "", right = "")),
            image_text_snippet_type_19 = ImageTextSnippetType19(items = listOf(item("Concert", "edition://a"), item("Play", "edition://b")))
        )
        // The second response has an unknown type and adds no items, so exactly two items come
        // back.
        val items = SnippetCurator.curate(listOf(response, SnippetResponse(type = "unknown")))
        assertEquals(listOf("Concert", "Play"), items.map { (it as V2ImageTextSnippetDataType19).titleData?.text })
        // Section spacing goes above the first row only; later rows get the inter-item gap inside.
        val spaced = items.map { it as V2ImageTextSnippetDataType19 }
        assertEquals(listOf(12, 0), spaced.map { it.outerSpacing?.top })
        // No inter-item spacing is set on the response, so the second row's inner top gap is
        // expected to be 16.
        assertEquals(16, spaced[1].innerSpacing?.top)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val handled = mutableListOf<ActionItemData?>()
        // Rows are expected to forward their clicks to this communicator's handleClickAction.
        // Recording the calls lets the test inspect the converted action.
        AppContextHolder.init(activity, object : CommonsKitCommunicator {
            override fun handleClickAction(context: Context, actionItemData: ActionItemData?) {
                handled.add(actionItemData)
            }
        })
        val recyclerView = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(recyclerView)
        val adapter = UniversalAdapter(createViewRenderers(BaseSnippetInteraction(WeakReference(activity))))
        recyclerView.adapter = adapter
        adapter.setData(items)
        // Exact specs of 1080x1920, followed by layout, make the RecyclerView create both rows.
        // Without them there would be no children to read.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)

        val second = recyclerView.getChildAt(1) as ZV2ImageTextSnippetType19
        assertEquals("Play", second.title.text.toString())
        assertEquals("Tonight", second.subtitle.text.toString())
        second.performClick()
        assertEquals("deeplink", handled.single()?.actionType)
        // actionData is expected to be a DeeplinkActionData, and the cast fails otherwise.
        assertEquals("edition://b", (handled.single()?.actionData as DeeplinkActionData).url)
    }
}

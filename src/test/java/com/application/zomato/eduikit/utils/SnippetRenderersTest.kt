/*
 * Checks the path from snippet protos to rendered rows. A five-item page goes through
 * SnippetCurator.curate into a UniversalAdapter built from createViewRenderers, inside a
 * RecyclerView laid out tall enough to hold every row. Each row is cast to the view class expected
 * at its position and checked for one shown text. Three buttons are then clicked, and the recorded
 * action types must come back in click order, which shows the renderers wire their buttons to the
 * interaction given to createViewRenderers.
 */
package com.application.zomato.eduikit.utils

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.zomato.district.R
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.imagetext.type24.ImageTextSnippetType24View
import com.application.zomato.eduikit.mediasnippet.base.BaseMediaItemView
import com.application.zomato.eduikit.navigation.type3.NavigationHeaderSnippetType3View
import com.application.zomato.eduikit.youtubesnippet.type1.YouTubeSnippetType1VH
import com.application.zomato.eduikit.youtubesnippet.type2.YouTubeSnippetType2
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType24
import com.quavaren.snippetregistrykt.protos.Media
import com.quavaren.snippetregistrykt.protos.MediaTypeVideo
import com.quavaren.snippetregistrykt.protos.NavigationHeaderSnippetType3
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.YouTubeSnippetType1
import com.quavaren.snippetregistrykt.protos.YouTubeSnippetType2 as YouTubeSnippetType2Message
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetRenderersTest {

    @Test
    fun thePageSnippetsRenderInTheirViewsAndTheirButtonsRunThroughTheScreen() {
        // setup() drives the activity through create, start and resume, so it has a window to host
        // the list.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Holds each handled action's type in arrival order; a null ActionItemData would add a
        // null entry.
        val actions = ArrayList<String?>()
        val interaction = object : BaseSnippetInteraction(WeakReference(activity)) {
            override fun handleAction(actionItemData: ActionItemData?) {
                actions += actionItemData?.actionType
            }
        }
        // Text and click type are the same string, so a recorded type names the button that was
        // tapped, e.g. "book" for the countdown card.
        fun button(type: String) = Button(text = type, click_action = ClickAction(type = type))
        // Order matters: rows are read back by index 0 to 4 in this order. The countdown card ends
        // one hour (3,600,000 ms) after now, and the test expects its active state, with the
        // "Starts in" title and the "book" button, rather than the completed state.
        val page = listOf(
            SnippetResponse(navigation_header_snippet_type_3 = NavigationHeaderSnippetType3(Text("Jazz in the Park"), Text("Sat, Lodhi Garden"))),
            SnippetResponse(image_text_snippet_type_24 = ImageTextSnippetType24(
                title = Text("Jazz in the Park"),
                end_time = System.currentTimeMillis() + 3_600_000L,
                active_state = ImageTextSnippetType24.State(Text("Starts in"), button = button("book")),
                completed_state = ImageTextSnippetType24.State(Text("Happening now"))
            )),
            SnippetResponse(youtube_snippet_type_1 = YouTubeSnippetType1(title = Text("The Long Road"), button = button("trailer"))),
            SnippetResponse(youtube_snippet_type_2 = YouTubeSnippetType2Message(right_button = button("watch"))),
            SnippetResponse(media_snippet = Media(video = MediaTypeVideo(url = "https://app.example/videos/d1.mp4")))
        )
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // The curated items are set before the list is laid out, so the first layout pass binds
        // every row.
        list.adapter = UniversalAdapter(createViewRenderers(interaction)).apply { setItems(SnippetCurator.curate(page)) }
        activity.setContentView(list)
        // measure(0, 0) passes an unspecified spec; the explicit layout to 1080 by 20000 pixels
        // then gives LinearLayoutManager room to create all five rows as children, which
        // getChildAt below needs.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)

        // A failed cast here means curation changed the order, dropped a snippet or picked another
        // renderer for it.
        val header = list.getChildAt(0) as NavigationHeaderSnippetType3View
        val card = list.getChildAt(1) as ImageTextSnippetType24View
        val video = list.getChildAt(2) as YouTubeSnippetType1VH
        val trailer = list.getChildAt(3) as YouTubeSnippetType2
        val media = list.getChildAt(4) as BaseMediaItemView
        assertEquals("Jazz in the Park", header.binding.title.text.toString())
        assertEquals("Starts in", card.findViewById<TextView>(R.id.bottom_container_title)!!.text.toString())
        assertEquals("The Long Road", video.binding.titleText.text.toString())
        // The media item took a player from the app's pool when it was attached.
        assertNotNull(media.playerView.player)

        // Each click targets the inner button view, in book, trailer, watch order, the order the
        // expected list below uses.
        card.findViewById<ZButtonWithLoader>(R.id.bottom_container_right_button)!!.button.performClick()
        video.binding.actionButton.button.performClick()
        trailer.binding.container.rightButton.performClick()
        // Comparing the whole list also fails on an extra or repeated action.
        assertEquals(listOf("book", "trailer", "watch"), actions)
    }
}

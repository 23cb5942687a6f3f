/*
 * Binds a V2ImageTextSnippetDataType57 to V2ImageTextSnippetView and checks the rendered title,
 * subtitle, tag, rating and media carousel. It then checks tap handling: a tap on the whole view
 * is expected to pass the data's own clickAction object to the SnippetInteractionHandler exactly
 * once. The carousel holds two image items, so its inner LinearLayout is expected to have two
 * children.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.app.Activity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class V2ImageTextSnippetViewTest {
    @Test
    fun showsTheCardWithItsCarouselAndHandsOnItsTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = ArrayList<ActionItemData?>()
        val view = V2ImageTextSnippetView(activity, interactionHandler = object : SnippetInteractionHandler {
            override fun onSnippetClicked(clickAction: ActionItemData?, secondaryClickActions: List<ActionItemData>?) { tapped += clickAction }
        })
        val open = ActionItemData("deeplink")
        // Wraps a URL as an image media item for the carousel.
        fun image(url: String) = V2ImageTextSnippetDataType57.MediaItem(V2ImageTextSnippetDataType57.MediaContent("image", ImageData(url)))
        view.setData(
            V2ImageTextSnippetDataType57(
                title = TextData("Saffron Table"),
                subtitle = TextData("North Indian, Delhi"),
                mediaCarousel = listOf(image("https://img/1.png"), image("https://img/2.png")),
                ratingData = RatingSnippetItemData(TextData("4.3")),
                topLeftTag = TagData(TextData("Flat 10% off")).apply {
                    // Gives the tag a two-colour gradient; only the tag's text and visibility are
                    // checked.
                    gradientColorData = GradientColorData(listOf(ColorData("red", "500"), ColorData("blue", "500")))
                },
                clickAction = open
            )
        )
        assertEquals("Saffron Table", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("North Indian, Delhi", view.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString())
        assertEquals("Flat 10% off", view.findViewById<TextView>(R.id.image_tag_text)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.image_tag_text)!!.visibility)
        val rating = view.findViewById<LinearLayout>(R.id.rating_snippet)!!
        // The rating text is expected to be the first child of the rating_snippet layout.
        assertEquals("4.3", (rating.getChildAt(0) as TextView).text.toString())
        // The carousel is looked up by the mediaStub id first. If that id is not found, the test
        // falls back to the one HorizontalScrollView among the view's direct children, and
        // single() fails if there are none or more than one.
        val carousel = view.findViewById<HorizontalScrollView>(R.id.mediaStub)
            ?: (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<HorizontalScrollView>().single()
        assertEquals(2, (carousel.getChildAt(0) as LinearLayout).childCount)

        // The click goes to the root view, so the whole card is the tap target rather than any
        // child view.
        view.performClick()
        assertSame(open, tapped.single())
    }
}

/*
 * Renders ZTicketSnippetType5 under Robolectric and checks how setData maps
 * ZTicketSnippetType5Data onto the binding's views and the listener. The first test binds title,
 * top, right and bottom container data, reads the views back, and taps the bottom button to see
 * its click action reach the listener. The second test draws the ticket background into a bitmap,
 * to check that a gradient fill is replaced by white when the snippet is bound again with no
 * gradient.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ZTicketSnippetType5Test {
    @Test
    fun showsTheTicketRowsAndHandsOnTheBottomButtonAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = ArrayList<ActionItemData?>()
        // Only the bottom-button callback records anything; calls to the other two callbacks go
        // unseen.
        val snippet = ZTicketSnippetType5(activity, listener = object : ZTicketSnippetType5.ZTicketSnippetType5Listener {
            override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?) {}
            override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?) { tapped += actionItemData }
            override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, iconData: IconData?) {}
        })
        val download = ActionItemData("download_ticket")
        snippet.setData(
            ZTicketSnippetType5Data(
                titleData = TextData("Sunburn Arena"),
                topContainerData = ZTicketSnippetType5Data.ContainerData(titleData = TextData("Sat, 21 Dec"), subtitleData = TextData("7:00 PM")),
                rightContainerData = ZTicketSnippetType5Data.RightContainerData(titleData = TextData("2"), subtitleData = TextData("tickets")),
                bottomContainerData = ZTicketSnippetType5Data.BottomContainerData(buttonData = ButtonData().apply { text = "Download"; clickAction = download })
            )
        )
        val binding = snippet.binding
        assertEquals("Sunburn Arena", binding.topTitle.text.toString())
        assertEquals("7:00 PM", binding.topContainerSubtitle.text.toString())
        assertEquals(View.VISIBLE, binding.rightContainer.visibility)
        assertEquals("tickets", binding.rightSubtitle.text.toString())
        // The bottom container background stays GONE even though bottom data with a button is
        // given.
        assertEquals(View.GONE, binding.bottomContainerBackground.visibility)
        binding.bottomButton.performClick()
        // assertSame checks that the very ActionItemData passed in is handed on, and single fails
        // unless exactly one callback came.
        assertSame(download, tapped.single())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTicketReboundWithoutAGradientIsFilledWhiteAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val snippet = ZTicketSnippetType5(activity)
        val ticket = snippet.binding.ticketBg
        // The snippet is never added to the activity's content, so laying the view out by hand is
        // what gives it a 200 by 100 size to draw into.
        ticket.layout(0, 0, 200, 100)
        // Each call draws the ticket into a fresh ARGB_8888 bitmap and samples the pixel at x 100,
        // y 20, near the top middle of the view.
        fun centre(): Int = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).also { ticket.draw(Canvas(it)) }.getPixel(100, 20)

        snippet.setData(ZTicketSnippetType5Data(bgGradientData = GradientColorData(listOf(ColorData(hex = "#FF0000")))))
        assertEquals(Color.RED, centre())
        snippet.setData(ZTicketSnippetType5Data())
        assertEquals(Color.WHITE, centre())
    }
}

/*
 * Checks that each tappable part of CrystalSnippetType2View reports to its own
 * CrystalSnippetInteraction method. The interaction records a label for each call, and the test
 * then compares the recorded order with the expected one. The data has a left and a right button,
 * so buttonLayout1 is expected to be hidden and buttonLayout2 shown.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineInteractionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrystalSnippetType2ViewTest {

    /**
     * Holds labels in call order, so the test checks both which callbacks fired and the order they
     * fired in.
     */
    private val calls = mutableListOf<String>()

    private val interaction = object : CrystalSnippetInteraction {
        // A 1000 ms throttle interval. Two quick taps on secondButton are therefore expected to
        // record "second" only once.
        override val throttledClickInterval: Long? = 1000L
        override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData?) { calls += "action ${clickAction?.actionType}" }
        override fun onFirstButtonClicked(data: CrystalSnippetDataType2) { calls += "first" }
        override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) { calls += "middle" }
        override fun onSecondButtonClicked(data: CrystalSnippetDataType2, interactionData: TimelineInteractionData) { calls += "second" }
        override fun onLeftImageClicked(data: CrystalSnippetDataType2) { calls += "image" }
    }

    /**
     * Builds a ButtonData with the given text and a click action of the given type.
     */
    private fun button(text: String, action: String) = ButtonData().apply {
        setText(text)
        setClickAction(ActionItemData(action))
    }

    @Test
    fun eachPartOfTheSnippetReportsItsOwnTap() {
        val view = CrystalSnippetType2View(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), interaction = interaction)
        view.setData(
            CrystalSnippetDataType2(
                title = TextData("Table for two"),
                leftImage = ImageData("https://example.invalid/a.png").apply { clickAction = ActionItemData("open_image") },
                leftButton = CrystalButtonData().apply { setText("Modify") },
                rightButton = button("Cancel", "cancel_booking"),
                bottomButton = button("Directions", "open_map")
            )
        )

        assertEquals(View.GONE, view.buttonLayout1.visibility)
        assertEquals(View.VISIBLE, view.buttonLayout2.visibility)

        view.image.performClick()
        view.firstButton.performClick()
        // This is the second tap in a row; with the throttle, only the first tap is expected to be
        // reported.
        view.secondButton.performClick()
        view.secondButton.performClick()
        // button2 and bottomButton are expected to report through onCrystalSnippetV2Type2Clicked,
        // carrying their own actions, cancel_booking and open_map.
        view.button2.performClick()
        view.bottomButton.performClick()

        assertEquals(listOf("image", "first", "second", "action cancel_booking", "action open_map"), calls)
    }
}

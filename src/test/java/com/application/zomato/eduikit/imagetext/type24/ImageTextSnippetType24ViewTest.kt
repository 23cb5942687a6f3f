/*
 * Checks ImageTextSnippetType24View with a bottom container that has an active state and a
 * completed state. While time is left, the view shows the active title, a countdown formatted as
 * hours : minutes : seconds, and the active button. Once timeLeft is set to 0 and the data is
 * rebound, it shows the completed state, whose button carries a different action. Each button tap
 * is recorded through the ButtonInteraction callback.
 */
package com.application.zomato.eduikit.imagetext.type24

import android.app.Activity
import android.widget.TextView
import com.application.zomato.district.R
import com.application.zomato.eduikit.custom.eventDateContainer.DTVerticalTextContainerData
import com.application.zomato.eduikit.imagetext.type24.DTImageTextSnippetDataType24.RightContainer
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageTextSnippetType24ViewTest {
    /**
     * Wraps the given text in ZTextData with the same type for every label in this test.
     */
    private fun text(value: String) = ZTextData.create(22, TextData(value))

    private fun button(label: String, action: ActionItemData) = ButtonData().apply { text = label; clickAction = action }

    @Test
    fun countsDownInTheActiveStateAndShowsTheCompletedStateWhenNoTimeIsLeft() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = ArrayList<ActionItemData?>()
        val view = ImageTextSnippetType24View(activity, interaction = object : ImageTextSnippetType24View.ButtonInteraction {
            override fun onBottomButtonClick(data: ActionItemData?) { tapped += data }
            override fun onBottomContainerAction(data: ActionItemData?) {}
        })
        val remind = ActionItemData("remind_me")
        val watch = ActionItemData("open_stream")
        val bottom = RightContainer.BottomContainer(
            endTime = 1L,
            activeStateData = RightContainer.StateData(titleData = text("Starts in"), buttonData = button("Remind me", remind)),
            completedStateData = RightContainer.StateData(titleData = text("Live now"), buttonData = button("Watch", watch))
        )
        val data = DTImageTextSnippetDataType24(
            leftContainerData = DTVerticalTextContainerData(listOf(text("21"), text("DEC"))),
            rightContainerData = RightContainer(titleData = text("Sunburn Arena"), bottomContainer = bottom),
            timeLeft = 3_725_000L
        )
        view.setData(data)
        fun shown(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        val rightButton = view.findViewById<ZButtonWithLoader>(R.id.bottom_container_right_button)!!
        assertEquals("Sunburn Arena", shown(R.id.title))
        assertEquals("Starts in", shown(R.id.bottom_container_title))
        assertEquals("01 : 02 : 05", shown(R.id.bottom_container_subtitle))
        // One child per text in the left container data, here two.
        assertEquals(2, view.findViewById<android.view.ViewGroup>(R.id.left_container)!!.childCount)
        // Tapped in the active state, so the remind action is recorded first.
        rightButton.button.performClick()

        // The same data object is changed and bound again. With no time left, the view is expected
        // to switch to the completed state.
        data.timeLeft = 0
        view.setData(data)
        assertEquals("Live now", shown(R.id.bottom_container_title))
        rightButton.button.performClick()
        // assertSame checks the exact action instances that were passed in, in the order of the
        // taps.
        assertSame(remind, tapped[0])
        assertSame(watch, tapped[1])
    }
}

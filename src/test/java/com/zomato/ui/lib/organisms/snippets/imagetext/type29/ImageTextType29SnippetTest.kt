/*
 * Checks that ImageTextType29Snippet shows the bottom container's button text on endButton. When
 * that button is tapped, the button's own click action object is expected to be passed to the
 * ButtonClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageTextType29SnippetTest {
    @Test
    fun theEndButtonHandsItsClickActionToTheListener() {
        val clicked = mutableListOf<ActionItemData?>()
        val snippet = ImageTextType29Snippet(RuntimeEnvironment.getApplication(), listener = object : ImageTextType29Snippet.ButtonClickListener {
            override fun onType29ButtonClicked(clickAction: ActionItemData?) {
                clicked += clickAction
            }
        })
        val action = ActionItemData("open_location")
        snippet.setData(ImageTextSnippetDataType29(ImageTextSnippetDataType29.BottomContainer(ButtonData().apply { text = "Change"; clickAction = action })))
        assertEquals("Change", snippet.endButton.text.toString())
        snippet.endButton.performClick()
        // single() also fails if the listener was called more than once or not at all. assertSame
        // requires the exact object that was set on the ButtonData.
        assertSame(action, clicked.single())
    }
}

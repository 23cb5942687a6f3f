/*
 * Binds one YouTubeSnippetDataType1 to a YouTubeSnippetType1VH built on a live activity, then
 * checks that the title and duration show and that clicking the action button hands the button's
 * own ActionItemData to the listener.
 */
package com.application.zomato.eduikit.youtubesnippet.type1

import android.app.Activity
import com.application.edition.commons.base.ActivityReference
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
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class YouTubeSnippetType1VHTest {
    @Test
    fun showsTheVideoCardAndRunsTheButtonAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Records every action the listener receives, in order.
        val handled = ArrayList<ActionItemData?>()
        // The ActivityReference subclass only records what handleClickAction gets, so the
        // assertion sees exactly what the view passed on.
        val snippet = YouTubeSnippetType1VH(activity, listener = object : ActivityReference(WeakReference(activity)) {
            override fun handleClickAction(actionItemData: ActionItemData?) { handled += actionItemData }
        })
        // Kept in a variable so assertSame can prove the very same object reached the listener.
        val watch = ActionItemData("open_youtube")
        // subtitle2 carries the value expected in durationText below.
        snippet.setData(
            YouTubeSnippetDataType1(
                title = ZTextData.create(22, TextData("Behind the stage")),
                subtitle = ZTextData.create(22, TextData("District Live")),
                subtitle2 = ZTextData.create(22, TextData("12:04")),
                buttonData = ButtonData().apply { text = "Watch"; clickAction = watch }
            )
        )
        assertEquals("Behind the stage", snippet.binding.titleText.text.toString())
        assertEquals("12:04", snippet.binding.durationText.text.toString())
        // single() fails when the click produced no action or more than one.
        snippet.binding.actionButton.button.performClick()
        assertSame(watch, handled.single())
    }
}

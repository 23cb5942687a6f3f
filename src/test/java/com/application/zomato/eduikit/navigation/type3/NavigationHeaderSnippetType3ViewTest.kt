/*
 * Checks how NavigationHeaderSnippetType3View binds its data. Titles go to the binding's text
 * views. The bottom container is shown with its text and a background colour from ColorPalette.
 * One view is added per right icon, and a click on it reports that icon's action. Rebinding with
 * only a title hides the container and leaves no right icons, so nothing from the earlier data
 * remains.
 */
package com.application.zomato.eduikit.navigation.type3

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.application.zomato.eduikit.navigation.type2.DTNavigationHeaderSnippetDataType3
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ColorPalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationHeaderSnippetType3ViewTest {
    private fun text(value: String) = ZTextData.create(22, TextData(value))

    @Test
    fun rendersTitlesBottomContainerAndRightIcons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = ArrayList<ActionItemData?>()
        val view = NavigationHeaderSnippetType3View(activity, interaction = object : NavigationHeaderSnippetType3View.InteractionListener {
            override fun onItemClicked(item: ActionItemData?) {
                clicked += item
            }
        })
        val share = ActionItemData("share")
        view.setData(
            DTNavigationHeaderSnippetDataType3(
                titleData = text("Sunburn Arena"),
                subtitleData = text("Sat, 21 Dec"),
                bottomContainer = DTNavigationHeaderSnippetDataType3.BottomContainer(
                    titleData = text("Gates open at 4 PM"),
                    snippetBgColor = ColorData("green", "100")
                ),
                rightIcons = listOf(IconData("s").apply { clickAction = share }, IconData("h"))
            )
        )
        with(view.binding) {
            assertEquals("Sunburn Arena", title.text.toString())
            assertEquals("Sat, 21 Dec", subtitle.text.toString())
            assertEquals("Gates open at 4 PM", containerText.text.toString())
            assertEquals(View.VISIBLE, container.visibility)
            // The background is expected to be a ColorDrawable whose colour equals the palette
            // shade for type "green" and tint "100".
            assertEquals(ColorPalette.shade("green", "100"), (container.background as ColorDrawable).color)
            assertEquals(2, rightIconLinearLayout.childCount)
            rightIconLinearLayout.getChildAt(0).performClick()
        }
        // single() fails unless exactly one click was recorded.
        assertSame(share, clicked.single())

        view.setData(DTNavigationHeaderSnippetDataType3(titleData = text("Arena")))
        assertEquals(View.GONE, view.binding.container.visibility)
        // Zero children shows that the earlier icons were removed, not kept alongside new ones.
        assertEquals(0, view.binding.rightIconLinearLayout.childCount)
    }
}

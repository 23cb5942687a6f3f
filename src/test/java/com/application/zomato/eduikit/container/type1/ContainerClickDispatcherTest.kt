/*
 * Checks click routing in two snippet views inside a plain Robolectric activity. The first test
 * records which interaction callback each container button reaches, tagged with its action type.
 * The second test binds two switch configurations in turn to the same snippet and taps the switch
 * after each. Only one report is expected across both taps.
 */
package com.application.zomato.eduikit.container.type1

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerClickDispatcherTest {
    /**
     * Built per test instance, and JUnit creates a new instance for each test method, so the tests
     * share no activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun containerButtonsRouteToTheirOwnActions() {
        // Each entry is prefixed with the callback that fired. A swapped routing therefore shows
        // up as a wrong prefix, not only as a wrong order.
        val clicked = ArrayList<String?>()
        val container = ContainerSnippetType1(activity, interaction = object : ContainerSnippetType1.Interaction {
            override fun onRightButtonClicked(action: ActionItemData?) { clicked += "right:" + action?.actionType }
            override fun onRightBottomButtonClicked(action: ActionItemData?) { clicked += "bottom:" + action?.actionType }
        })
        container.setData(
            ContainerSnippetDataType1(
                rightButtonData = ButtonData().apply { text = "Book"; clickAction = ActionItemData("book") },
                rightBottomButtonData = ButtonData().apply { text = "Share"; clickAction = ActionItemData("share") }
            )
        )
        container.rightButton.performClick()
        container.rightBottomButton.performClick()
        assertEquals(listOf("right:book", "bottom:share"), clicked)
    }

    @Test
    fun switchTapReportsOnlyTheFirstUnappliedItemOfAPair() {
        val reported = ArrayList<String?>()
        val snippet = ZV3ImageTextSnippetType34(activity, object : ZV3ImageTextSnippetType34.Interaction {
            override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, id: String?) { reported += "$id/${item.id}" }
            override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetDataType34?) {}
        })
        // A pair whose first item carries true: the tap is expected to report the second item,
        // "all", under snippet id "s1".
        snippet.snippetData = V3ImageTextSnippetDataType34("s1", SwitchData(listOf(SwitchItem("veg", true), SwitchItem("all", null))))
        snippet.switchView.performClick()
        // Three items do not form a pair, so this tap is expected to report nothing and the list
        // keeps its single entry.
        snippet.snippetData = V3ImageTextSnippetDataType34("s2", SwitchData(listOf(SwitchItem("a"), SwitchItem("b"), SwitchItem("c"))))
        snippet.switchView.performClick()
        assertEquals(listOf("s1/all"), reported)
    }
}

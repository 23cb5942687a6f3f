/*
 * Drives ActionInputInteractionProvider against a real ActionInputBottomSheetFragmentType1 shown
 * in an activity. Stepper callbacks change the row's count in steps of its interval and report
 * each accepted count to the sheet's StepperListener. A step past the cap shows the row's breach
 * text as a toast. Radio callbacks update the selection in the sheet's bottomSheetData and can
 * replace the primary button's click action.
 */
package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActionInputInteractionProviderTest {

    private fun shownSheet(): ActionInputBottomSheetFragmentType1 {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ActionInputBottomSheetFragmentType1()
        sheet.show(activity.supportFragmentManager, "action_input")
        // Idling the main looper runs the pending show transaction, so the sheet is attached
        // before the provider touches it.
        ShadowLooper.idleMainLooper()
        return sheet
    }

    @Test
    fun theStepperMovesByItsIntervalBetweenZeroAndTheCapAndWarnsPastTheCap() {
        val sheet = shownSheet().apply { headerId = "h"; groupId = "g" }
        val counts = mutableListOf<Int>()
        sheet.stepperListener = object : ActionInputBottomSheetFragmentType1.StepperListener {
            override fun onStepperChanged(headerId: String?, groupId: String?, id1: String?, id2: String?, id3: String?, count: Int) {
                counts += count
            }
        }
        val provider = ActionInputInteractionProvider(sheet)
        // Trace with start 3, interval 2 and cap 5: the first increment gives 5; the second would
        // give 7, so it is refused and a toast is shown; decrements then give 3, then 1, and a
        // third would give -1, so it is not reported.
        val row = ItemSelectionV2Data(stepperCount = 3, stepperInterval = 2, maxCount = 5, maxQuantityBreachString = "At most 5")

        provider.onStepperIncrement(row, "item", null, null)
        provider.onStepperIncrement(row, "item", null, null)
        // The toast is posted through the main looper, so the looper must be idled before
        // ShadowToast can see it.
        ShadowLooper.idleMainLooper()
        assertEquals("At most 5", ShadowToast.getTextOfLatestToast())
        repeat(3) { provider.onStepperDecrement(row, "item", null, null) }

        // Refused steps never reach the listener, and the row keeps the last accepted count.
        assertEquals(listOf(5, 3, 1), counts)
        assertEquals(1, row.stepperCount)
    }

    @Test
    fun pickingARadioRowSelectsOnlyItAndOnlyAClientIdChangeTakesOverThePrimaryAction() {
        val sheet = shownSheet()
        val rows = listOf(ZRadioButton3Data("a", isSelected = true), ZRadioButton3Data("b"))
        val primary = ButtonData().apply { clickAction = ActionItemData("send") }
        sheet.bottomSheetData = ActionInputBottomSheetFragmentType1.BottomSheetData(rows, primary)
        val provider = ActionInputInteractionProvider(sheet)

        // The picked row is matched by id, so selection moves from "a" to "b", but its open_link
        // action leaves the primary action alone.
        provider.onRadioButtonSnippet3SelectedChanged(ZRadioButton3Data("b", clickAction = ActionItemData("open_link")))
        assertEquals(listOf(false, true), rows.map { it.isSelected })
        assertEquals("send", primary.clickAction?.actionType)

        // Only this action type makes the picked row's action replace the primary button's click
        // action.
        val change = ActionItemData("change_message_sending_client_id")
        provider.onRadioButtonSnippet3SelectedChanged(ZRadioButton3Data("a", clickAction = change))
        assertEquals(listOf(true, false), rows.map { it.isSelected })
        assertEquals(change, primary.clickAction)
    }
}

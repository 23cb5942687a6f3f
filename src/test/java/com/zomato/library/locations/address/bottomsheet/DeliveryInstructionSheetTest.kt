/*
 * Checks that the delivery instruction bottom sheet keeps its submit button disabled until an
 * enabled instruction is checked. The sheet gets form data with two instruction items, one
 * disabled and one unchecked, and is shown on a Robolectric activity. The main looper is then
 * idled so the sheet's views exist. The instruction rows are found among the submit button's
 * siblings and clicked in turn.
 */
package com.zomato.library.locations.address.bottomsheet

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.ImageTextCheckBox3View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeliveryInstructionSheetTest {

    @Test
    fun submitStaysOffUntilAnEnabledInstructionIsChecked() {
        // A disabled item: clicking it must leave the submit button off.
        val disabled = ImageTextCheckBox3Data(CheckBoxData().apply { isDisabled = true })
        val leaveAtDoor = ImageTextCheckBox3Data(CheckBoxData().apply { isChecked = false })
        val sheet = LocationDeliveryInstructionBottomSheet().apply {
            bottomSheetData = GenericFormBottomSheetData(items = listOf(SnippetResponseData(
                InstructionsV4Data(items = listOf(InstructionsV4Data.Item(disabled), InstructionsV4Data.Item(leaveAtDoor)))
            )))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        sheet.show(activity.supportFragmentManager, "instructions")
        // show commits asynchronously, so idling the looper creates the sheet's views before
        // submitButton() is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.submitButton().isEnabled)

        // Rows are taken from the submit button's parent, so this only finds instruction views
        // that share that parent.
        val rows = (sheet.submitButton().parent as android.view.ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
            .filterIsInstance<ImageTextCheckBox3View>()
        rows[0].performClick()
        assertFalse(sheet.submitButton().isEnabled)
        rows[1].performClick()
        // Clicking the enabled row writes the check into the same CheckBoxData instance that was
        // passed in.
        assertTrue(leaveAtDoor.checkBoxData?.isChecked == true)
        assertTrue(sheet.submitButton().isEnabled)
    }
}

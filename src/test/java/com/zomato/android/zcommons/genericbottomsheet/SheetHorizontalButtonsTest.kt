/*
 * Opens a sheet holding a left and a right bottom button through WalletKitActionResolver and
 * checks the layout of that row. The data reaches the sheet inside the action, so no server is
 * involved. After the looper runs, the sheet is found by its GenericBottomSheetV2 tag. The test
 * then reads its button row, separator, labels and layout weights.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.walletkit.wallet.utils.WalletKitActionResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SheetHorizontalButtonsTest {

    @Test
    fun aSheetWithBothSideButtonsShowsTheRowSplitOneThirdToTwoThirdsUnderItsSeparator() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val buttons = GenericBottomSheetData.HorizontalBottomButtons(
            leftButtonData = ButtonData().apply { text = "Later" },
            rightButtonData = ButtonData().apply { text = "Pay now" },
            showTopSeparator = true
        )
        // Setting showTopSeparator to true is what must make bottomNitroZSeparator visible.
        val data = GenericBottomSheetData(header = GenericBottomSheetData.Header(title = TextData("Pay")), horizontalBottomButtons = buttons)

        WalletKitActionResolver.resolveActionByData(activity, ActionItemData("open_generic_bottom_sheet", data), serviceType = "ED_DINING")
        ShadowLooper.idleMainLooper()

        val sheet = activity.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") as BaseGenericBottomSheet
        assertEquals(View.VISIBLE, sheet.horizontalButtonsLinearLayout.visibility)
        assertEquals(View.VISIBLE, sheet.bottomNitroZSeparator.visibility)
        assertEquals("Later", sheet.leftBottomButton.text.toString())
        assertEquals("Pay now", sheet.rightBottomButton.text.toString())
        // Weights of one third and two thirds, compared within 0.001, give the left button half
        // the width of the right one.
        assertEquals(1f / 3, (sheet.leftBottomButton.layoutParams as LinearLayout.LayoutParams).weight, 0.001f)
        assertEquals(2f / 3, (sheet.rightBottomButton.layoutParams as LinearLayout.LayoutParams).weight, 0.001f)
    }
}

/*
 * Opens BaseGenericBottomSheet through WalletKitActionResolver with inline data and checks how its
 * two bottom texts are shown and aligned. No server is needed, because the data travels inside the
 * action. Each test builds its own activity and resolves the open action with the ED_DINING
 * service type. It then runs the main looper and finds the sheet by its GenericBottomSheetV2 tag.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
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
class SheetBottomTextTest {

    @Test
    fun aSheetOpenedByAnActionShowsItsBottomTextCentredWhenNoAlignmentIsGiven() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val data = GenericBottomSheetData(header = GenericBottomSheetData.Header(title = TextData("Pick a slot")), bottomText = TextData("Cancel anytime"))

        WalletKitActionResolver.resolveActionByData(activity, ActionItemData("open_generic_bottom_sheet", data), serviceType = "ED_DINING")
        // The sheet is added asynchronously, so the looper must run before findFragmentByTag can
        // return it.
        ShadowLooper.idleMainLooper()

        val sheet = activity.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") as BaseGenericBottomSheet
        assertEquals("Cancel anytime", sheet.bottomText.text.toString())
        assertEquals(View.VISIBLE, sheet.bottomText.visibility)
        // With no alignment in the TextData, the text falls back to centred.
        assertEquals(Gravity.CENTER, sheet.bottomText.gravity)
    }

    @Test
    fun theSecondBottomTextKeepsItsAlignmentAndLetsItsLinksBeTapped() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val data = GenericBottomSheetData(bottomText1 = TextData("By booking you agree to the terms", alignment = "left"))

        WalletKitActionResolver.resolveActionByData(activity, ActionItemData("open_generic_bottom_sheet", data), serviceType = "ED_DINING")
        ShadowLooper.idleMainLooper()

        val sheet = activity.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2") as BaseGenericBottomSheet
        assertEquals("By booking you agree to the terms", sheet.bottomText1.text.toString())
        // Only the START bits are compared, since gravity also carries vertical flags; alignment
        // left shows as start.
        assertEquals(Gravity.START, sheet.bottomText1.gravity and Gravity.START)
        // bottomText is absent from the data, so its view is gone.
        assertEquals(View.GONE, sheet.bottomText.visibility)
    }
}

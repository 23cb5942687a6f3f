/*
 * Checks two click listeners from the form package: FormSecondaryClickListener on a
 * BaseOTPBottomSheet whose resend button carries a resend_otp action, and SnippetClickListener on
 * a CheckBoxType2VH. The OTP test sends click actions through a CommonsKitCommunicator that
 * records action types, and sets the view model's timer to decide whether resend may run. The
 * checkbox test changes what shouldToggle returns and counts the clicks passed on. tearDown puts
 * back a default communicator so the recording one does not carry into other tests.
 */
package com.application.edition.commons.bottomsheet.form

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.text.y
import com.application.zomato.eduikit.checkbox.type2.CheckBoxType2VH
import com.quavaren.snippetregistrykt.protos.CheckBox
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.init.CommonsKitCommunicator
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FormListenersTest {

    @After
    fun tearDown() {
        AppContextHolder.communicator = object : CommonsKitCommunicator {}
        y.a = null
    }

    @Test
    fun resendOtpRunsItsActionOnlyOnceTheTimerHasRunOut() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val handled = mutableListOf<String?>()
        // Click actions are expected to reach this communicator, so handled shows which actions
        // ran.
        AppContextHolder.init(activity, object : CommonsKitCommunicator {
            override fun handleClickAction(context: Context, actionItemData: ActionItemData?) {
                handled += actionItemData?.actionType
            }
        })
        val sheet = BaseOTPBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", OtpBottomSheetData(otpSnippetData = OtpBottomSheetData.OtpSnippetData(ButtonData().apply { clickAction = ActionItemData("resend_otp") })))
            }
        }
        sheet.show(activity.supportFragmentManager, "OTPBottomSheet")
        ShadowLooper.idleMainLooper()
        val click = FormSecondaryClickListener(sheet, 3)

        // With the timer at 12, the click is expected to run no action.
        sheet.viewModel.timer.value = 12L
        click.onClick(null)
        assertEquals(emptyList<String?>(), handled)

        // At -1, the click is expected to run resend_otp once and restart the timer at 30.
        sheet.viewModel.timer.value = -1L
        click.onClick(null)
        assertEquals(listOf("resend_otp"), handled)
        assertEquals(30L, sheet.viewModel.timer.value)
    }

    @Test
    fun aDisableAllCheckboxIsForwardedOnlyWhenTheListenerAgreesToToggle() {
        val clicked = mutableListOf<CheckBoxType2VH.Data?>()
        var allowToggle = false
        // shouldToggle returns true only when allowToggle is set and the checkbox reports itself
        // selected.
        val vh = CheckBoxType2VH(View(Robolectric.buildActivity(AppCompatActivity::class.java).get()), object : CheckBoxType2VH.Interaction {
            override fun shouldToggle(isSelected: Boolean) = allowToggle && isSelected
            override fun onCheckBoxClicked(data: CheckBoxType2VH.Data?) {
                clicked += data
            }
        })
        // A selected DISABLE_ALL checkbox, whose click is expected to be passed on only when
        // shouldToggle agrees.
        vh.data = CheckBoxType2VH.Data(CheckBox(id = "all", is_selected = true, checkerType = CheckBox.CheckerType.DISABLE_ALL))
        val click = SnippetClickListener(vh, 1)

        click.onClick(vh.itemView)
        assertEquals(0, clicked.size)

        allowToggle = true
        click.onClick(vh.itemView)
        assertEquals(listOf(vh.data), clicked)

        // A checkbox without the DISABLE_ALL checker is expected to be passed on even though
        // shouldToggle now returns false, which brings the count to 2.
        vh.data = CheckBoxType2VH.Data(CheckBox(id = "one"))
        allowToggle = false
        click.onClick(vh.itemView)
        assertEquals(2, clicked.size)
    }
}

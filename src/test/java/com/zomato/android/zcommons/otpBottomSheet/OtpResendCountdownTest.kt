/*
 * Drives the OTP bottom sheet's resend button through a full cycle under Robolectric. The button
 * starts disabled with a 30 second countdown label, is enabled once the clock passes that, and
 * counts down again after a click. The click is observed through a CommonsKitCommunicator
 * installed with AppContextHolder.init, which records the action type of each handled click
 * action. The main looper is idled after show and after the click so that posted work, such as the
 * fragment transaction, runs before the assertions.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.init.CommonsKitCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OtpResendCountdownTest {

    @After
    fun tearDown() {
        // Puts back a communicator with no overrides, so the recording one installed by the test
        // does not carry into later tests.
        AppContextHolder.communicator = object : CommonsKitCommunicator {}
    }

    @Test
    fun theResendButtonCountsDownThenResendsAndCountsDownAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val handled = mutableListOf<String?>()
        AppContextHolder.init(activity, object : CommonsKitCommunicator {
            override fun handleClickAction(context: Context, actionItemData: ActionItemData?) {
                handled += actionItemData?.actionType
            }
        })
        val sheet = BaseOTPBottomSheet().apply {
            arguments = Bundle().apply {
                // The sheet reads its data from the "init_model" argument, and the button's click
                // action carries the "resend_otp" type that the test later expects to be handled.
                putSerializable("init_model", OtpBottomSheetData(otpSnippetData = OtpBottomSheetData.OtpSnippetData(ButtonData().apply { clickAction = ActionItemData("resend_otp") })))
            }
        }
        sheet.show(activity.supportFragmentManager, "OTPBottomSheet")
        ShadowLooper.idleMainLooper()
        val button = sheet.resendOTPButton
        assertEquals("Resend OTP in 30s", button.text.toString())
        assertFalse(button.isEnabled)

        // Advancing the main looper's clock by 31 seconds, one more than the label's 30, lets the
        // countdown reach its end.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals("Resend OTP", button.text.toString())
        assertTrue(button.isEnabled)

        button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("resend_otp"), handled)
        // After the resend click the label reads 30s again, so the countdown restarts from its
        // start value.
        assertEquals("Resend OTP in 30s", button.text.toString())
    }
}

/*
 * Starts NativeOTPActivity with a NativeOTPInitModel for T42 against a local StandInServer and
 * taps its resend control. It checks the server's reply message and the view model's retry count.
 * It then enters an OTP and taps the other control, and checks that the activity sets RESULT_OK
 * with the OTP as its result.
 */
package payments.zomato.paymentkit.nativeotp

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import com.application.standin.StandInServer
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.nativeotp.models.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class NativeOTPActivityTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun resendAsksTheServerAgainAndSubmitHandsTheOtpBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NativeOTPActivity::class.java)
            .putExtra(NativeOTPActivity.INIT_MODEL, NativeOTPInitModel("T42"))
        val controller = Robolectric.buildActivity(NativeOTPActivity::class.java, intent).setup()
        val activity = controller.get()
        // The first child of the content frame is the activity's layout; its children at indexes 3
        // and 4 serve as the resend and submit controls.
        val layout = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val resend = layout.getChildAt(3) to layout.getChildAt(4)
        resend.first.performClick()
        waitFor { !activity.messageView?.text.isNullOrEmpty() }
        // The message carries the id T42 and the attempt number, which matches retryCount after
        // one resend.
        assertEquals("OTP sent again for T42 (attempt 1)", activity.messageView?.text.toString())
        assertEquals(1, activity.viewModel?.retryCount)

        activity.otpEditText?.setText("123456")
        resend.second.performClick()
        // The result is read straight after the click, with no wait.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("123456", shadowOf(activity).resultIntent.getStringExtra(NativeOTPActivity.OTP))
    }
}

/*
 * Checks under Robolectric how two payment screens end: AuthActivity after a cancel runnable runs,
 * and BrowsingActivity when checkout finishes unpaid. Each test builds the activity and drives the
 * main looper so that posted work runs. It then reads the result code and the result intent extras
 * the activity set before finishing.
 */
package com.amazon.identity.auth.apay.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.amazon.android.apay.commonlibrary.browsinglib.activity.BrowsingActivity
import com.application.zomato.district.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ApayRunnablesTest {
    @Test
    fun backOnTheSignInScreenShowsCancellingThenReportsAuthCancelled() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java, Intent().putExtra("sessionId", "S1")).setup().get()
        // The cancelling text is read before the looper is idled. The main looper is then advanced
        // by 1000 ms before the test expects the activity to be finishing, so any delayed finish
        // inside that window has run.
        ApayCancelRunnable(activity, 0).run()
        assertTrue(activity.authState.cancelled)
        assertEquals("Canceling your Amazon Pay authorization", activity.findViewById<TextView>(R.id.loading_text).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(activity.isFinishing)
        // The result is expected to carry the AuthCancelled code and, next to it, the sessionId
        // "S1" from the launch intent.
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("AuthCancelled", result.getStringExtra("errorCode"))
        assertEquals("S1", result.getStringExtra("sessionId"))
    }

    @Test
    fun checkoutEndsUnpaidWithThePaymentError() {
        val activity = Robolectric.buildActivity(BrowsingActivity::class.java).setup().get()
        // Without a launch intent, the activity is expected to finish with RESULT_CANCELED and
        // errorType PAYMENT_ERROR once queued main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("PAYMENT_ERROR", shadowOf(activity).resultIntent.getStringExtra("errorType"))
    }
}

/*
 * Calls WebBridgeInterface.postMessage directly with a bridge name, a call id and a JSON payload.
 * It then idles the main looper and reads the last script the WebView evaluated. The handlers are
 * a PaymentsHelper whose launch intents are collected in a list, and an OfferWallBridge that holds
 * a test fragment. Every call must be answered through window.AndroidBridgeCallbacks.resolve with
 * its call id, including calls to unknown bridges and cancelled payments.
 */
package com.quavaren.webkit.bridges

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.quavaren.snippetregistrykt.protos.PromoData
import com.quavaren.webkit.bridges.offerWall.FragmentWithCouponWall
import com.quavaren.webkit.bridges.offerWall.OfferWallBridge
import com.quavaren.webkit.bridges.offerWall.OfferWallBridgeParams
import com.quavaren.webkit.bridges.offerWall.OfferWallCouponCallback
import com.quavaren.webkit.bridges.payments.PaymentBridgePayload
import com.quavaren.webkit.bridges.payments.PaymentsHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.models.PaymentInstrument
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class WebBridgeInterfaceTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val webView = WebView(activity)
    private val scope = MainScope()
    private val launched = mutableListOf<Intent>()
    /**
     * Records each intent instead of starting an activity, so the test can read the payment
     * extras.
     */
    private val payments = PaymentsHelper { launched.add(it) }
    /**
     * The lambda supplies the insets, top 24 and bottom 16, which getInsets must return as JSON.
     */
    private val bridge = WebBridgeInterface(WeakReference(webView), scope) { intArrayOf(24, 16) }.apply {
        register(payments, PaymentBridgePayload::class.java)
    }

    /**
     * Stores the params and callback it receives, so the test can answer the wall later the way a
     * real screen would.
     */
    internal class CouponWallFragment : Fragment(), FragmentWithCouponWall {
        var opened: Pair<OfferWallBridgeParams, OfferWallCouponCallback>? = null
        override fun openCouponWall(params: OfferWallBridgeParams, callback: OfferWallCouponCallback) {
            opened = params to callback
        }
    }

    /**
     * Uses a fresh bridge for each call. Passing a null fragment leaves the weak reference empty
     * from the start.
     */
    private fun offerWall(fragment: Fragment?, callId: String) = WebBridgeInterface(WeakReference(webView), scope) { intArrayOf(0, 0) }.run {
        register(OfferWallBridge(WeakReference(fragment)), OfferWallBridgeParams::class.java)
        postMessage("offerWall", callId, """{"cart_type":"events","primary_entity_id":"42"}""")
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun offerWallCallOpensTheWallAndSendsTheAppliedCoupon() {
        val fragment = CouponWallFragment()
        offerWall(fragment, "3")
        val (params, callback) = fragment.opened!!
        assertEquals(OfferWallBridgeParams("events", "42"), params)
        // Answering with one promo, payment method 7 and type upi must resolve call 3 with
        // applied_promos and current_payment_method built from those values.
        callback.onCouponResult(arrayListOf(PromoData(id = "p1", voucher_code = "SAVE", type = "flat")), PaymentInstrument(7, "upi"), true)
        ShadowLooper.idleMainLooper()
        assertEquals(
            """window.AndroidBridgeCallbacks.resolve("3", {"applied_promos":[{"id":"p1","voucher_code":"SAVE","type":"flat"}],"current_payment_method":[{"payment_method_id":7,"payment_method_type":"upi"}]})""",
            shadowOf(webView).lastEvaluatedJavascript
        )

        // With no fragment, call 4 must be answered at once with the no-coupon message.
        offerWall(null, "4")
        assertEquals(
            """window.AndroidBridgeCallbacks.resolve("4", {"message":"No coupon applied"})""",
            shadowOf(webView).lastEvaluatedJavascript
        )
        // Cancels the MainScope so coroutines launched by the bridge do not outlive the test.
        scope.cancel()
    }

    @Test
    fun paymentCallReachesItsHandlerAndAnswersThePage() {
        // The payment data must arrive as the serializable payment_data extra of the captured
        // intent. No answer may reach the page until the activity result comes back.
        bridge.postMessage("payments", "7", """{"step":"pay","data":{"amount":"120","order_id":"o1"}}""")
        ShadowLooper.idleMainLooper()
        val data = launched.single().getSerializableExtra("payment_data") as PaymentBridgePayload.Data
        assertEquals("120", data.amount)
        assertEquals("o1", data.orderId)
        assertNull(shadowOf(webView).lastEvaluatedJavascript)

        // The step extra from the result is echoed in the answer for call 7, with status success.
        payments.handleActivityResult(PaymentsHelper.REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("step", "pay"))
        ShadowLooper.idleMainLooper()
        assertEquals(
            """window.AndroidBridgeCallbacks.resolve("7", {"step":"pay","status":"success"})""",
            shadowOf(webView).lastEvaluatedJavascript
        )
        scope.cancel()
    }

    @Test
    fun unknownBridgeAndCancelledPaymentAnswerWithoutHanging() {
        // A name that was never registered must still answer call 1, with an error naming the
        // bridge.
        bridge.postMessage("camera", "1", "{}")
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"error\":\"Unknown bridge: camera\""))

        // An empty payload is accepted. A cancelled result with no intent then settles call 2 with
        // step null and status failed.
        bridge.postMessage("payments", "2", "")
        ShadowLooper.idleMainLooper()
        payments.handleActivityResult(PaymentsHelper.REQUEST_CODE, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(
            """window.AndroidBridgeCallbacks.resolve("2", {"step":null,"status":"failed"})""",
            shadowOf(webView).lastEvaluatedJavascript
        )
        // These are 24 and 16 from the insets lambda, serialized in top-then-bottom order.
        assertEquals("""{"top":24,"bottom":16}""", bridge.getInsets())
        scope.cancel()
    }
}

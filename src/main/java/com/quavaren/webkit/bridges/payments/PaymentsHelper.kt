/*
 * Launches the payment screen with the step and data from the page and suspends until
 * handleActivityResult, matched by request code, answers with a step and a status. Only one
 * payment waits at a time: a new call answers the previous one as cancelled.
 */
package com.quavaren.webkit.bridges.payments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.quavaren.webkit.bridges.WebBridge
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The "payments" bridge: hands the payload to the payment kit's screen and answers the page when
 * [handleActivityResult] brings that screen's result back. Without a payment screen the payment
 * ends unpaid.
 */
class PaymentsHelper(private val launch: (Intent) -> Unit) : WebBridge<PaymentBridgePayload> {

    override val bridgeName = "payments"

    private var pending: CancellableContinuation<JsonObject>? = null

    override suspend fun call(params: PaymentBridgePayload): JsonObject = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            pending?.resume(result(params.step, "cancelled"))
            pending = continuation
            val data = params.data
            val intent = Intent(ACTION_PAY).apply {
                putExtra("request_code", REQUEST_CODE)
                putExtra("step", params.step)
                putExtra("payment_data", data)
            }
            try {
                launch(intent)
            } catch (e: ActivityNotFoundException) {
                pending = null
                continuation.resume(result(params.step, "failed"))
            }
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        // A result that arrives with no payment pending is ignored.
        val continuation = pending ?: return
        pending = null
        // With RESULT_OK the status is the screen's "status" extra, or "success" if it is absent;
        // any other result code gives "failed". The step is read from the result intent, so a null
        // data intent answers with a null step.
        val status = if (resultCode == Activity.RESULT_OK) (data?.getStringExtra("status") ?: "success") else "failed"
        continuation.resume(result(data?.getStringExtra("step"), status))
    }

    private fun result(step: String?, status: String) = JsonObject().apply {
        addProperty("step", step)
        addProperty("status", status)
    }

    companion object {
        const val ACTION_PAY = "payments.zomato.paymentkit.action.PAY"
        const val REQUEST_CODE = 1001
    }
}

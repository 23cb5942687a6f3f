package com.quavaren.webkit.bridges.offerWall

import com.quavaren.snippetregistrykt.protos.PromoData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Receives the offer wall result and resumes the waiting bridge call.
 *
 * - If [isApplied] is true: extracts applied promo and payment method data and sends to JS.
 * - If [isApplied] is false or null: treats as "no coupon applied" and resolves with a no-op result.
 */
class OfferWallCouponCallback(
    private val continuation: CancellableContinuation<JsonObject>,
    private val bridge:       OfferWallBridge
) {

    fun onCouponResult(
        promoList:          ArrayList<PromoData>?,
        currentPaymentData: PaymentInstrument?,
        isApplied:          Boolean?
    ) {
        // Only an explicit true counts as applied; false and null both take the dismiss path. JS
        // therefore sees two result shapes: one with applied_promos and current_payment_method,
        // the other with only message.
        if (isApplied == true) {
            // User applied a coupon — resolve with the applied promos + payment method
            val appliedPromos = JsonArray()
            // A null promo list still produces an empty applied_promos array, so the key is always
            // present.
            if (promoList != null) {
                for (promo in promoList) {
                    val promoJson = JsonObject()
                    promoJson.addProperty("id", promo.id)
                    promoJson.addProperty("voucher_code", promo.voucher_code)
                    promoJson.addProperty("type", promo.type)
                    appliedPromos.add(promoJson)
                }
            }
            val paymentMethods = JsonArray()
            // current_payment_method is an array holding at most one entry, and it is empty when
            // no payment data came back.
            if (currentPaymentData != null) {
                val paymentJson = JsonObject()
                paymentJson.addProperty("payment_method_id", currentPaymentData.paymentMethodId)
                paymentJson.addProperty("payment_method_type", currentPaymentData.paymentMethodType)
                paymentMethods.add(paymentJson)
            }
            val newCouponResult = JsonObject()
            newCouponResult.add("applied_promos", appliedPromos)
            newCouponResult.add("current_payment_method", paymentMethods)
            // Each callback instance resolves exactly one bridge call, because its continuation
            // can be resumed only once.
            continuation.resume(newCouponResult)
        } else {
            // No coupon applied — resolve with a message only
            val dismissResult = JsonObject().apply {
                addProperty("message", "No coupon applied")
            }
            continuation.resume(dismissResult)
        }
    }
}

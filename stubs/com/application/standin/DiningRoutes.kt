// Part of the stand-in for the app's backend (see StandInServer): the dining pay-bill (Zomato Pay) cart paths. An
// order is recorded when payment starts; the payment kit is not rebuilt, so no order is ever marked paid.
package com.application.standin

import com.google.gson.JsonObject

class DiningRoutes(private val server: StandInServer) {

    class Order(val id: String, val resId: String, val amount: String, var paymentStatus: String = "pending")

    val orders = LinkedHashMap<String, Order>()

    private fun amountOf(request: JsonObject): Double? =
        request.get("amount")?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()?.takeIf { it > 0 }

    private fun money(amount: Double) = if (amount % 1.0 == 0.0) amount.toLong().toString() else "%.2f".format(amount)

    private fun text(value: String) = mapOf("text" to value)

    fun register() {
        server.json("POST", "cashless/restaurant") { request, _ ->
            val resId = request.get("res_id")?.asString
                ?: return@json mapOf("status" to "failed", "message" to "Restaurant not found")
            val amount = amountOf(request)
            mapOf(
                "status" to "success",
                "header" to mapOf("title" to text("Pay bill"), "subtitle" to text("Restaurant $resId")),
                "cart_button" to mapOf(
                    "payment_title" to text("Pay using"),
                    "payment_subtitle" to text("Choose a payment method"),
                    "button" to mapOf("text" to if (amount == null) "Enter bill amount" else "Pay ₹${money(amount)}")
                ),
                "payment_sdk_data" to amount?.let { mapOf("amount" to money(it)) }
            )
        }
        server.json("POST", "cashless/make_payment") { request, _ ->
            val resId = request.get("res_id")?.asString
            val amount = amountOf(request)
            if (resId == null || amount == null) return@json mapOf("status" to "failed", "message" to "Enter the bill amount")
            val order = Order("ZP${orders.size + 1}", resId, money(amount))
            orders[order.id] = order
            mapOf("status" to "success", "order_id" to order.id)
        }
        server.json("POST", "cashless/transaction_status") { request, _ ->
            val order = orders[request.get("order_id")?.asString]
                ?: return@json mapOf("status" to "failed")
            mapOf("status" to "success", "order_id" to order.id, "payment_status" to order.paymentStatus)
        }
        server.json("POST", "cashless/payment_confirmation_dialog") { request, _ ->
            val amount = amountOf(request) ?: return@json mapOf("status" to "failed")
            mapOf(
                "status" to "success",
                "dialog" to mapOf(
                    "title" to text("Pay ₹${money(amount)}?"),
                    "positive_action" to mapOf("text" to "Pay"),
                    "negative_action" to mapOf("text" to "Cancel")
                )
            )
        }
    }
}

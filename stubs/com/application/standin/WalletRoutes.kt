// Part of the stand-in for the app's backend (see StandInServer): the wallet kit's gift card claim and add-money cart.
// Cards exist only where a test issues them (issue()); a claimed card adds its amount to the user's District Money
// balance once. Adding money records a top-up awaiting payment; the payment kit is not rebuilt, so none is confirmed.
package com.application.standin

import java.net.URLDecoder

class WalletRoutes(private val server: StandInServer) {

    class GiftCard(val pin: String, val amount: Int, var claimedBy: String? = null)

    val giftCards = HashMap<String, GiftCard>()

    class TopUp(val id: String, val user: String, val amount: Int, val status: String = "awaiting_payment")

    val topUps = ArrayList<TopUp>()

    fun issue(code: String, pin: String, amount: Int) {
        giftCards[code] = GiftCard(pin, amount)
    }

    private fun form(call: StandInServer.Call): Map<String, String> =
        call.body.toString(Charsets.UTF_8).split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun json(answer: Any) = StandInServer.Reply(200, StandInServer.JSON, server.gson.toJson(answer).toByteArray())

    private fun amountOf(params: Map<String, String>) = params["amount"]?.toDoubleOrNull()?.takeIf { it >= 1 }?.toInt()

    fun register() {
        server.raw("POST", "gw/wallet/cart") { call ->
            val params = form(call)
            val balance = server.profileRoutes.balances[server.routes.currentUser(call)] ?: 0
            val amount = amountOf(params)
            json(
                mapOf(
                    "status" to "success",
                    "title" to "Add money",
                    "balance_text" to "District Money balance ₹$balance",
                    "button_text" to if (amount == null) "Enter an amount" else "Add ₹$amount",
                    "amount" to amount?.toString()
                )
            )
        }
        server.raw("POST", "gw/wallet/add_money") { call ->
            val amount = amountOf(form(call))
                ?: return@raw json(mapOf("status" to "failed", "message" to "Enter an amount of at least ₹1"))
            val topUp = TopUp("WT${topUps.size + 1}", server.routes.currentUser(call), amount)
            topUps += topUp
            json(mapOf("status" to "success", "order_id" to topUp.id, "sdk_data" to "{\"order_id\":\"${topUp.id}\",\"amount\":$amount}"))
        }
        server.raw("POST", "gw/gift_card/claim") { call ->
            val params = form(call)
            val card = giftCards[params["code"]]
            val user = server.routes.currentUser(call)
            val answer = when {
                card == null -> mapOf("status" to "failed", "message" to "This gift card code is not valid")
                card.pin != params["pin"] -> mapOf("status" to "failed", "message" to "The PIN does not match this gift card")
                card.claimedBy != null -> mapOf("status" to "failed", "message" to "This gift card has already been claimed")
                else -> {
                    card.claimedBy = user
                    server.profileRoutes.balances[user] = (server.profileRoutes.balances[user] ?: 0) + card.amount
                    mapOf("status" to "success", "message" to "₹${card.amount} added to District Money")
                }
            }
            json(answer)
        }
    }
}

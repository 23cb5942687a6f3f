// Part of the stand-in for the app's backend (see StandInServer): the wallet kit's gift card claim. Cards exist only
// where a test issues them (issue()); a claimed card adds its amount to the user's District Money balance once.
package com.application.standin

import java.net.URLDecoder

class WalletRoutes(private val server: StandInServer) {

    class GiftCard(val pin: String, val amount: Int, var claimedBy: String? = null)

    val giftCards = HashMap<String, GiftCard>()

    fun issue(code: String, pin: String, amount: Int) {
        giftCards[code] = GiftCard(pin, amount)
    }

    private fun form(call: StandInServer.Call): Map<String, String> =
        call.body.toString(Charsets.UTF_8).split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    fun register() {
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
            StandInServer.Reply(200, StandInServer.JSON, server.gson.toJson(answer).toByteArray())
        }
    }
}

// Part of the stand-in for the app's backend (see StandInServer): the payment kit's and the commons kit's paths. The
// payment kit is not rebuilt: a credit line is offered to nobody unless a test's own call sets creditLineOffered.
package com.application.standin

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.useraddress.UserAddressesResponse

class ZcommonsRoutes(private val server: StandInServer) {

    var creditLineOffered = false

    val linkedWallets = ArrayList<String>()

    val addresses = arrayListOf(
        UserAddress(1, "Home", "12 MG Road, Bengaluru", 12.9756, 77.6050),
        UserAddress(2, "Work", "Cyber City, Gurugram", 28.4950, 77.0895),
        UserAddress(3, "Gym", "Sector 29, Gurugram", 28.4672, 77.0630)
    )

    fun register() {
        server.json("GET", "gw/gamification/loyalty/reward") { _, call ->
            mapOf("scratch_threshold" to if (call.query["src"] == "referral") 30 else 50)
        }
        server.json("GET", "gw/user/addresses") { _, _ ->
            UserAddressesResponse(UserAddressesResponse.User(addresses = addresses, noOfAddrShownInitially = 2))
        }
        server.raw("POST", "gw/user/address/audio_instruction") { call ->
            val id = call.body.toString(Charsets.UTF_8).substringAfter("address_id=").toIntOrNull()
            val response = addresses.firstOrNull { it.id == id }?.let {
                mapOf("upload_url" to "${server.baseUrl}upload/audio/$id", "display_url" to "${server.baseUrl}audio/$id")
            }
            StandInServer.Reply(200, StandInServer.JSON, server.gson.toJson(mapOf("response" to response)).toByteArray())
        }
        server.json("POST", "gw/payments/credit_line/details") { _, _ ->
            mapOf("response" to mapOf("status" to if (creditLineOffered) "success" else "failed"))
        }
        server.json("POST", "gw/payments/credit_line/add_wallet") { _, _ ->
            val answer = if (creditLineOffered) {
                linkedWallets += "credit_line_${linkedWallets.size + 1}"
                mapOf("status" to "success", "wallet" to mapOf("wallet_id" to linkedWallets.last()))
            } else {
                mapOf("status" to "failed", "message" to "Credit line is not available for this account")
            }
            mapOf("add_wallet_response" to answer)
        }
    }
}

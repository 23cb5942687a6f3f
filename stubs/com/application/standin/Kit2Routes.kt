// Part of the stand-in for the app's backend (see StandInServer): the payment kit's native OTP resend. No OTP is
// really sent; a resend is refused without a track id or after three retries.
package com.application.standin

import com.google.gson.JsonObject
import java.net.URLDecoder

class Kit2Routes(private val server: StandInServer) {

    private fun form(call: StandInServer.Call): Map<String, String> =
        call.body.toString(Charsets.UTF_8).split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun reply(status: String, message: String) = StandInServer.Reply(
        200, StandInServer.JSON,
        server.gson.toJson(mapOf("response" to mapOf("status" to status, "message" to message))).toByteArray()
    )

    fun register() {
        server.raw("POST", "gw/payments/native_otp/retry") { call ->
            val params = form(call)
            val trackId = params["track_id"] ?: return@raw reply("failed", "Missing track id")
            val retryCount = params["data"]?.let { server.gson.fromJson(it, JsonObject::class.java) }
                ?.get("retry_count")?.asInt ?: 0
            if (retryCount >= 3) reply("failed", "Too many attempts")
            else reply("success", "OTP sent again for $trackId (attempt ${retryCount + 1})")
        }
    }
}

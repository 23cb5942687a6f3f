// Part of the stand-in for the app's backend (see StandInServer): the locations library's shared-address paths. A
// shared address is looked up by its hash; saving it adds it to the user's addresses that gw/user/addresses lists.
package com.application.standin

import com.zomato.android.locationkit.data.UserAddress

class LocationRoutes(private val server: StandInServer) {

    val sharedAddresses = hashMapOf(
        "a1b2c3" to UserAddress(0, "Ravi's home", "4 Park Street, Kolkata", 22.5535, 88.3520)
    )

    private fun failed() = mapOf("status" to "failed")

    fun register() {
        server.json("POST", "gw/user/address/shared/fields") { request, _ ->
            val address = sharedAddresses[request.get("hash")?.asString] ?: return@json failed()
            mapOf(
                "status" to "success",
                "header" to mapOf("title" to mapOf("text" to "Save shared address")),
                "address" to address,
                "fields" to address.displayAddress.orEmpty().split(", ").map { mapOf("text" to it) },
                "button_text" to "Save address"
            )
        }
        server.json("POST", "gw/user/address/shared/save") { request, _ ->
            val shared = sharedAddresses[request.get("hash")?.asString] ?: return@json failed()
            val addresses = server.zcommonsRoutes.addresses
            if (addresses.none { it.displayAddress == shared.displayAddress }) {
                addresses += shared.copy(id = (addresses.maxOfOrNull { it.id } ?: 0) + 1)
            }
            mapOf("status" to "success")
        }
    }
}

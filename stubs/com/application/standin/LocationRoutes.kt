// Part of the stand-in for the app's backend (see StandInServer): the locations library's paths. A point is named after
// the nearest known locality within 25 km (none farther out); a shared address is looked up by its hash. Adding an
// address, or saving a shared one, adds it to the user's addresses that gw/user/addresses lists.
package com.application.standin

import com.zomato.android.locationkit.data.UserAddress
import java.net.URLDecoder
import kotlin.math.cos
import kotlin.math.hypot

class LocationRoutes(private val server: StandInServer) {

    val sharedAddresses = hashMapOf(
        "a1b2c3" to UserAddress(0, "Ravi's home", "4 Park Street, Kolkata", 22.5535, 88.3520)
    )

    private val localities = listOf(
        Triple("Indiranagar", "Bengaluru", 12.9784 to 77.6408),
        Triple("Koramangala", "Bengaluru", 12.9352 to 77.6245),
        Triple("Bandra West", "Mumbai", 19.0596 to 72.8295),
        Triple("Connaught Place", "New Delhi", 28.6315 to 77.2167)
    )

    private fun failed() = mapOf("status" to "failed")

    private fun distanceKm(lat: Double, lon: Double, point: Pair<Double, Double>) =
        111.2 * hypot(lat - point.first, (lon - point.second) * cos(Math.toRadians(lat)))

    private fun add(address: UserAddress): UserAddress {
        val addresses = server.zcommonsRoutes.addresses
        return addresses.firstOrNull { it.name == address.name && it.displayAddress == address.displayAddress }
            ?: address.copy(id = (addresses.maxOfOrNull { it.id } ?: 0) + 1).also { addresses += it }
    }

    fun register() {
        server.json("GET", "gw/location/reverse_geocode") { _, call ->
            val lat = call.query["lat"]?.toDoubleOrNull() ?: return@json failed()
            val lon = call.query["lon"]?.toDoubleOrNull() ?: return@json failed()
            val (name, city, _) = localities.filter { distanceKm(lat, lon, it.third) <= 25 }
                .minByOrNull { distanceKm(lat, lon, it.third) } ?: return@json failed()
            mapOf(
                "status" to "success",
                "location" to mapOf("display_title" to name, "display_subtitle" to city, "entity_latitude" to lat, "entity_longitude" to lon),
                "address_tags" to listOf("home", "work").map { mapOf("id" to it, "title" to it) } +
                    mapOf("id" to "other", "title" to "other", "field" to mapOf("hint" to "Save as (e.g. Parents)"))
            )
        }
        server.raw("POST", "gw/user/address/add") { call ->
            val form = call.body.toString(Charsets.UTF_8).split("&").associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
            }
            val name = form["name"].orEmpty()
            val address = form["display_address"].orEmpty()
            val answer = if (name.isBlank() || address.isBlank()) failed() else mapOf(
                "status" to "success",
                "address" to add(UserAddress(0, name, address, form["lat"]?.toDoubleOrNull() ?: 0.0, form["lon"]?.toDoubleOrNull() ?: 0.0))
            )
            StandInServer.Reply(200, StandInServer.JSON, server.gson.toJson(answer).toByteArray())
        }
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
            add(shared)
            mapOf("status" to "success")
        }
    }
}

// Part of the stand-in for the app's backend (see StandInServer): the booking status (crystal) page, computed from the
// orders that checkout recorded, and the table reservation / experience booking page with the next days' slots.
package com.application.standin

import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.Color
import com.quavaren.snippetregistrykt.protos.CrystalRequest
import com.quavaren.snippetregistrykt.protos.CrystalResponse
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.Gradient
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.OverlayContainer
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.TrBookingRequest
import com.quavaren.snippetregistrykt.protos.TrBookingResponse
import java.time.LocalDate

class LoginRoutes(private val server: StandInServer) {

    fun register() {
        server.proto("gw/consumer/crystal", CrystalRequest.ADAPTER, CrystalResponse.ADAPTER) { request, _ ->
            val id = request.post_body["order_id"]?.toIntOrNull()
            val order = id?.let { server.routes.orders.getOrNull(it - 1) }
            if (order == null) {
                CrystalResponse(ResponseStatus(Status.STATUS_FAILURE, "We couldn't find this booking"))
            } else {
                val cart = server.routes.carts["${order.cart_type}:${order.primary_entity_id}"].orEmpty()
                val items = cart.map { (item, count) ->
                    ImageTextSnippetType19.Item(title = Text(item), subtitle1 = Text("Quantity $count"))
                }
                CrystalResponse(
                    ResponseStatus(Status.STATUS_SUCCESS),
                    listOf(SnippetResponse(type = "image_text_snippet_type_19", image_text_snippet_type_19 = ImageTextSnippetType19(items)), server.clickActionRoutes.crystalRows(id, items)),
                    // Its button (or a tap on it) opens the order's cart again, to pay.
                    overlay_container = OverlayContainer(Text("Booking $id"), Text("Awaiting payment"), button = Button("Pay now", click_action = ClickAction(
                        type = "deeplink", deeplink = DeeplinkData("edition://cart?cart_type=${order.cart_type}&primary_entity_id=${order.primary_entity_id}" +
                            cart.entries.joinToString("") { "&${it.key.replace(" ", "%20")}=${it.value}" })
                    ))),
                    bg_gradient = Gradient(listOf(Color("100", "yellow"), Color("050", "white"))),
                    header_ = BookingRoutes.header(order, cart, server.baseUrl),
                    wallet_pass = ApiCallOnTapActionData("gw/consumer/crystal/wallet_pass", mapOf("order_id" to id.toString()))
                )
            }
        }
        server.proto("gw/dining/table_reservation", TrBookingRequest.ADAPTER, TrBookingResponse.ADAPTER) { request, _ ->
            val body = request.post_body
            val id = body["res_id"] ?: body["id"]
            val guests = body["guests"]?.toIntOrNull() ?: 2
            if (id.isNullOrBlank()) {
                TrBookingResponse(ResponseStatus(Status.STATUS_FAILURE, "Pick a place to book first"))
            } else {
                val title = if (body["page_type"] == "experience_booking") "Book experience $id" else "Reserve a table at $id"
                val slots = (0L..2L).map {
                    ImageTextSnippetType19.Item(title = Text(LocalDate.now().plusDays(it).toString()), subtitle1 = Text("7:00 PM, 8:30 PM for $guests guests"))
                }
                TrBookingResponse(
                    ResponseStatus(Status.STATUS_SUCCESS),
                    listOf(SnippetResponse(type = "image_text_snippet_type_19", image_text_snippet_type_19 = ImageTextSnippetType19(slots))),
                    OverlayContainer(Text(title), Text("$guests guests"))
                )
            }
        }
    }
}

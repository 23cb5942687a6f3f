// Part of the stand-in for the app's backend (see StandInServer): the edition area's offer wall, computed from the cart it is asked for.
package com.application.standin

import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetRequest
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetResponse
import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericFormListingsResponse
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import com.quavaren.snippetregistrykt.protos.OfferWallResponse
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.Text

class EditionRoutes(private val server: StandInServer) {

    val reminders = LinkedHashSet<String>()

    fun register() {
        server.proto("gw/consumer/generic_form", GenericFormListingsRequest.ADAPTER, GenericFormListingsResponse.ADAPTER) { request, _ ->
            val entity = request.post_body["id"].orEmpty()
            val picked = request.post_body["slot"]
            GenericFormListingsResponse(
                ResponseStatus(Status.STATUS_SUCCESS),
                listOf(SnippetResponse(type = "image_text_snippet_type_19", image_text_snippet_type_19 = ImageTextSnippetType19(
                    listOf("Morning", "Evening").map { ImageTextSnippetType19.Item(title = Text(it), subtitle1 = Text(if (it == picked) "Selected" else "Available")) }
                ))),
                button = Button(
                    text = "Continue",
                    type = "solid",
                    click_action = ClickAction(type = "deeplink", deeplink = DeeplinkData("edition://cart?cart_type=experience&primary_entity_id=$entity"))
                )
            )
        }
        server.proto("gw/consumer/remind_me", GenericBottomSheetRequest.ADAPTER, GenericBottomSheetResponse.ADAPTER) { request, _ ->
            val id = request.post_body["id"].orEmpty()
            if (id.isEmpty()) {
                GenericBottomSheetResponse(ResponseStatus(Status.STATUS_FAILURE, "Nothing to remind you about"))
            } else {
                val added = reminders.add(id)
                GenericBottomSheetResponse(
                    ResponseStatus(Status.STATUS_SUCCESS),
                    Text("Remind me"),
                    results = listOf(SnippetResponse(type = "image_text_snippet_type_19", image_text_snippet_type_19 = ImageTextSnippetType19(listOf(
                        ImageTextSnippetType19.Item(title = Text(id), subtitle1 = Text(if (added) "We will remind you when bookings open" else "You already have a reminder"))
                    )))),
                    button = Button(text = "Done", type = "solid", click_action = ClickAction(type = "deeplink", deeplink = DeeplinkData("edition://experience?id=$id")))
                )
            }
        }
        server.proto("gw/consumer/offer_wall", OfferWallRequest.ADAPTER, OfferWallResponse.ADAPTER) { request, _ ->
            val cart = request.cart_data?.let { server.routes.carts["${it.cartType}:${it.primaryEntityId}"] }.orEmpty()
            val count = cart.values.sum()
            if (count == 0) {
                OfferWallResponse(ResponseStatus(Status.STATUS_FAILURE, "Add items to your cart to see offers"))
            } else {
                val offers = listOf(ImageTextSnippetType19.Item(title = Text("FLAT10"), subtitle1 = Text("10% off on your $count items"))) +
                    if (count >= 2) listOf(ImageTextSnippetType19.Item(title = Text("GROUP5"), subtitle1 = Text("Extra 5% off for 2 or more items"))) else emptyList()
                OfferWallResponse(
                    ResponseStatus(Status.STATUS_SUCCESS),
                    listOf(SnippetResponse(type = "image_text_snippet_type_19", image_text_snippet_type_19 = ImageTextSnippetType19(offers)))
                )
            }
        }
    }
}

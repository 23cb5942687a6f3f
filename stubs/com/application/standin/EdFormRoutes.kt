// Part of the stand-in for the app's backend (see StandInServer): the edition form sheet's options and its submissions.
package com.application.standin

import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetRequest
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetResponse
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.Text

class EdFormRoutes(private val server: StandInServer) {

    val submissions = LinkedHashMap<String, String>()

    fun register() {
        server.proto("gw/consumer/form_sheet", GenericBottomSheetRequest.ADAPTER, GenericBottomSheetResponse.ADAPTER) { request, _ ->
            val id = request.post_body["id"].orEmpty()
            val slot = request.post_body["slot"].orEmpty()
            when {
                request.post_body["action"] != "submit" -> GenericBottomSheetResponse(
                    ResponseStatus(Status.STATUS_SUCCESS),
                    results = listOf(SnippetResponse(type = "image_text_snippet_type_19", image_text_snippet_type_19 = ImageTextSnippetType19(
                        listOf("Morning", "Evening").map { ImageTextSnippetType19.Item(title = Text(it), subtitle1 = Text(if (submissions[id] == it) "Your pick" else "Available")) }
                    )))
                )
                slot.isEmpty() -> GenericBottomSheetResponse(ResponseStatus(Status.STATUS_FAILURE, "Pick a slot first"))
                else -> {
                    submissions[id] = slot
                    GenericBottomSheetResponse(
                        ResponseStatus(Status.STATUS_SUCCESS),
                        Text("Saved"),
                        Text("$slot for $id"),
                        button = Button(text = "Done", type = "solid", click_action = ClickAction(type = "dismiss"))
                    )
                }
            }
        }
    }
}

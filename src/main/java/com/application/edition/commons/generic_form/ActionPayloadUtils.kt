/*
 * Adds entries to the request body an action will send, for two action types only; any other type
 * is left as it is. API-call data is changed in place, while bottom-sheet data is rebuilt by
 * copying and then written back.
 */
package com.application.edition.commons.generic_form

import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.util.HashMap

// Merges the given entries into the request payload of an API-call or bottom-sheet action.
fun addPayloadToAction(data: ActionItemData, additionPayload: Map<String, String>) {
    var actionData: Any? = null
    when(data.actionType) {
        "api_call_on_tap" -> {
            (data.actionData as? ApiCallActionData)?.let {
                actionData = it
            }
            actionData?.let {
                // Added entries overwrite keys with the same name: an existing {a=1} plus {a=2,
                // b=3} gives {a=2, b=3}.
                val payload = (it as ApiCallActionData).additionalPayload ?: HashMap()
                payload.putAll(additionPayload)
                it.additionalPayload = payload
            }
        }

        "open_ed_generic_bottom_sheet" -> {
            var apiCallOnTapActionData: ApiCallOnTapActionData? = null
            (data.actionData as? GenericBottomSheetData)?.let {
                it.api_data?.let { apiData ->
                    val payload = apiData.post_body?.toMutableMap() ?: HashMap()
                    payload.putAll(additionPayload)
                    apiCallOnTapActionData =
                        apiData.copy(post_body = payload)
                }
                // If the sheet has no api_data, the copied sheet also gets null api_data.
                actionData = it.copy(api_data = apiCallOnTapActionData)
            }
            // Replaces the action data even when it was not bottom-sheet data (then with null).
            (actionData as? GenericBottomSheetData).let {
                data.actionData = it
            }
        }

        else -> {}
    }
}

/*
 * The Gson model of the response to saving an audio instruction, holding upload and display URLs.
 * Container matches a JSON object that wraps this response under the key response.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SaveAudioInstructionResponse(
    @SerializedName("upload_url") val uploadUrl: String? = null,
    @SerializedName("display_url") val displayUrl: String? = null
) : Serializable {

    class Container(@SerializedName("response") val response: SaveAudioInstructionResponse? = null) : Serializable
}

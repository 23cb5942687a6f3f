/*
 * Gson-mapped list-item data whose only field is the id from the "id" key; as a data class, two
 * instances with the same id are equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoSnippetData
import java.io.Serializable

data class V2ImageTextSnippetType68Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null
) : UniversalRvData, IdentifiableData, VideoSnippetData, Serializable

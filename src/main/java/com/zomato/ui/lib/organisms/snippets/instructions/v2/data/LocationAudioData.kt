package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A recorded delivery instruction; [uploadUrl] is set once the recording is uploaded. */
class LocationAudioData(
    @SerializedName("upload_url")
    @Expose
    var uploadUrl: String? = null
) : UniversalRvData, Serializable

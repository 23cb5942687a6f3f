package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable

/** One picked or stored medium: its path (a file path or content uri), album and kind; an upload's url and status. */
data class Photo(
    @JvmField val path: String = "",
    @JvmField val album: String? = null,
    @JvmField val isVideo: Boolean = false,
    val url: String? = null,
    val uploadStatus: UploadStatus? = null
) : Serializable

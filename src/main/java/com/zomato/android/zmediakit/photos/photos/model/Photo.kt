package com.zomato.android.zmediakit.photos.photos.model

data class Photo(val url: String? = null, val uploadStatus: UploadStatus? = null)

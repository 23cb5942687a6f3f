/*
 * A serializable holder whose nested BillBoardInfo maps a JSON "image" field to image data through
 * Gson.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class SearchData : Serializable {

    class BillBoardInfo(
        @SerializedName("image")
        @Expose
        val image: ImageData? = null
    ) : Serializable
}

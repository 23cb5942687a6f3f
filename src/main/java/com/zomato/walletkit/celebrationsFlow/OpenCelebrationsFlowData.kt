/*
 * Gson model for the celebrations flow screen: title and subtitle texts, a showcase image, three
 * media entries read for their animation URLs, and an optional button. Every field defaults to
 * null, and the class is Serializable so the whole object can be put into fragment arguments.
 */
package com.zomato.walletkit.celebrationsFlow

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OpenCelebrationsFlowData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("media_showcase_image")
    @Expose
    val mediaShowcaseImage: ImageData? = null,
    @SerializedName("media_showcase_lottie_1")
    @Expose
    val mediaShowcaseLottie1: ImageData? = null,
    @SerializedName("media_showcase_lottie_2")
    @Expose
    val mediaShowcaseLottie2: ImageData? = null,
    @SerializedName("media_showcase_lottie_3")
    @Expose
    val mediaShowcaseLottie3: ImageData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : Serializable

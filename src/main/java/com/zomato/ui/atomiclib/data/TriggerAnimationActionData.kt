/*
 * Action payload wrapping one optional AnimationData, read from the key animation.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

class TriggerAnimationActionData(
    @SerializedName("animation")
    @Expose
    val animationData: AnimationData? = null
) : Serializable

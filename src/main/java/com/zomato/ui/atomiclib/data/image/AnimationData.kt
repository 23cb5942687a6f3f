/*
 * An animation URL, plus an optional themed variant with its own URL and repeat count.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Open, and url can be reassigned after parsing.
 */
open class AnimationData(
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("themed_animation_data")
    @Expose
    val themedAnimationData: ThemedAnimationData? = null
) : Serializable

/**
 * repeatCount is nullable, so a missing value stays distinct from zero.
 */
data class ThemedAnimationData(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("repeat_count")
    @Expose
    val repeatCount: Int? = null
) : Serializable

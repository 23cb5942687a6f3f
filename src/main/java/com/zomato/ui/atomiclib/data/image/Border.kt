/*
 * Border style: width, a list of colours, radius and a config, all optional.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.ColorData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Border(
    @SerializedName("width")
    @Expose
    var width: Float? = null,
    @SerializedName("colors")
    @Expose
    var colors: List<ColorData>? = null,
    @SerializedName("radius")
    @Expose
    var radius: Float? = null,
    @SerializedName("config")
    @Expose
    var config: Config? = null
) : Serializable {
    /**
     * Config has no fields, so it deserializes to an empty object.
     */
    class Config : Serializable
}

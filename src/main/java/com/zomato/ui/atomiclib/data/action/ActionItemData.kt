/*
 * A typed action: a type string, a payload of any class and an id.
 */
package com.zomato.ui.atomiclib.data.action

import com.application.zomato.eduikit.utils.ActionItemMapper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads this type through ActionItemMapper.DataReader instead of by reflection, so that
 * adapter decides the concrete class of actionData.
 */
@JsonAdapter(ActionItemMapper.DataReader::class)
open class ActionItemData(
    @SerializedName("type")
    @Expose
    var actionType: String? = null,
    @SerializedName("data")
    @Expose
    var actionData: Any? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null
) : Serializable

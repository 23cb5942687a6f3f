/*
 * An address tag read from JSON, with colors for its selected and unselected states and an
 * optional text field. default is false when it is absent. As a data class, two tags with equal
 * fields are equal.
 */
package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class AddressTag(
    @SerializedName("id") val id: String? = null,
    @SerializedName("default") val default: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("prefix_icon") val prefixIconTitle: IconData? = null,
    @SerializedName("selected_config") val selectedTagColorConfig: TagColorConfig? = null,
    @SerializedName("unselected_config") val unSelectedTagColorConfig: TagColorConfig? = null,
    @SerializedName("field") val field: AddressField? = null
) : Serializable

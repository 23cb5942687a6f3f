/*
 * An address text field read from JSON by text, hint and hint_enabled. Its focus state starts
 * false, and because it is transient it is not serialized.
 */
package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class AddressField(
    @SerializedName("text") val text: String? = null,
    @SerializedName("hint") val hint: String? = null,
    @SerializedName("hint_enabled") val hintEnabled: Boolean? = null
) : UniversalRvData, Serializable {
    @Transient val isFocused: MutableLiveData<Boolean>? = MutableLiveData(false)
}

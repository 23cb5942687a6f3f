package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An instruction row with an image, a text and a checkbox. */
class ImageTextCheckBox3Data(
    @SerializedName("checkbox")
    @Expose
    var checkBoxData: CheckBoxData? = null
) : UniversalRvData, Serializable

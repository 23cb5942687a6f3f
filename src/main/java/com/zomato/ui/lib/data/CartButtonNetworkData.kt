package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class CartButtonNetworkData : Serializable {
    class StickyFooterDataItem : BaseTrackingData(), Serializable {
        @SerializedName("checkbox")
        @Expose
        var checkBoxData: CheckBoxData? = null
    }
}

package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseTrackingData(
    @SerializedName("tracking_data")
    @Expose
    var trackingDataList: List<TrackingData>? = null
) : Serializable {

    @Transient
    var isTracked: Boolean = false

    @SerializedName("disable_click_tracking")
    @Expose
    var isClickTrackingDisabled: Boolean? = null

    fun disableClickTracking(): Boolean = isClickTrackingDisabled == true

    companion object {
        @JvmStatic
        fun fromTrackingDataList(trackingDataList: List<TrackingData>?): BaseTrackingData =
            BaseTrackingData(trackingDataList)

        @JvmStatic
        fun getBaseTrackingDataObject(trackingDataList: List<TrackingData>?): BaseTrackingData? =
            if (trackingDataList.isNullOrEmpty()) null else BaseTrackingData(trackingDataList)
    }
}

/*
 * One story collection as Gson reads it: its id, and the list under "tracking_data" as tracking
 * entries.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

class ZStoriesCollectionData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("tracking_data")
    val trackingDataList: List<TrackingData>? = null,
) : Serializable

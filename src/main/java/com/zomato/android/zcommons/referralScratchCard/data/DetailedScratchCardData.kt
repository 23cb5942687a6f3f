package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DetailedScratchCardData(
    @SerializedName("scratch_threshold") val scratchThreshold: Int? = null
) : Serializable

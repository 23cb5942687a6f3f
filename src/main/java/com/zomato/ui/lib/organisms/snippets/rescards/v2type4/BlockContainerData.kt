/*
 * A block container parsed from the JSON keys click_action and title. Because it extends
 * BaseTrackingData, it also carries whatever tracking fields that base class declares.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class BlockContainerData(
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : BaseTrackingData(), Serializable

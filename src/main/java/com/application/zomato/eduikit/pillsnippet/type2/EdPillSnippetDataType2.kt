/*
 * Holds a pill snippet's title and click action as list item data that also carries tracking
 * fields and a visible card count. fromSnippetData builds a new instance that shares the same
 * title and action objects, then passes the new instance and the source to
 * TrackingDataUtils.copyTrackingData.
 */
package com.application.zomato.eduikit.pillsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EdPillSnippetDataType2(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData, VisibleCardsHolder {

    /**
     * Transient, so Gson skips it; copies made by fromSnippetData start with null here.
     */
    @Transient
    override var visibleCards: Float? = null

    companion object {
        @JvmStatic
        fun fromSnippetData(data: EdPillSnippetDataType2): EdPillSnippetDataType2 =
            EdPillSnippetDataType2(data.title, data.clickAction).apply { TrackingDataUtils.copyTrackingData(this, data) }
    }
}

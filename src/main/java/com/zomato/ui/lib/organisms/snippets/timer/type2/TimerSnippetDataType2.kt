/*
 * Gson model for a timer item: an id and a timer whose title text TimerSnippetType2VR reads as
 * whole seconds left and counts down.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class TimerSnippetDataType2(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("timer")
    @Expose
    val timerData: TimerData? = null
) : UniversalRvData, IdentifiableData, Serializable {

    /**
     * The title is the only field; the countdown changes its TextData in place, so the item itself
     * holds the remaining seconds.
     */
    data class TimerData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null
    ) : Serializable
}

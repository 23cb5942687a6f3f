/*
 * Frame layout whose bound Data and host Interaction are plain properties that callers set. It
 * installs its click listener once, at construction, by passing itself to a ViewClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.activities.ViewClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A video snippet with a text and a button; a tap reports the snippet and its button's action. */
class ZVideoTextSnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Every field may be null and defaults to null, so an empty Data is valid.
     */
    class Data(
        val button: ButtonData? = null,
        val trackingDataList: List<TrackingData>? = null,
        val cleverTapTrackingDataList: List<TrackingData>? = null
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onVideoTextSnippetType2Clicked()
        /**
         * The action may be null when the button carries none.
         */
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        setOnClickListener(ViewClickListener(this, 8))
    }
}

package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A restaurant card with a video; its taps go to [interaction] with the card's data. */
class ZV2ResCardType15VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val clickAction: ActionItemData? = null, val secondaryClickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onRestaurantClick(data: Data?, source: Any?, clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
}

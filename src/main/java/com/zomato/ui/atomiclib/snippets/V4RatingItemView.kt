package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class V4RatingItemView(context: Context) : LinearLayout(context) {

    class Data(val clickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onRatingClick(clickAction: ActionItemData)
    }

    var data: Data? = null
    var listener: Interaction? = null
}

/*
 * The title view is both this holder's item view and its click target. Its listener is attached
 * once, in init.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.activities.ViewClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A title row; a tap on a bound title sends its click action to [interaction]. */
class TitleVH(val titleView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(titleView) {

    /**
     * Serializable, so a title with its click action can be put into a Bundle or Intent.
     */
    class TitleData(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onTitleClicked(clickAction: ActionItemData?)
    }

    var titleData: TitleData? = null

    init {
        titleView.setOnClickListener(ViewClickListener(this, 9))
    }

    /**
     * Forwards only the given data's click action. When interaction is null, nothing happens.
     */
    fun onTitleClicked(data: TitleData) {
        interaction?.onTitleClicked(data.clickAction)
    }
}

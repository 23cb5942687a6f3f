/*
 * A view holder that keeps a Data with a click action and passes that action to the listener given
 * at construction.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class FilterType3VH(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    class Data(val clickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onFilterClicked(clickAction: ActionItemData?)
    }

    var data: Data? = null

    /**
     * Null data sends a null action; a null listener drops the call.
     */
    fun onFilterClick() {
        listener?.onFilterClicked(data?.clickAction)
    }
}

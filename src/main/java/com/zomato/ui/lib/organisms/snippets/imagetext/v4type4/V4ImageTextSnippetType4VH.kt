/*
 * A RecyclerView holder that receives its Interaction at construction and keeps the bound
 * V4ImageTextSnippetDataType4 in a mutable field. The data class below carries one optional click
 * action and, as UniversalRvData, can share a list with other rows.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class V4ImageTextSnippetType4VH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?)
    }

    /**
     * Null until something assigns it, so a callback made before then passes null.
     */
    var data: V4ImageTextSnippetDataType4? = null
}

class V4ImageTextSnippetDataType4(val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

/*
 * A RecyclerView view holder with an item view, a button and a listener fixed at construction,
 * plus serializable data whose top container may hold a click action that is reported through the
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ImageTextType47VH(itemView: View, val button: ZButton, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    class TopContainer(val clickAction: ActionItemData? = null) : Serializable

    class Data(val topContainer: TopContainer? = null) : Serializable

    interface Interaction {
        fun onZV2ImageTextSnippetType47TopContainerClick(data: Data?)
    }

    var data: Data? = null
}

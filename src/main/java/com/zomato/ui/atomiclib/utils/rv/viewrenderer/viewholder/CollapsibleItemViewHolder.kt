package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.login.ui.fragment.ClickHandler
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row that expands or collapses its section; a tap reports its item to [listener]. */
class CollapsibleItemViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onCollapsibleItemClicked(item: UniversalRvData?)
    }

    var itemData: UniversalRvData? = null

    init {
        itemView.setOnClickListener(ClickHandler(this, 3))
    }
}

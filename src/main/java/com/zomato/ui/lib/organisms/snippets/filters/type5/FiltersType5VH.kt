/*
 * A view holder that asks its adapter to rebind it at its own position.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FiltersType5VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun refresh() {
        // When the holder is not bound, bindingAdapter is null and nothing happens.
        bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
    }
}

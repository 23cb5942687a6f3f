/*
 * Row holder that keeps an interaction with one no-argument action button callback; it sets no
 * listener itself.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ResPageActionViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onActionButtonClicked()
    }
}

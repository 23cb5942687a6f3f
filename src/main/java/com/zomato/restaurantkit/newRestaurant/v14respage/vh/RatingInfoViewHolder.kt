package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Row of the restaurant page's rating info; a tap on it goes to [interaction].
 */
class RatingInfoViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onRatingInfoClicked(clickAction: ActionItemData)
    }
}

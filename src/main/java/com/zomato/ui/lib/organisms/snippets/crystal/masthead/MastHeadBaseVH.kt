/*
 * Base masthead view holder that keeps the carousel data and asks for a new layout when it
 * changes.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class MastHeadBaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var centerImageCarouselData: CenterImageCarouselData? = null
        private set

    /**
     * Stores the data, then requests layout so the item is measured again with the new images.
     */
    fun setCenterImageCarouselData(data: CenterImageCarouselData) {
        centerImageCarouselData = data
        itemView.requestLayout()
    }
}

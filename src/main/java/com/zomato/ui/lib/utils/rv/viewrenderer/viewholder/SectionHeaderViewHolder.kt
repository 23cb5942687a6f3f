package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * View holder for section header rows. It holds a settable, initially null interaction whose one
 * callback takes a SectionHeaderVR.Data.
 */
class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onBottomButtonClicked(data: SectionHeaderVR.Data)
    }

    var interaction: Interaction? = null
}

/*
 * A view holder whose static helper asks the holder's item view to be laid out again.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MastHeadScratchCardType1VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun runPendingUpdate(holder: MastHeadScratchCardType1VH) {
            holder.itemView.requestLayout()
        }
    }
}

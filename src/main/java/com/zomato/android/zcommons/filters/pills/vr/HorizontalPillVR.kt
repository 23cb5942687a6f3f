/*
 * bindItem sets the whole row's items when no UpdatePill payload came with the bind. Otherwise it
 * only tells the row's adapter which indexes changed, so those pills rebind from the list the row
 * already holds, without a reset.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** A row of filter pills; an [Payload.UpdatePill] redraws just the one pill that changed. */
class HorizontalPillVR : ViewRenderer(HorizontalPillRvData::class.java) {

    sealed class Payload {
        /**
         * index is a position in the row's adapter. pill is carried along, but bindItem uses only
         * the index.
         */
        class UpdatePill(val index: Int, val pill: PillRenderer.PillData) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(HorizontalPillView(parent.context)) {}

    override fun bindItem(item: UniversalRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val view = holder.itemView as HorizontalPillView
        val updates = payloads.filterIsInstance<Payload.UpdatePill>()
        // Payloads [UpdatePill(2, …)] rebind only pill 2. Other payload types are dropped, so a
        // bind that carries only those sets the full data.
        if (updates.isEmpty()) view.setData(item as HorizontalPillRvData) else updates.forEach { view.adapter?.notifyItemChanged(it.index) }
    }
}

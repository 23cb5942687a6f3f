/*
 * Puts delivery order rows into the shared list renderer. It creates one snippet per holder and
 * hands it the callback at creation. Each bind then only swaps the snippet's data, so the tap
 * handling set up in the snippet lasts across rebinding.
 */
package com.zomato.library.mediakit.reviews.writeReviewV2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Renders delivery order rows, each reporting its tap to [callback].
 */
class DeliveryOrderRenderer(private val callback: DeliveryOrderItemSnippet.DeliveryRatingCallback?) :
    ViewRenderer(DeliveryOrderItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(DeliveryOrderItemSnippet(parent.context, callback)) {}

    /**
     * An item of another type sets data to null; a later tap on that row then reports nothing.
     */
    override fun bindItem(item: UniversalRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder.itemView as DeliveryOrderItemSnippet).data = item as? DeliveryOrderItemData
    }
}

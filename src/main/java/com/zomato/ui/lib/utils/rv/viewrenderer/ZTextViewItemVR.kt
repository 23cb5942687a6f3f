/*
 * Passes ZTextViewItemRendererData to ZTextViewItemViewHolder.bind; with a null holder, binding
 * does nothing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder

class ZTextViewItemVR(val interaction: Any? = null) {

    fun bindView(item: ZTextViewItemRendererData, holder: ZTextViewItemViewHolder?) {
        holder?.bind(item)
    }
}

/*
 * Writes a renderer item's title data into the child view with id title.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.TextView
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class ZTextViewItemViewHolder(itemView: View, val interaction: Any?) : RendererViewHolder(itemView) {

    fun bind(data: ZTextViewItemRendererData?) {
        // The view is looked up on every bind instead of being cached. With null data, null title
        // data is still passed to ZTextData.create.
        ActivityResolver.setTextData(itemView.findViewById<TextView>(R.id.title), ZTextData.create(type = 22, data = data?.titleData))
    }
}

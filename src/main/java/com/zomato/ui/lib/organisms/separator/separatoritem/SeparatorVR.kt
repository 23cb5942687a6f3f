/*
 * Renders SeparatorItemData in a RecyclerView as a plain full-width View one dp tall.
 * createViewHolder builds that view once, and the binder's setData recolours it and resets its
 * side margins on every bind.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class SeparatorVR : BaseSnippetViewRenderer<SeparatorItemData>(SeparatorItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, dpToPx(1))
        }
        return SnippetViewHolder(view, object : DataBinder<SeparatorItemData> {
            // Null data gives zero margins. The cast to MarginLayoutParams holds because
            // RecyclerView.LayoutParams extends it. Example: sidePadding 16 gives margins 16, 0,
            // 16, 0 in pixels.
            override fun setData(data: SeparatorItemData?) {
                // Falls back to light grey when the data or its colour is null, or when
                // ActivityResolver yields null.
                view.setBackgroundColor(ActivityResolver.getColor(view.context, data?.colorData) ?: Color.LTGRAY)
                (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(data?.sidePadding ?: 0, 0, data?.sidePadding ?: 0, 0)
            }
        })
    }
}

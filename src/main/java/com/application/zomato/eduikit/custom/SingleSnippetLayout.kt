package com.application.zomato.eduikit.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Shows one snippet outside a list, drawn by the renderer of its data's class; hidden without data.
 */
open class SingleSnippetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var renderers: List<ViewRenderer> = emptyList()
    private var holder: RecyclerView.ViewHolder? = null
    private var holderRenderer: ViewRenderer? = null

    fun setViewRendererList(list: List<ViewRenderer>) {
        renderers = list
    }

    fun setData(data: UniversalRvData?) {
        val renderer = data?.let { item -> renderers.firstOrNull { it.modelClass.isInstance(item) } }
        if (data == null || renderer == null) {
            visibility = View.GONE
            return
        }
        if (renderer !== holderRenderer) {
            removeAllViews()
            holder = renderer.createViewHolder(this).also { addView(it.itemView) }
            holderRenderer = renderer
        }
        holder?.let { renderer.bindItem(data, it, emptyList()) }
        visibility = View.VISIBLE
    }
}

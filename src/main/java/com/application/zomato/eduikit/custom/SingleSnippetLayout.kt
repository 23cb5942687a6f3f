package com.application.zomato.eduikit.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

open class SingleSnippetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var renderers: List<ViewRenderer> = emptyList()

    fun setViewRendererList(list: List<ViewRenderer>) {
        renderers = list
    }

    fun initView(data: UniversalRvData?, payload: Any?) {
        removeAllViews()
        data ?: return
        val renderer = renderers.firstOrNull { it.modelClass.isInstance(data) } ?: return
        val holder = renderer.createViewHolder(this)
        addView(holder.itemView)
        renderer.bindItem(data, holder, listOfNotNull(payload))
    }
}

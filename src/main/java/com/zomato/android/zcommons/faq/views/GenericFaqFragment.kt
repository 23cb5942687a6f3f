/*
 * Shows items in a two-span RecyclerView grid whose adapter is built from the renderers a subclass
 * supplies.
 */
package com.zomato.android.zcommons.faq.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Lists FAQ snippets in a grid whose span sizes come from the items themselves. */
open class GenericFaqFragment : Fragment() {

    private var adapter: UniversalAdapter? = null

    /**
     * Subclasses override this to supply renderers; the default supplies none.
     */
    open fun getRenderers(): List<ViewRenderer> = emptyList()

    /**
     * Null until onCreateView has run, and replaced each time the view is created again.
     */
    fun getAdapter(): UniversalAdapter? = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val universalAdapter = UniversalAdapter(getRenderers())
        adapter = universalAdapter
        return RecyclerView(inflater.context).apply {
            // The grid's span provider is built with this fragment; SPAN_COUNT sets the number of
            // columns.
            layoutManager = SpanLayoutConfigGridLayoutManager(context, SPAN_COUNT, spanLayoutConfigGridProvider = FaqAdapterDataProvider(this@GenericFaqFragment))
            this.adapter = universalAdapter
        }
    }

    companion object {
        const val SPAN_COUNT = 2
    }
}

/*
 * A horizontal, scrolling list of pills. Its adapter, made with a pill renderer, is created with
 * the view and attached in init, and setData replaces the adapter's items.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.district.R
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class HorizontalPillView(context: Context) : FrameLayout(context) {

    /**
     * Property initializers and init blocks run in source order, so this is set before init hands
     * it to the list. Assigning a new adapter later does not reach the list.
     */
    var adapter: UniversalAdapter? = UniversalAdapter(listOf(PillRenderer()))

    init {
        addView(ZTouchInterceptRecyclerView(context).apply {
            id = R.id.pillRv
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@HorizontalPillView.adapter
        })
    }

    fun setData(data: HorizontalPillRvData?) {
        // Null data passes null items to the adapter.
        adapter?.setItems(data?.horizontalListItems)
    }
}

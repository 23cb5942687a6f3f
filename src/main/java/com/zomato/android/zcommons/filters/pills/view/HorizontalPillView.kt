package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.district.R
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class HorizontalPillView(context: Context) : FrameLayout(context) {

    var adapter: UniversalAdapter? = null

    init {
        addView(ZTouchInterceptRecyclerView(context).apply { id = R.id.pillRv })
    }

    fun setData(data: HorizontalPillRvData?) {
        adapter?.setItems(data?.horizontalListItems)
    }
}

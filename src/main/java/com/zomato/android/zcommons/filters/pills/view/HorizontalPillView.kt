package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

class HorizontalPillView(context: Context) : FrameLayout(context) {

    init {
        addView(ZTouchInterceptRecyclerView(context).apply { id = R.id.pillRv })
    }
}

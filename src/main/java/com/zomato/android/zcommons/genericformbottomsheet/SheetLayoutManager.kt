package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

// A vertical list that lays its rows out right to left when the callback says so.
class SheetLayoutManager(
    context: Context?,
    private val layoutManagerCallback: LayoutManagerCallback
) : LinearLayoutManager(context) {
    override fun isLayoutRTL(): Boolean = layoutManagerCallback.isLayoutDirectionRTL()
}

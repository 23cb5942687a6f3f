package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

open class BaseViewPagerSnippetView(context: Context) : FrameLayout(context) {

    val viewPager = ViewPager(context).also { addView(it) }

    var currentData: BaseViewPagerSnippetData? = null

    /** Binds the pager to its data: the pages are built again from it. */
    fun setupViewPager(data: BaseViewPagerSnippetData) {
        currentData = data
        viewPager.adapter?.notifyDataSetChanged()
    }
}

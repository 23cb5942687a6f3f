package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

/** The page loader covers the sheet while an action runs; taps on it stop there. */
class PageLoaderClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}

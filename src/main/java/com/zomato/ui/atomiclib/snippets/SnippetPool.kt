package com.zomato.ui.atomiclib.snippets

import android.view.View

/**
 * Keeps snippet views for reuse across a page's lists, by view type; the page releases them when it
 * goes.
 */
object SnippetPool {

    private val pool = HashMap<Int, ArrayList<View>>()

    @JvmStatic
    fun release() {
        pool.clear()
    }
}

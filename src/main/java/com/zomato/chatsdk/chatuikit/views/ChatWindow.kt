/*
 * A frame layout wrapping a RecyclerView with a vertical linear layout manager; scroll moves the
 * list to the adapter's last position.
 */
package com.zomato.chatsdk.chatuikit.views

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

// The chat window's message list; scroll brings the newest message into view.
class ChatWindow(context: Context) : FrameLayout(context) {

    val recyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        addView(it)
    }

    fun scroll(type: ScrollType) {
        // A missing adapter counts as zero items, so last is -1 and the scroll is skipped; with 10
        // items it targets position 9.
        val last = (recyclerView.adapter?.itemCount ?: 0) - 1
        if (last < 0) return
        when (type) {
            ScrollType.BETTER_SMOOTH -> recyclerView.smoothScrollToPosition(last)
        }
    }
}

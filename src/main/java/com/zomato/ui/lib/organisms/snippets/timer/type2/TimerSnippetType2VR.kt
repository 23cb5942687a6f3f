/*
 * TimerView is both the row's TextView and its DataBinder. setData stores the item, shows its
 * title and starts one tick; each tick posts itself again a second later until the count cannot be
 * parsed or reaches 0.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/**
 * Renders a TimerSnippetDataType2 whose title is the seconds left. The count goes down once a
 * second while the host is resumed, and is written back to the title, where the form reads it.
 */
class TimerSnippetType2VR(
    private val interaction: Any?,
    private val lifecycleObserver: ZLifecycleObserver
) : BaseSnippetViewRenderer<TimerSnippetDataType2>(TimerSnippetDataType2::class.java) {

    class TimerView(parent: ViewGroup, private val lifecycleObserver: ZLifecycleObserver) : TextView(parent.context), DataBinder<TimerSnippetDataType2> {
        private var data: TimerSnippetDataType2? = null
        private val tick = object : Runnable {
            override fun run() {
                val title = data?.timerData?.title ?: return
                // A title that is null or not a whole number, such as "1:30", or a count of 0 or
                // less ends the ticks, because no further post is made.
                val seconds = title.text?.toIntOrNull() ?: return
                if (seconds <= 0) return
                // A null lifecycle state counts as resumed, since only an explicit false skips the
                // step; while the host is paused the count holds but ticks keep running each
                // second.
                if (lifecycleObserver.currentState?.isAtLeast(Lifecycle.State.RESUMED) != false) {
                    title.text = (seconds - 1).toString()
                    text = title.text
                }
                postDelayed(this, 1000L)
            }
        }

        init {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        override fun setData(data: TimerSnippetDataType2?) {
            this.data = data
            text = data?.timerData?.title?.text
            // Removing the pending tick before posting keeps one tick per view; without it,
            // binding twice would take the count from 10 to 8 in one second.
            removeCallbacks(tick)
            postDelayed(tick, 1000L)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TimerView(parent, lifecycleObserver)
        return SnippetViewHolder(view, view)
    }
}

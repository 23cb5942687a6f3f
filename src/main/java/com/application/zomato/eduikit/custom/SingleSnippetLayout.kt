/*
 * Hosts a single snippet inside a FrameLayout. The snippet's view holder is chosen by matching the
 * data against a list of renderers. The renderer list must be set before data arrives. Each bind
 * reuses the cached holder when the same renderer instance matches again, and otherwise replaces
 * the child view with a new holder. Media control searches the bound views for a playable media
 * view.
 */
package com.application.zomato.eduikit.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.eduikit.base.PlayableMediaView
import com.quavaren.snippetregistrykt.protos.MediaType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Shows one snippet: the renderer whose model class matches the data builds and binds its view.
 */
open class SingleSnippetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Empty until setViewRendererList runs; while it stays empty, any data hides this layout.
     */
    private var renderers: List<ViewRenderer> = emptyList()
    /**
     * The holder and the renderer that created it are kept together, so the holder is only reused
     * with that renderer.
     */
    private var holder: RecyclerView.ViewHolder? = null
    private var holderRenderer: ViewRenderer? = null

    /**
     * Set on every bind, even when nothing matches and the layout is hidden.
     */
    var currentData: UniversalRvData? = null
        private set

    fun setViewRendererList(list: List<ViewRenderer>) {
        renderers = list
    }

    fun setData(data: UniversalRvData?) = initView(data, null)

    interface UpdateCallback {
        fun onUpdated()
    }

    /** Fades the snippet out, binds [data], fades it back in and then tells [callback]. */
    fun updateWithAnimation(data: UniversalRvData?, callback: UpdateCallback?) {
        // Fades to transparent over 150 ms, binds while invisible, then fades back in over 150 ms;
        // the callback runs only after the fade-in ends, 300 ms in total.
        animate().alpha(0f).setDuration(150).withEndAction {
            initView(data, null)
            animate().alpha(1f).setDuration(150).withEndAction { callback?.onUpdated() }.start()
        }.start()
    }

    fun initView(data: UniversalRvData?, payload: Any?) {
        currentData = data
        // The first renderer whose model class accepts the data wins, so the order of the list
        // decides between renderers that could both match.
        val renderer = data?.let { item -> renderers.firstOrNull { it.modelClass.isInstance(item) } }
        if (data == null || renderer == null) {
            visibility = View.GONE
            return
        }
        // Reuses the cached holder only when the same renderer instance matches. Otherwise it
        // creates a holder, clears the old child, detaches the new item view from any parent so
        // addView does not reject it, and caches both.
        val current = holder.takeIf { renderer === holderRenderer } ?: renderer.createViewHolder(this).also {
            removeAllViews()
            (it.itemView.parent as? ViewGroup)?.removeView(it.itemView)
            addView(it.itemView)
            holder = it
            holderRenderer = renderer
        }
        // A null payload becomes an empty list, so the renderer does a full bind rather than a
        // partial one.
        renderer.bindItem(data, current, listOfNotNull(payload))
        visibility = View.VISIBLE
    }

    private fun media(): PlayableMediaView? {
        // Depth-first search: it checks a view, then each child in order, and returns the first
        // playable media view it finds.
        fun find(view: View): PlayableMediaView? =
            view as? PlayableMediaView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
        return children.firstNotNullOfOrNull { find(it) }
    }

    /**
     * Null when the bound snippet holds no playable media view; play and pause then do nothing.
     */
    fun getMediaType(): MediaType? = media()?.getMediaType()

    fun playMedia() {
        media()?.play()
    }

    fun pauseMedia() {
        media()?.pause()
    }
}

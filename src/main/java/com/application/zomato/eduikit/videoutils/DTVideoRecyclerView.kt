/*
 * A RecyclerView that hosts Playable item views and chooses which of them play, using the same
 * scheme as DTContainer. Attached Playable children are filtered by canPlay, VideoSelectorImpl
 * picks the selection, and applySelection plays selected children and stops the rest. Unlike
 * DTContainer, play only reapplies the stored selection. The selection is recomputed when the
 * scroll state becomes 0, when disableVideos is cleared, and half a second after any adapter
 * change. The lifecycle owner must be supplied through setLifecycleOwner; until then only a parent
 * PlayerHost can make canChildPlay true.
 */
package com.application.zomato.eduikit.videoutils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.eduikit.base.LifecycleAware
import com.application.zomato.eduikit.base.MediaListener
import com.application.zomato.eduikit.videoutils.selector.VideoSelectorImpl
import com.quavaren.snippetregistrykt.protos.MediaType
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

class DTVideoRecyclerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTouchInterceptRecyclerView(ctx, attrs, defStyleAttr), LifecycleAware, PlayerHost, LifecycleEventObserver {

    private val children: LinkedHashSet<Playable> = LinkedHashSet()
    private val videoSelector = VideoSelectorImpl()
    private var selectedChildren: List<Playable> = ArrayList()
    private var playableChildren: ArrayList<Playable> = ArrayList()

    override val ctx: Context = ctx
    override val attrs: AttributeSet? = attrs
    override val defStyleAttr: Int = defStyleAttr
    override val mediaType: MediaType? = null
    override val viewForArea: View = this
    private var playerHost: PlayerHost? = null
    /**
     * Setting true stops the current selection. Setting false recomputes the selection and applies
     * it at once, without waiting for a scroll or an adapter change.
     */
    var disableVideos: Boolean = false
        set(value) {
            field = value
            if (value) {
                stop()
            } else {
                refreshPlayable()
                applySelection()
            }
        }
    private var lifecycleOwner: LifecycleOwner? = null

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Detaching from the previous owner first keeps a replaced owner's lifecycle events from
        // driving playback.
        this.lifecycleOwner?.lifecycle?.removeObserver(this)
        this.lifecycleOwner = lifecycleOwner
        this.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun getPlayerHost(): PlayerHost? {
        return playerHost
    }

    override fun setPlayerHost(host: PlayerHost?) {
        playerHost = host
    }

    override fun canChildPlay(child: Playable): Boolean {
        return selectedChildren.contains(child) && ((playerHost == null
                && lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true)
                || playerHost?.canChildPlay(this) == true)
    }

    fun applySelection() {
        // While videos are disabled this is skipped, so play, scroll state 0 and delayed refreshes
        // start nothing. Calls to stop still run.
        if (disableVideos) return
        for (child in children) {
            if (selectedChildren.contains(child)) {
                child.play()
            } else {
                child.stop()
            }
        }
    }

    fun refreshPlayable() {
        // Both lists are replaced rather than updated, so prepare, release, stop and canChildPlay
        // all use the result of the latest refresh until the next one.
        playableChildren = children.filter(Playable::canPlay) as ArrayList<Playable>
        selectedChildren = videoSelector.select(playableChildren)
    }

    override fun canPlay(): Boolean {
        return true
    }

    override fun onChildAttachedToWindow(child: View) {
        // Children are registered here but not selected, so they stay stopped until a later
        // refresh selects them.
        if (child is Playable) {
            child.stop()
            children.add(child)
            child.setPlayerHost(this)
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        if (child is Playable) {
            children.remove(child)
            child.setPlayerHost(null)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (playerHost == null) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // prepare uses playableChildren from the last refresh. play does not refresh
                    // here, so a resume plays the stored selection.
                    prepare()
                    play()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    stop()
                    release()
                }

                else -> {
                    //do nothing
                }
            }
        }
    }

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    /**
     * Applies the last selection without recomputing it. onScrollStateChanged(0) and scheduleRefresh refresh first.
     */
    override fun play() {
        if (playerHost?.canChildPlay(this) != false) {
            applySelection()
        }
    }

    override fun onHostResume() {
        play()
    }

    override fun onHostPause() {
    }

    override fun release() {
        // Acts on every playable child from the last refresh, including those that were not
        // selected.
        for (child in playableChildren) {
            child.release()
        }
    }

    override fun prepare() {
        for (child in playableChildren) {
            child.prepare()
        }
    }

    override fun stopPlayback() {
        stop()
    }

    override fun stop() {
        for (child in selectedChildren) {
            child.stop()
        }
    }

    // State 0 refreshes the selection and plays it, states 1 and 2 stop it
    override fun onScrollStateChanged(state: Int) {
        when (state) {
            0 -> {
                refreshPlayable()
                play()
            }
            1 -> stop()
            2 -> stop()
        }
    }

    override fun setMediaListener(listener: MediaListener) {
        // No-op
    }

    private val adapterObserver = object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Every kind of adapter change, including a full dataset change, schedules the same
            // delayed refresh.
            scheduleRefresh()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            scheduleRefresh()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            scheduleRefresh()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            scheduleRefresh()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            scheduleRefresh()
        }

        override fun onStateRestorationPolicyChanged() {
            scheduleRefresh()
        }
    }

    private var observedAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null

    override fun setAdapter(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?) {
        // The old adapter is unregistered before it is replaced, so its changes no longer schedule
        // refreshes for this view.
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        observedAdapter = null
        super.setAdapter(adapter)
        adapter?.let {
            it.registerAdapterDataObserver(adapterObserver)
            observedAdapter = it
        }
    }

    private fun scheduleRefresh() {
        // Runs 500 ms after each notification, once per notification, so three quick inserts post
        // three refreshes. disableVideos is checked when the runnable runs, not when it is posted.
        postDelayed({
            if (!disableVideos) {
                refreshPlayable()
                applySelection()
            }
        }, 500)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}

/*
 * Hosts Playable child views and decides which of them play, following the activity lifecycle or,
 * when nested, a parent PlayerHost. Children register when attached to the window, are stopped at
 * once and get this container as their host. On each play, the attached children are filtered by
 * canPlay, a VideoSelectorImpl picks the selection, and selected children play while the rest
 * stop. Activity resume and pause drive prepare, play, stop and release only while no parent host
 * is set. Once a parent host is set, its calls drive playback.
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
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.utils.ContextActivityFinder

class DTContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Container(ctx, attrs, defStyleAttr), LifecycleAware, PlayerHost, LifecycleEventObserver {

    /**
     * Insertion-ordered, so the selector and the play loop see children in attach order, and a
     * re-attached child is not added twice.
     */
    private val children: LinkedHashSet<Playable> = LinkedHashSet()
    private val videoSelector = VideoSelectorImpl()
    private var selectedChildren: List<Playable> = ArrayList()
    private var playableChildren: ArrayList<Playable> = ArrayList()

    override val ctx: Context = ctx
    override val attrs: AttributeSet? = attrs
    override val defStyleAttr: Int = defStyleAttr
    override val mediaType: MediaType? = null
    override val viewForArea: View = this
    private val lifecycleOwner = ContextActivityFinder.findActivity(ctx) as? LifecycleOwner
    private var playerHost: PlayerHost? = null

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun getPlayerHost(): PlayerHost? {
        return playerHost
    }

    override fun setPlayerHost(host: PlayerHost?) {
        playerHost = host
    }

    override fun canChildPlay(child: Playable): Boolean {
        // Example: a selected child with no parent host is allowed only while the activity is at
        // least resumed. With a parent host set, the parent's answer replaces the lifecycle check.
        // A child outside the last selection is always refused.
        return selectedChildren.contains(child) && ((playerHost == null
                && lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true)
                || playerHost?.canChildPlay(this) == true)
    }

    override fun canPlay(): Boolean {
        return true
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        if (child is Playable) {
            // The child starts out stopped, and only a later play call can start it.
            child.stop()
            children.add(child)
            child.setPlayerHost(this)
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        if (child is Playable) {
            children.remove(child)
            child.setPlayerHost(null)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (playerHost == null) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // prepare acts on the list from the last refresh, and that refresh happens
                    // inside play, so the first resume prepares nothing.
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

    override fun play() {
        // A null parent host compares unequal to false, so a top-level container always goes
        // ahead.
        if (playerHost?.canChildPlay(this) != false) {
            refreshPlayable()
            for (child in children) {
                if (selectedChildren.contains(child)) child.play() else child.stop()
            }
        }
    }

    override fun stop() {
        // Only selected children need stopping here, because play has already stopped every other
        // child.
        for (child in selectedChildren) {
            child.stop()
        }
    }

    override fun prepare() {
        for (child in playableChildren) {
            child.prepare()
        }
    }

    override fun release() {
        for (child in playableChildren) {
            child.release()
        }
    }

    override fun setMediaListener(listener: MediaListener) {
        // No-op
    }

    private fun refreshPlayable() {
        playableChildren = children.filter(Playable::canPlay) as ArrayList<Playable>
        selectedChildren = videoSelector.select(playableChildren)
    }

    override fun stopPlayback() {
        stop()
    }

    override fun onHostPause() {
    }

    override fun onHostResume() {
        play()
    }

    // State 0 starts playback, states 1 and 2 stop it
    override fun onScrollStateChanged(state: Int) {
        when (state) {
            0 -> play()
            1 -> stop()
            2 -> stop()
        }
    }

    companion object
}

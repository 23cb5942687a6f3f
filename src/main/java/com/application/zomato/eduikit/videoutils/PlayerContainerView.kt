package com.application.zomato.eduikit.videoutils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.utils.ContextActivityFinder

// this is the generic playable view, which plays or stops the video
// depending on lifecycle of the activity host, and the player host
abstract class PlayerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Playable, PlayerHost, LifecycleEventObserver {
    abstract val layoutId: Int

    /**
     * Null when the context's activity is not a LifecycleOwner; a root container then never
     * reports canChildPlay as true.
     */
    val lifecycleOwner: LifecycleOwner? = ContextActivityFinder.findActivity(context) as? LifecycleOwner

    /*
    The playerHost, in this case will be filled by the parent's playerContainer, if any, else
    the lifecycle of container activity (i.e.lifecycleOwner) will be used to determine the canPlay
    status
     */
    private var playerHost: PlayerHost? = null

    val player: Playable?
    abstract fun getDTPlayer(): Playable?

    init {
        // Inflated before getDTPlayer() runs, so the player can come from the inflated layout.
        LayoutInflater.from(context).inflate(
            layoutId, this, true
        )
        // Fetched once and kept; setPlayerHost(this) routes the player's canChildPlay queries to
        // this view.
        player = getDTPlayer()
        player?.setPlayerHost(this)
    }

    open fun getPlayerHost(): PlayerHost? {
        return playerHost
    }

    /*
    this is the call-back of parent, and parent will provide this status for the player
     */
    override fun canChildPlay(child: Playable): Boolean {
        // Only the outermost container checks the activity: it allows play when the activity is at
        // least RESUMED.
        if (getPlayerHost() == null) {
            return lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false
        }

        // Asks on behalf of this container, not the child, so every level up the chain must agree.
        return getPlayerHost()?.canChildPlay(this) ?: false
    }

    override fun canPlay(): Boolean {
        return player?.canPlay() ?: false
    }

    override fun stop() {
        player?.stop()
    }

    override fun play() {
        val host = getPlayerHost()
        // With no host this plays without checking the lifecycle; onStateChanged calls it only on
        // ON_RESUME.
        if (host == null || host.canChildPlay(this)) {
            player?.play()
        }
    }

    override fun release() {
        player?.release()
    }

    override fun prepare() {
        player?.prepare()
    }

    override val viewForArea: View?
        get() = getDTPlayer()?.viewForArea

    /**
     * Nested containers ignore lifecycle events so only the parent drives play and stop.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // let's get the updates from the parent-container, if available
        if (getPlayerHost() != null) return
        // if no parent player container, accept life-cycle events
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                play()
            }

            Lifecycle.Event.ON_PAUSE -> {
                stop()
            }

            else -> {}
        }
    }

    override fun setPlayerHost(host: PlayerHost?) {
        playerHost = host
    }
}

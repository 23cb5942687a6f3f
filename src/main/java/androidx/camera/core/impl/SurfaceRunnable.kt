/*
 * Dispatches on kind. Kind 0 calls get() on a DeferrableSurface's e and then reports the surface
 * as terminated. Kind 1 passes the target to AFc1wSDK.d. Kind 2 hides a ZPayDiningStatusFragment's
 * overlay and posts a follow-up to its animation container. Kind 3 redraws an indicator view, and
 * any other kind calls CrystalVideoSnippetType1.runDelayedAction.
 */
package androidx.camera.core.impl

import android.view.View
import androidx.camera.core.y0
import com.appsflyer.internal.AFc1wSDK
import com.application.zomato.eduikit.youtubeplayer.PostedRunnable
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.data.overflowindicator.DashLongIndicatorProvider
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class SurfaceRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * The name argument is not used; the surface becomes the target, with kind 0.
     */
    constructor(name: String, b: DeferrableSurface) : this(b,0){

    }

    override public fun run(){
        val target: Any = this.target
        val kind = this.kind
        when (kind) {
            0 -> {
                val surface = target as DeferrableSurface
                try {
                    surface.e.get()
                    var local  = 0;
                    // h is decremented atomically, and the resulting value is passed to e together
                    // with g's current value.
                    local =  DeferrableSurface.h.decrementAndGet()
                    surface.e(local, DeferrableSurface.g.get(), "Surface terminated")
                } catch (e: Exception) {
                    surface.toString()
                    y0.b("DeferrableSurface")
                    // Any exception from the get or the report is rethrown as an
                    // IllegalArgumentException wrapping it, with the message built while holding
                    // surface.a.
                    synchronized(surface.a) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, surface.c, surface.b
                        )
                        throw IllegalArgumentException(message, e)
                    }
                }
            }
            1 -> {
                AFc1wSDK.d(target as AFc1wSDK)
            }
            2 -> {
                val fragment = target as ZPayDiningStatusFragment
                val overlayView = fragment.overlayView
                if (overlayView != null) {
                    overlayView.visibility = View.INVISIBLE
                }
                val animationContainer = fragment.animationContainer
                if (animationContainer != null) {
                    // View.post queues the PostedRunnable on the container's message queue, so
                    // kind 1 runs after this runnable returns rather than immediately.
                    animationContainer.post(PostedRunnable(fragment, 1))
                }
            }
            3 -> {
                val provider = target as DashLongIndicatorProvider;
                val indicatorView = provider.indicatorView
                    if (indicatorView != null) {
                        indicatorView.invalidate()
                    }
            }
            else -> {
                CrystalVideoSnippetType1.runDelayedAction((target as CrystalVideoSnippetType1))
            }
        }
    }
}

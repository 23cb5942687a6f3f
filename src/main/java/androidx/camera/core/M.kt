/*
 * Runs one of four deferred actions on a single untyped target, chosen by an integer. The actions
 * are: taking a pending value on a K, signalling media start, running a dining search, or
 * auto-hiding video controls.
 */
package androidx.camera.core

import com.application.zomato.eduikit.base.MediaListener
import com.application.zomato.eduikit.spotlightsnippet.type5.MediaStubView
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAlphaHandler

/**
 * Runs one of several deferred actions, selected by [a].
 */
class M(o: Any?, i: Int) : Runnable {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    override fun run() {
        when (a) {
            0 -> {
                val k = b as K
                // Under lock g, i is cleared and the pending h is taken at most once. h is nulled
                // before e is called, so anything that reads h during e finds it already empty.
                synchronized(k.g) {
                    k.i = null
                    val pending: s0? = k.h
                    if (pending != null) {
                        k.h = null
                        k.e(pending)
                    }
                }
                return
            }
            1 -> {
                val view = b as MediaStubView
                val listener: MediaListener? = view.mediaListener
                if (listener != null) {
                    listener.onMediaStart()
                }
                return
            }
            2 -> {
                val fragment = b as DiningSearchV14Fragment
                fragment.performSearch()
                return
            }
            else -> {
                val viewModel = b as VideoAllControlsType1VM
                // Controls hide only when autoHideControls is set. The visibility flag changes
                // first, observers are notified next, and finally the alpha handler is driven to
                // 0.
                if (viewModel.autoHideControls) {
                    viewModel.isControlsVisible = false
                    viewModel.notifyControlsVisibilityChanged()
                    val alphaHandler: ControlsAlphaHandler? = viewModel.getControlsAlphaHandler()
                    if (alphaHandler != null) {
                        alphaHandler.onAlphaChanged(0.0f)
                    }
                }
                return
            }
        }
    }
}

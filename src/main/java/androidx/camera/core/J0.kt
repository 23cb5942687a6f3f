/*
 * Runs one of five deferred actions on a single untyped target, chosen by an integer. The actions
 * are: closing a reader's resources once, calling b() on the target, marking a location repository
 * loaded, applying a masthead's pending update, or forwarding a list-action click.
 */
package androidx.camera.core

import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VH
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView

/**
 * Runs one of several deferred actions, selected by [a].
 */
class J0(o: Any?, i: Int) : Runnable {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    override fun run() {
        when (a) {
            0 -> {
                val reader = b as L0
                synchronized(reader.i) {
                    // The j flag is read and set under lock i, which makes closing idempotent. A
                    // second run finds j true and releases nothing again.
                    if (!reader.j) {
                        reader.k.close()
                        reader.l.release()
                        reader.p.a()
                        reader.j = true
                    }
                }
                return
            }
            1 -> {
                (b as com.google.firebase.installations.d_2).b()
                return
            }
            2 -> {
                val repo = b as ConfirmLocationRepo
                // postValue lets this state be set from any thread, and observers receive it on
                // the main thread.
                repo.loadStateLiveData.postValue(LoadState.LOADED)
                return
            }
            3 -> {
                MastHeadScratchCardType1VH.runPendingUpdate(b as MastHeadScratchCardType1VH)
                return
            }
            else -> {
                val view = b as ZHorizontalListActionView
                val interaction: ZHorizontalListActionView.Interaction? = view.interaction
                if (interaction != null) {
                    interaction.onHorizontalListActionClicked(view.currentData)
                }
                return
            }
        }
    }
}

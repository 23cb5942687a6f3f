/*
 * Runnable that picks one of six actions on target by kind: notifying each session in a set,
 * finishing one pending flush, a renderer step, posting variable-change callbacks to the UI
 * thread, finishing an activity, or pressing a card. Private members are reached through Java
 * reflection by name, so a renamed member fails only at run time with NoSuchFieldException or
 * NoSuchMethodException.
 */
package androidx.camera.camera2.internal

import app.rive.runtime.kotlin.renderers.Renderer
import com.clevertap.android.sdk.Utils
import com.clevertap.android.sdk.variables.callbacks.VariablesChangedCallback
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardType3Snippet
import java.util.ArrayList
import java.util.LinkedHashSet

class k0(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Each session is passed to the object returned by its own b, in the set's insertion
            // order.
            0 -> (target as LinkedHashSet<SynchronizedCaptureSession>).forEach { it.b().j(it) }
            1 -> (target as androidx.media3.exoplayer.video.CompositingVideoSinkProvider).also {
                // c_2 is media3's CompositingVideoSinkProvider; l and d are its private
                // pendingFlushCount and videoFrameRenderControl (a is its flush), reached by reflection.
                fun field(name: String) = it.javaClass.getDeclaredField(name).apply { isAccessible = true }
                // Counts down one pending flush; e.g. 2 becomes 1 and nothing more happens, while
                // 1 becomes 0 and flushes the render control.
                field("pendingFlushCount").setInt(it, field("pendingFlushCount").getInt(it) - 1)
                if (field("pendingFlushCount").getInt(it) <= 0) {
                    // A count below zero throws, with the count as the message, before any flush.
                    if (field("pendingFlushCount").getInt(it) < 0) {
                        throw IllegalStateException("" + field("pendingFlushCount").getInt(it))
                    }
                    val control = field("videoFrameRenderControl").get(it)
                    control.javaClass.getDeclaredMethod("flush").apply { isAccessible = true }.invoke(control)
                }
            }
            2 -> Renderer.b(target as Renderer)
            3 -> (target as com.clevertap.android.sdk.variables.CTVariables).also { variables ->
                // a_2 is CleverTap's CTVariables; b and c are its private variablesChangedCallbacks
                // and oneTimeVariablesChangedCallbacks, reached by reflection; Utils.j is runOnUiThread.
                fun callbacks(name: String) = variables.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(variables) as MutableList<VariablesChangedCallback>
                // The loop runs under the list's own monitor, so a writer that locks the same list
                // waits until every callback has been posted.
                synchronized(callbacks("variablesChangedCallbacks")) {
                    (callbacks("variablesChangedCallbacks") as ArrayList<VariablesChangedCallback>).forEach {
                        Utils.runOnUiThread(it)
                    }
                }
                synchronized(callbacks("oneTimeVariablesChangedCallbacks")) {
                    (callbacks("oneTimeVariablesChangedCallbacks") as ArrayList<VariablesChangedCallback>).forEach { Utils.runOnUiThread(it) }
                    // One-time callbacks are cleared under the same lock right after they are
                    // posted, so each is posted once.
                    callbacks("oneTimeVariablesChangedCallbacks").clear()
                }
            }
            4 -> (target as FullPageAnimationActivity).also {
                val notFinishing = !it.isFinishing
                // Only an activity that is neither destroyed nor finishing is finished, so a
                // repeated run does not call finish again.
                if (!it.isDestroyed and notFinishing) {
                    it.finish()
                }
            }
            else -> (target as ResCardType3Snippet).isPressed = true
        }
    }
}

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
            0 -> (target as LinkedHashSet<SynchronizedCaptureSession>).forEach { it.b().j(it) }
            1 -> (target as androidx.media3.exoplayer.video.c_2).also {
                // Fires d.a() only when the count reaches exactly zero, e.g. 1 becomes 0; 0
                // becomes -1 and throws with the count as message.
                if (--it.l <= 0) {
                    if (it.l < 0) {
                        throw IllegalStateException("" + it.l)
                    }
                    it.d.a()
                }
            }
            2 -> Renderer.b(target as Renderer)
            3 -> (target as com.clevertap.android.sdk.variables.a_2).also { variables ->
                synchronized(variables.b) {
                    (variables.b as ArrayList<VariablesChangedCallback>).forEach {
                        Utils.j(it)
                    }
                }
                synchronized(variables.c) {
                    (variables.c as ArrayList<VariablesChangedCallback>).forEach { Utils.j(it) }
                    variables.c.clear()
                }
            }
            4 -> (target as FullPageAnimationActivity).also {
                val notFinishing = !it.isFinishing
                // Finishes only a live activity that is not already finishing, so a second run
                // does nothing.
                if (!it.isDestroyed and notFinishing) {
                    it.finish()
                }
            }
            else -> (target as ResCardType3Snippet).isPressed = true
        }
    }
}

/*
 * Adapts one captured object to three callbacks, each casting a to the type it needs, so an
 * instance serves only the callback matching what it was built with. The callbacks forward the
 * player's playing state to a listener, pad a fragment's root view for insets, and tie a future to
 * CameraX shutdown.
 */
package androidx.camera.core

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.quavaren.webkit.dtwebview.DtWebViewFragment

class p(@JvmField val a: Any?) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any>, OnApplyWindowInsetsListener {
    override fun invoke(invoke: Any) {
        invoke as Player.Listener
        invoke.onIsPlayingChanged((a as androidx.media3.exoplayer.t0).k())
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = a as DtWebViewFragment
        val insets = windowInsets.getInsets(7)
        val root = fragment.binding?.root
        if (root != null) {
            root.setPadding(0, insets.top, 0, insets.bottom)
        }
        return windowInsets
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cameraX = a as CameraX
        synchronized(CameraX.m) {
            // Under the CameraX.m lock, the completer is handed to a q listener registered on
            // CameraX.p, and the returned string serves as the future's debug tag.
            CameraX.p.addListener(q(cameraX, completer), androidx.camera.core.impl.utils.executor.a_2.a())
            return "CameraX shutdown"
        }
    }
}

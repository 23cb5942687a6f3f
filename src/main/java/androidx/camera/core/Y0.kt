/*
 * Runnable that runs one of three actions chosen by its type code, casting target and argument to
 * match. Code 0 passes a consumer an h_2 built from 3 and a Surface, code 1 runs helper b on a
 * view under the crash shield, and any other code reports a player error to every listener. A
 * mismatched pairing throws ClassCastException.
 */
package androidx.camera.core

import android.view.Surface
import android.view.View
import android.widget.EditText
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.facebook.appevents.aam.e_2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class Y0(val type: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as androidx.core.util.Consumer<h_2>).accept(
                h_2(3, argument as Surface)
            )
            1 -> {
                val view = target as View
                val helper = argument as e_2
                // Views that are not EditText are ignored, and any throwable goes to
                // CrashShieldHandler rather than the caller.
                if (!CrashShieldHandler.isObjectCrashing(e_2::class.java)) {
                    try {
                        if (view is EditText) {
                            helper.b(view)
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, e_2::class.java)
                    }
                }
            }
            else -> {
                val webPlayer = target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d_2
                val error = argument as PlayerConstants.PlayerError
                // Every listener gets the same instance and error, in list order.
                for (listener in webPlayer.a.listeners) {
                    listener.onError(webPlayer.a.getInstance(), error)
                }
            }
        }
    }
}

package androidx.media3.exoplayer.source.ads

import androidx.media3.exoplayer.source.H
import kotlinx.coroutines.channels.l_2
import kotlinx.coroutines.channels.q

/** [a] picks which action [run] performs on the objects held in [b] and [c]. */
class e_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val listener = b as AdsMediaSource.b_2
                listener.`this$0`.javaClass
                (c as H.b_2).b
                throw NullPointerException()
            }
            else -> {
                // Any a other than 0 needs b as a q and c as an a_2. A mismatch throws
                // ClassCastException before l_2.c runs.
                @Suppress("UNCHECKED_CAST")
                val scope = b as q<Any?>
                val update = c as com.google.firebase.remoteconfig.a_2
                l_2.c(scope, update)
            }
        }
    }
}

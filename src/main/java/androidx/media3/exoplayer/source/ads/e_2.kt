package androidx.media3.exoplayer.source.ads

import androidx.media3.exoplayer.source.MaskingMediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/** [a] picks which action [run] performs on the objects held in [b] and [c]. */
class e_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                // The listener is AdsMediaSource's private prepare listener: its source is reached by
                // reflection.
                val listener = b as MaskingMediaPeriod.PrepareListener
                listener.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(listener)!!.javaClass
                (c as MediaSource.MediaPeriodId).adGroupIndex
                throw NullPointerException()
            }
            else -> {
                // Any a other than 0 needs b as a ProducerScope and c as an a_2. A mismatch throws
                // ClassCastException before the update is sent.
                @Suppress("UNCHECKED_CAST")
                val scope = b as ProducerScope<Any?>
                val update = c as com.google.firebase.remoteconfig.a_2
                scope.trySendBlocking(update)
            }
        }
    }
}

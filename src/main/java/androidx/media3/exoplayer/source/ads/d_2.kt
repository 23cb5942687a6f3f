package androidx.media3.exoplayer.source.ads

import androidx.media3.exoplayer.source.MaskingMediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import com.zomato.library.locations.search.ui.LocationSearchActivity
import java.io.IOException

/** [a] picks which action [run] performs on the objects held in [b] and [c]. */
class d_2 : Runnable {
    @JvmField val a: Int
    @JvmField val b: Any?
    @JvmField val c: Any?

    constructor(listener: MaskingMediaPeriod.PrepareListener?, target: MediaSource.MediaPeriodId?, error: IOException?) {
        // The error argument is not stored.
        a = 0
        b = listener
        c = target
    }

    constructor(activity: LocationSearchActivity?, runnable: Runnable?) {
        a = 1
        b = activity
        c = runnable
    }

    override fun run() {
        // Each constructor sets a, so only 0 and 1 occur here, and the else branch always holds an
        // activity and a Runnable.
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
                val activity = b as LocationSearchActivity
                val runnable = c as Runnable
                // Skip the action once the activity is going away
                if (!activity.isFinishing) {
                    // The runnable is run inline, on the thread that runs this object.
                    runnable.run()
                }
            }
        }
    }
}

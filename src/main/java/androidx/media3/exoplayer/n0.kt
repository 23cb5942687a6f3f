/*
 * Runnable whose kind selects one of five actions on target and payload. The actions are: calling
 * l() on a listener with a Pair of an Int and a period id, passing decoder counters to W(),
 * queuing a TaskRunnable through a firestore remote object, sending an error metric through
 * Jumbo.sendEvent, or sizing icon text from an image's height.
 */
package androidx.media3.exoplayer

import android.util.Pair
import androidx.media3.exoplayer.source.MediaSource
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

internal class n0(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val listener = (target as s0.a_2).`this$0`.h
                val pair = payload as Pair<*, *>
                listener.l(pair.first as Int, pair.second as MediaSource.MediaPeriodId?)
            }
            1 -> (target as androidx.media3.exoplayer.audio.t.a_2).b.W(payload as DecoderCounters)
            2 -> {
                val firestoreRemote = target as com.google.firebase.firestore.remote.h_2
                // The new TaskRunnable wraps the same remote object and the payload; it is handed
                // to firestoreRemote.a.a rather than run here.
                val task = androidx.media3.exoplayer.audio.TaskRunnable(1, firestoreRemote, payload as io.grpc.android.b_2.a_2)
                firestoreRemote.a.a(task)
            }
            3 -> {
                val metric = target as AppErrorMetric
                val value = payload as String
                // A failure while sending is logged through Jumbo.logException and not rethrown,
                // so run() does not fail for this kind.
                try {
                    Jumbo.sendEvent("app_error_metrics", JumboHelper.toEventData(metric), value, false)
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            else -> (target as ZIconFontTextView).setTextSize(0, ((payload as ZRoundedImageView).height / 5).toFloat())
        }
    }
}

package androidx.media3.exoplayer.audio

import android.media.AudioTrack
import android.os.Handler
import androidx.media3.common.util.ConditionVariable
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import kotlin.jvm.internal.Ref

/**
 * kind picks how the five fields are cast: kind 0 releases an AudioTrack, and any other kind
 * pushes payload updates to an adapter.
 */
class AudioReleaseRunnable(
  @JvmField val playbackRunnable: Any?,
  @JvmField val pendingCallback: Any?,
  @JvmField val spyProviderService: Any?,
  @JvmField val pendingCallback2: Any?,
  @JvmField val conditionVariable: Any?,
  @JvmField val kind: Int,
) : Runnable {

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val audioTrack = playbackRunnable as AudioTrack?
        val listener = pendingCallback as AudioSink.Listener?
        val handler = spyProviderService as Handler?
        val audioTrackConfig = pendingCallback2 as AudioSink.AudioTrackConfig?
        val releasedCondition = conditionVariable as ConditionVariable?
        try {
          // Flush runs before release so queued audio is dropped.
          audioTrack!!.flush()
          audioTrack.release()
        } finally {
          // The finally block still notifies the listener, opens the condition and lowers the count if flush
          // or release throws. The post happens only while the handler's thread is alive.
          if (listener != null && handler!!.looper.thread.isAlive) {
            handler.post(PlaybackRunnable(0, listener, audioTrackConfig))
          }
          releasedCondition!!.open()
          // The release lock, count and executor are private statics of media3: reached by reflection.
          fun field(name: String) = DefaultAudioSink::class.java.getDeclaredField(name).apply { isAccessible = true }
          synchronized(field("releaseExecutorLock").get(null)) {
            // Under the release lock, the last pending release shuts down the executor and clears it, e.g. a
            // count of 1 drops to 0.
            val pendingReleaseCount = field("pendingReleaseCount").getInt(null) - 1
            field("pendingReleaseCount").setInt(null, pendingReleaseCount)
            if (pendingReleaseCount == 0) {
              (field("releaseExecutor").get(null) as java.util.concurrent.ExecutorService).shutdown()
              field("releaseExecutor").set(null, null)
            }
          }
        }
      }
      else -> {
        val payloadMap = playbackRunnable as LinkedHashMap<*, *>
        val visibleItemLambda = pendingCallback as (Int) -> Unit
        val positionRef = spyProviderService as Ref.IntRef
        val adapter: RecyclerView.Adapter<*> = conditionVariable as UniversalAdapter

        for ((key, value) in payloadMap) {
          // Every entry is notified, and the position kept is the last visible key in map order.
          adapter.notifyItemChanged((key as Number).toInt(), value)
          if ((value as CompletelyVisiblePayload).visible) {
            positionRef.element = key.toInt()
          }
        }
        // Without a visible entry, positionRef keeps its prior value; the second lambda gets true
        // only when that value is -1.
        visibleItemLambda.invoke(positionRef.element)
        val noneVisibleLambda = pendingCallback2 as ((Boolean) -> Unit)?
        noneVisibleLambda?.invoke(positionRef.element == -1)
      }
    }
  }
}

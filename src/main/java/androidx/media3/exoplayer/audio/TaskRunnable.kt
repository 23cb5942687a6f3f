/*
 * Picks one of three actions by kind: kind 0 passes a track config on, kind 1 calls k on the title
 * object and then submits a callable to Tasks.call with an executor, and any other kind fires the
 * delayed action listener's callback.
 */
package androidx.media3.exoplayer.audio

import com.zomato.ui.android.internal.listeners.DelayedActionListener

class TaskRunnable(@JvmField val kind: Int, @JvmField val payload: Any?, @JvmField val title: Any?) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val dispatcher = payload as t.a_2
        dispatcher.b.q(title as AudioSink.AudioTrackConfig?)
      }
      1 -> {
        val channel = payload as com.google.firebase.firestore.remote.h_2
        (title as io.grpc.android.b_2.a_2).k()
        com.google.android.gms.tasks.Tasks.call(
          com.google.firebase.firestore.util.c_2.c,
          com.google.firebase.firestore.remote.e_2(channel),
        )
      }
      else -> {
        val listener = payload as DelayedActionListener
        // Nothing runs when no callback is set.
        listener.callback?.onAction()
      }
    }
  }
}

/*
 * Dispatches on kind to one of five actions, casting the payload accordingly: reporting skipped
 * silence for an audio sink, requesting layout, sliding a map label out, marking an address save
 * as loaded, or scrolling to the bottom.
 */
package androidx.media3.exoplayer.audio

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ScrollView
import com.zomato.commons.network.LoadState
import com.zomato.dining.maps.view.DiningMapsAnimatorListener
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo

class UiActionRunnable(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {

  override fun run() {
    // Any kind other than 0 to 3 scrolls a nullable ScrollView to the bottom.
    when (kind) {
      0 -> {
        val sink = payload as DefaultAudioSink
        // The skipped-silence total and the listener are private in media3: reached by reflection.
        fun field(name: String) = DefaultAudioSink::class.java.getDeclaredField(name).apply { isAccessible = true }
        // Acts only once the skipped silence reaches 300000 us, then resets it to zero.
        if (field("accumulatedSkippedSilenceDurationUs").getLong(sink) >= 300000L) {
          (field("listener").get(sink) as AudioSink.Listener).onSilenceSkipped()
          field("accumulatedSkippedSilenceDurationUs").setLong(sink, 0L)
        }
      }
      1 -> {
        (payload as View).requestLayout()
      }
      2 -> {
        val fragment = payload as DiningMapsFragment
        val activity = fragment.activity
        // The animation starts only while the host activity exists and is neither finishing nor
        // destroyed, so nothing animates on a screen that is going away.
        if (activity != null &&
          (if (!activity.isFinishing && !activity.isDestroyed) activity else null) != null
        ) {
          val objectAnimator =
            ObjectAnimator.ofFloat(fragment.labelView, View.TRANSLATION_X, 300.0f)
          val objectAnimator2 =
            ObjectAnimator.ofFloat(
              fragment.labelBackground,
              View.TRANSLATION_X,
              300.0f,
            )
          val animatorSet = AnimatorSet().apply { duration = 500L }
          animatorSet.playTogether(objectAnimator, objectAnimator2)
          // The listener is attached before start so it receives the start and end events.
          animatorSet.addListener(DiningMapsAnimatorListener(fragment))
          animatorSet.start()
        }
      }
      3 -> {
        val repo = payload as SaveAddressRepo
        // postValue hands the value to the main thread, so this works from a background thread,
        // though posts made in quick succession may deliver only the last one.
        repo.loadStateLiveData.postValue(LoadState.LOADED)
      }
      else -> {
        (payload as ScrollView?)?.fullScroll(View.FOCUS_DOWN)
      }
    }
  }
}

package androidx.media3.exoplayer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.application.zomato.eduikit.custom.youtube.YoutubeFullPageFragment
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Three roles share one extra: a Task continuation that activates the FirebaseRemoteConfig held in
 * extra, an insets listener that pads the YoutubeFullPageFragment root container, and a player
 * event that delivers extra as Metadata. Each method casts extra to the type its role needs, so an
 * instance is usable only in the role matching the object it was built with.
 */
@Suppress("UNCHECKED_CAST")
internal class P(@JvmField val extra: Any) : ListenerSet.Event<Player.Listener>, OnApplyWindowInsetsListener,
    SuccessContinuation<Void, Boolean> {
    /**
     * The incoming result is ignored, and the returned task completes with the result of
     * activate().
     */
    override fun then(result: Void?): Task<Boolean> {
        return (extra as FirebaseRemoteConfig).activate()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val it = extra as YoutubeFullPageFragment
        // status, navigation and caption bars
        val systemBars = insets.getInsets(7)
        // The !! throws if insets arrive while the fragment has no binding.
        val binding = it.binding!!
        // Horizontal insets are dropped; only top and bottom padding is applied.
        binding.rootContainer.setPadding(0, systemBars.top, 0, systemBars.bottom)
        return insets
    }

    override fun invoke(listener: Player.Listener) {
        listener.onMetadata(extra as Metadata)
    }
}

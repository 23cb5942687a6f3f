/*
 * Serves either as an insets listener that picks SingleActivity's navigation bar color or as a
 * player event that forwards fields l and e of a t0 to onPlayerStateChanged. Each method casts
 * extra to its own type, so only the one matching what extra holds may be called.
 */
package androidx.media3.exoplayer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.application.zomato.gooutandroid.activity.SingleActivity

@Suppress("UNCHECKED_CAST")
internal class x(@JvmField val extra: Any) : ListenerSet.Event<Player.Listener>, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val it = extra as SingleActivity
        // A positive left inset for the group requested with 16 selects color 0; otherwise the
        // activity's NAVIGATION_BAR_COLOR is used.
        if (insets.getInsets(16).left > 0) {
            // Color 0 is fully transparent in ARGB.
            it.window.navigationBarColor = 0
        } else {
            it.window.navigationBarColor = SingleActivity.NAVIGATION_BAR_COLOR
        }
        return insets
    }

    override fun invoke(listener: Player.Listener) {
        val playbackInfo = extra as t0
        listener.onPlayerStateChanged(playbackInfo.l, playbackInfo.e)
    }
}

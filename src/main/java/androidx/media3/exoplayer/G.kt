/*
 * Serves either as a window-insets listener for EditShortcutsFragment or as a player listener
 * event, depending on what extra holds. Each method casts extra to the type it needs, so only the
 * method matching that type may be called. As an insets listener, it pads the root container by
 * the system bar insets. As an event, it forwards fields l and m of a t0 to
 * onPlayWhenReadyChanged.
 */
package androidx.media3.exoplayer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsFragment

@Suppress("UNCHECKED_CAST")
internal class G(@JvmField val extra: Any) : ListenerSet.Event<Player.Listener>, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val it = extra as EditShortcutsFragment
        // status, navigation and caption bars
        val systemBars = insets.getInsets(7)
        it.binding.rootContainer.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // The insets are returned as received, not consumed.
        return insets
    }

    override fun invoke(listener: Player.Listener) {
        val playbackInfo = extra as t0
        listener.onPlayWhenReadyChanged(playbackInfo.l, playbackInfo.m)
    }
}

/*
 * Serves either as a window-insets listener for WebViewFragment or as a player listener event.
 * Each method casts extra to its own type, so only the one matching what extra holds may be
 * called. As an insets listener, it records the system bar insets on the fragment's view model
 * without padding any view. As an event, it passes field f of a t0 to onPlayerError.
 */
package androidx.media3.exoplayer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.quavaren.webkit.webview.ui.WebViewFragment

@Suppress("UNCHECKED_CAST")
internal class K(@JvmField val extra: Any) : ListenerSet.Event<Player.Listener>, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val it = extra as WebViewFragment
        // status, navigation and caption bars
        val systemBars = insets.getInsets(7)
        // Only the top and bottom insets are stored; the left and right insets are ignored.
        it.getViewModel().topInset = systemBars.top
        it.getViewModel().bottomInset = systemBars.bottom
        return insets
    }

    override fun invoke(listener: Player.Listener) {
        listener.onPlayerError((extra as t0).f)
    }
}

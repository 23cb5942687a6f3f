/*
 * One class serves several callback interfaces, and each entry point casts the single target to
 * the type it expects, so a target of the wrong type makes that entry throw ClassCastException.
 */
package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.media3.exoplayer.DecoderCounters
import com.application.zomato.district.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.recyclerview.NitroOverlayItem
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.ui.android.buttons.ButtonStateListener
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

class ActionCallback(@JvmField val target: Any?) :
  androidx.media3.common.util.ListenerSet.Event<Any?>,
  BaseNitroOverlay.OverlayClickListener,
  ClickHandler,
  ButtonStateListener {

  /**
   * The decoder counters are dropped; only the event time becomes the target.
   */
  constructor(eventTime: b_2.a_2?, counters: DecoderCounters?) : this(eventTime)

  override fun invoke(listener: Any) {
    (listener as b_2).m(target as b_2.a_2?)
  }

  override fun onClick(view: View?) {
    // The progress view is shown and the empty-state view hidden before the reload, so the screen
    // shows loading while addresses are fetched.
    val activity = target as UserAddressesActivity
    activity.findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
    activity.findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
    activity.loadAddresses()
  }

  override fun onOverlayClicked() {
    val overlayItem = target as NitroOverlayItem
    // The overlay's listener is told of an action click with null as the action.
    overlayItem.listener.onActionClicked(null)
  }

  override fun onStateChanged(state: Boolean) {
    // Only casts the target; a state change has no other effect.
    target as UserSnippetViewModel
  }
}

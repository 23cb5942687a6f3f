/*
 * Runnable with five actions picked by its type code: release a Surface, call a lambda, run a view
 * indexer's b() under the crash shield, focus an address edit field and show the keyboard, or mark
 * a carousel card as pressed. The target must match the cast for its code.
 */
package androidx.camera.core

import android.view.Surface
import android.view.View
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.zomato.commons.helpers.ActionHelper
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselCardView

class c1(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as Surface).release()
            1 -> (target as () -> Unit).invoke()
            2 -> {
                val viewIndexer = target as com.facebook.appevents.codeless.e_2
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.e_2::class.java)) {
                    try {
                        viewIndexer.b()
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, com.facebook.appevents.codeless.e_2::class.java)
                    }
                }
            }
            3 -> {
                val dotView: View = (target as AddressFieldViewHolder).binding.editAddress.editText
                // Focus is requested first so the keyboard has a focused field to attach to.
                dotView.requestFocus()
                ActionHelper.showKeyboard(dotView)
            }
            else -> {
                val view: View = target as CarouselCardView
                // Only sets the pressed state; nothing here clears it again.
                view.isPressed = true
            }
        }
    }
}

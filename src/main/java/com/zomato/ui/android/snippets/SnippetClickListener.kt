/*
 * Routes a click by actionType. A value of 0 treats host as a SocialActionSnippet and runs a
 * toggle that checks login and network, animates, then forwards to the payload's ClickHandler. Any
 * other value treats host as a CartDeliveryInstructionSnippet and passes payload on as
 * CartDeliveryInstructionData. host and payload must have the types the action expects, or the
 * casts throw.
 */
package com.zomato.ui.android.snippets

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.x
import com.google.firebase.firestore.n
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.animations.SnippetAnimator
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionSnippet

class SnippetClickListener(val actionType: Int, val host: ViewGroup, val payload: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {

        when (actionType) {
            0 -> {
                val socialHost = host as SocialActionSnippet
                // Snippets not flagged offline skip the network check; offline-flagged ones act
                // only while a network is available.
                if (!socialHost.offline || NetworkUtils.isNetworkAvailable(socialHost.context)) {
                    if (!CommonLib.isUserLoggedIn()) {
                        // the communicator is a lateinit and must be initialised here
                        if (n.b == null) throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                        x.b(socialHost.context)
                        return
                    }

                    socialHost.setActionState(!socialHost.actionActive, true)
                    // The shared animator is created on the first click and reused by later ones.
                    if (SnippetAnimator.instance == null)
                        SnippetAnimator.instance = SnippetAnimator()
                    SnippetAnimator.instance.animateView(socialHost.actionIcon)
                    (payload as ClickHandler).onClick(view)
                }
            }

            else -> {
                val cartHost = host as CartDeliveryInstructionSnippet
                cartHost.interaction?.onDeliveryInstructionClicked(payload as CartDeliveryInstructionData)
            }
        }
    }
}

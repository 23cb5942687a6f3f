/*
 * Handles a view click by branching on a type code, with first and second holding what that branch
 * needs. Code 0 runs a ResPageV2Fragment's bottom-container info action and may track it. Code 1
 * forwards a button's action to a MultilineTextSnippetType4's interaction. Any other code reports
 * a ZTicketSnippetType12's right-tag action to its listener. Casts are unchecked, so the arguments
 * must fit the type.
 */
package com.zomato.dining.resPageV2

import android.view.View
import androidx.compose.foundation.text.y
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.ticket.type12.ZTicketSnippetType12

class ResPageClickHandler(val type: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val fragment = (first as ResPageV2Fragment)
                fragment.run {
                    val data = (second as BottomContainerData?)
                    // The action is handled even when the data or info container is null, with a
                    // null action passed on.
                    handleAction(data?.infoContainer?.clickAction, fragment.activity, null, null)
                    // Tracking is sent only when y.a is non-null, and only after the action has
                    // been handled.
                    if(y.a != null){
                        AtomicProviders.Tracking.trackClick(
                            AtomicInitConfig.provider,
                            data?.infoContainer,
                            null,
                            14
                        )
                    }
                }


            }
            1 -> {
                (first as MultilineTextSnippetType4).interaction?.handleMultilineTextSnippetType4ClickAction((second as ButtonData).clickAction)
            }
            else->{
                val action = (second as ZTicketSnippetType12)
                val callback = (first as ZTicketSnippetType12.TicketSnippetType12Listener?)
                // With no listener the click is dropped; a missing right tag passes a null action.
                callback?.onTicketSnippetType12RightTagClicked(action.data?.rightTag?.clickAction)
            }
        }
    }
}

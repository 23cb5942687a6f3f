/*
 * Handles a view click by type code. Code 0 passes an ImageData's click action to a
 * ResPageV2Fragment with its activity. Any other code reports a ZTicketSnippetType12's data to its
 * listener, and the click is dropped when the listener is null.
 */
package com.zomato.dining.resPageV2

import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.ticket.type12.ZTicketSnippetType12

class ResPageClickListener(val type: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                (first as ResPageV2Fragment).handleAction((second as ImageData).clickAction, first.activity, null, null)
            }
            else -> {
                val action = (second as ZTicketSnippetType12)
                val callback = (first as ZTicketSnippetType12.TicketSnippetType12Listener?)
                callback?.onTicketSnippetType12Clicked(action.data)
            }
        }
    }
}

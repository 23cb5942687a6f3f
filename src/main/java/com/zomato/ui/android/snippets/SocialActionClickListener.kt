/*
 * Gates clicks on a SocialActionSnippet by login state. Logged-in users reach the wrapped
 * ClickHandler, and everyone else is routed to x.b with the snippet's context.
 */
package com.zomato.ui.android.snippets

import android.view.View
import androidx.compose.ui.input.pointer.x
import com.google.firebase.firestore.n
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

class SocialActionClickListener(
    val snippet: SocialActionSnippet,
    val clickHandler: ClickHandler
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Because of the early return, the wrapped handler never runs for a logged-out user.
        if (!CommonLib.isUserLoggedIn()) {
            // the communicator is a lateinit and must be initialised here
            if (n.b == null) throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
            x.b(snippet.context)
            return
        }

        // proceed as usual.
        clickHandler.onClick(view)
    }
}

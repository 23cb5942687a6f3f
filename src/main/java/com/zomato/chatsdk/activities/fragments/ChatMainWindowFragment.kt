package com.zomato.chatsdk.activities.fragments

import androidx.compose.foundation.text.y
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatuikit.views.ChatWindow
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM

/** The chat window. Nothing in the app opens it yet; it runs the actions its banners and messages hand it. */
class ChatMainWindowFragment : Fragment() {

    val chatWindow: ChatWindow by lazy { ChatWindow(requireContext()) }

    fun handleActions(actions: List<ChatBaseAction>, origin: ActionOrigin) {
        val context = context ?: return
        actions.forEach { action -> action.clickAction?.let { y.a?.handleClickAction(context, it) } }
    }

    var mainActivityViewModel: ChatSDKMainActivityVM? = null
}

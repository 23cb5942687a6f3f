/*
 * Builds a chat action's tracking map; a null action or click action keeps both keys with null
 * values.
 */
package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction

object ChatCoreUtils {
    @JvmStatic
    fun getTrackingPayload(action: ChatBaseAction?): Map<String, Any?> =
        mapOf("action_type" to action?.type, "click_action_type" to action?.clickAction?.actionType)
}

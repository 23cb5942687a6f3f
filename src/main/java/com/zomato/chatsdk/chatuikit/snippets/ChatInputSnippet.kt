/*
 * A linear layout holding one EditText, added at construction, plus reply data and an interaction
 * that callers set.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import java.io.Serializable

class ChatInputSnippet(context: Context) : LinearLayout(context) {

    interface ChatInputInteraction {
        fun onAttachmentIconClicked(iconType: String?, text: String, replyData: Serializable?)
    }

    /**
     * This is typed Any, so a caller must check for ChatInputInteraction before calling it.
     */
    var interaction: Any? = null
    var replyData: Serializable? = null
    val inputTextField: EditText? = EditText(context).also { addView(it) }
}

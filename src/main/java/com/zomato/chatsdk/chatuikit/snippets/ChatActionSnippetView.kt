/*
 * A frame layout that keeps its click data and its interaction in public fields, and hands clicks
 * on the whole view to a ClickRouter built with itself in the init block.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A chat action snippet that reports a tap with its data to [interaction]. */
class ChatActionSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Serializing a Data also serializes its clickAction, so that value must be serializable at
     * runtime.
     */
    class Data(val clickAction: ActionItemData? = null) : Serializable

    interface Interaction {
        fun onSnippetClicked(data: Data?)
    }

    var interaction: Interaction? = null
    var snippetData: Data? = null

    init {
        setOnClickListener(ClickRouter(this, 4))
    }
}

package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.content.Context
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickDispatcher
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A text snippet whose clicks are reported to [interaction].
 */
class ZTextSnippetType15(context: Context) : FrameLayout(context) {

    class ZTextSnippetDataType15 : UniversalRvData, Serializable {
        var bottomButtonData: ButtonData? = null
    }

    interface Interaction {
        fun onTextSnippetType15Clicked(data: ZTextSnippetDataType15?)
        fun onTextSnippetType15BottomButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ZTextSnippetDataType15? = null
    /** The bottom container holds the action button; a tap on it goes to the button while it shows. */
    val bottomContainer = FrameLayout(context).also { addView(it) }
    val actionButton = ZButton(context).also { bottomContainer.addView(it) }

    init {
        setOnClickListener(ClickDispatcher(this, 8))
        bottomContainer.setOnClickListener(ClickRouter(this, 10))
    }
}

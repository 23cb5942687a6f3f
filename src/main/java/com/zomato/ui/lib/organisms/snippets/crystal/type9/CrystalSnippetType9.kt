package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A crystal snippet whose tap and button tap send their actions to [interaction]. */
class CrystalSnippetType9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val actionItemData: ActionItemData? = null, val buttonData: ButtonData? = null) : Serializable

    interface Interaction {
        fun onCrystalSnippetType9Clicked(clickAction: ActionItemData?)
        fun onCrystalSnippetType9ButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
    val button = ZButton(context).also { addView(it) }

    init {
        button.setOnClickListener(ClickRouter(this, 6))
    }
}

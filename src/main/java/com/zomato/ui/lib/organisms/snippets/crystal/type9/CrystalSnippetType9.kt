package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A crystal snippet whose tap and button tap send their actions to [interaction]. */
class CrystalSnippetType9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCrystalSnippetType9Clicked(clickAction: ActionItemData?)
        fun onCrystalSnippetType9ButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: CrystalSnippetDataType9? = null

    val rightImageView = ImageView(context).also { addView(it) }

    // The right image's width as a share of the snippet's width.
    var rightImageWidthRatio = 0.3f
    val button = ZButton(context).also { addView(it) }

    init {
        button.setOnClickListener(ClickRouter(this, 6))
    }
}

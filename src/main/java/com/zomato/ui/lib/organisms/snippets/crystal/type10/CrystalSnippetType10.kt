/*
 * A frame layout holding one ImageView, with its image data kept in currentData and an interaction
 * to receive image taps. The image's tap goes to a ClickHandler built with this snippet and a
 * fixed number, so what a tap sends is decided there.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.edition.login.ui.fragment.ClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A crystal snippet whose image sends its click action to [interaction]. */
class CrystalSnippetType10 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val imageData: ImageData? = null) : Serializable

    interface Interaction {
        fun onCrystalSnippetType10ImageClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
    /**
     * Property initializers and init run in declaration order, so the view exists and is attached
     * before init sets its listener.
     */
    val imageView = ImageView(context).also { addView(it) }

    init {
        imageView.setOnClickListener(ClickHandler(this, 4))
    }
}

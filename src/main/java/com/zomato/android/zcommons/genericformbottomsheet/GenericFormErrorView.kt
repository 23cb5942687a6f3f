package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The sheet's custom error overlay: an image, a title, a subtitle and a button, stacked and
 * centred; GenericFormBottomSheet.showCustomError binds them from ErrorType1Data.
 */
class GenericFormErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val imageView = ZRoundedImageView(context)
    val titleView: ZTextView? = ZTextView(context)
    val subtitleView = ZTextView(context)
    val button: ZButton? = ZButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(imageView)
        addView(titleView)
        addView(subtitleView)
        addView(button)
    }
}

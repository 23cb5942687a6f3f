package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.FrameLayout
import com.application.edition.login.ui.fragment.ClickHandler
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/** An instruction row whose tap toggles its checkbox, unless the checkbox is disabled. */
class ImageTextCheckBox3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onDisabledCheckBoxClicked(data: ImageTextCheckBox3Data?)
    }

    var interaction: Interaction? = null
    var currentData: ImageTextCheckBox3Data? = null
    var checkBox: CheckBox? = CheckBox(context).apply { isClickable = false }.also { addView(it) }

    init {
        setOnClickListener(ClickHandler(this, 8))
    }

    /** The disabled checkbox nudges sideways, so the tap is seen to be refused. */
    fun handleDisabledClick() {
        checkBox?.startAnimation(TranslateAnimation(0f, 12f, 0f, 0f).apply {
            duration = 50
            repeatCount = 3
            repeatMode = Animation.REVERSE
        })
    }
}

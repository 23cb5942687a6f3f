/*
 * A FrameLayout holding an optional listener that is told which ButtonData its change button was
 * clicked with.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

class ActionButtonLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var listener: ChangeButtonListener? = null

    interface ChangeButtonListener {
        fun onChangeButtonClicked(data: ButtonData?)
    }
}

/*
 * A frame layout that stores its Data, which holds one right button, and an interaction whose
 * callback receives a nullable ButtonData.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ZSectionHeaderType5(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onRightButtonInteracted(button: ButtonData?)
    }

    class Data(val rightButton: ButtonData? = null) : Serializable

    var interaction: Interaction? = null
    var currentData: Data? = null
}

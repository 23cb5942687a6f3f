/*
 * A FrameLayout info rail that holds a Data with an optional bottom button and a Listener whose
 * callback takes that ButtonData. Both fields start null.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type9

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class InfoRailType9Snippet(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onInfoRailType9ButtonClick(button: ButtonData?)
    }

    class Data(val bottomButton: ButtonData? = null) : Serializable

    var listener: Listener? = null
    var model: Data? = null
}

/*
 * A frame layout storing an empty, serializable Data and a listener whose callback takes that
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.FrameLayout
import java.io.Serializable

class HeaderType2Snippet(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onHeaderType2Clicked(data: Data?)
    }

    class Data : Serializable

    var listener: Listener? = null
    var data: Data? = null
}

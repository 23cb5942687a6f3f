/*
 * A frame layout that holds a click listener and a serializable data object; nothing here calls
 * the listener.
 */
package com.zomato.library.locations.address.snippets.locationheadertype1

import android.content.Context
import android.widget.FrameLayout
import java.io.Serializable

class LocationHeaderType1Snippet(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onLocationHeaderType1Clicked(data: Data?)
    }

    class Data : Serializable

    var listener: Listener? = null
    var data: Data? = null
}

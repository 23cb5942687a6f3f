/*
 * A FrameLayout that holds res card data with an optional bottom-right tag, a bottomRightTag view
 * that is not added as a child, a nullable curvedTv2, and a Media whose dots indicator is null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.TagData

class ResCardType3Snippet(context: Context) : FrameLayout(context) {

    class ResCardData(val imageBottomRightTag: TagData? = null)

    class Media(val dotsIndicator: View?)

    var resCardData: ResCardData? = null
    var curvedTv2: View? = null
    val bottomRightTag = View(context)
    val media = Media(null)
}

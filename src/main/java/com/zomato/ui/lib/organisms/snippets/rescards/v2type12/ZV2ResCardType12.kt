/*
 * A FrameLayout whose only child is a ZRoundedImageView, exposed as bgImageView and added at
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class ZV2ResCardType12(context: Context) : FrameLayout(context) {

    val bgImageView = ZRoundedImageView(context).also { addView(it) }
}

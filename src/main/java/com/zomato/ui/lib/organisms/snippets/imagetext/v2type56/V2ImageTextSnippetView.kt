/*
 * A frame-layout snippet view that creates a ZTag and adds it as its child during construction, so
 * tagView is never null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTag

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val tagView: ZTag = ZTag(context).also { addView(it) }
}

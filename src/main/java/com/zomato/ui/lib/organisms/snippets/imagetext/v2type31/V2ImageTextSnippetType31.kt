package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.genericForm.FormIconClickListener

/** Its icon takes the tap and does nothing with it. */
class V2ImageTextSnippetType31(context: Context) : FrameLayout(context) {

    init {
        setOnClickListener(FormIconClickListener(this, 2))
    }
}

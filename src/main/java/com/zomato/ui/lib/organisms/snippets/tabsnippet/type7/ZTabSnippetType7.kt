package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ZTabSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var selectedTabId: String? = null
        private set

    fun selectTab(id: String?) {
        selectedTabId = id
    }
}

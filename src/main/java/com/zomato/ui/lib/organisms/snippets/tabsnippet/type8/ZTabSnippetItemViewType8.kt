package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.activities.ViewClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One tab of a tab snippet; tapping a tab that is not selected reports it to [interaction]. */
class ZTabSnippetItemViewType8 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val id: String? = null, var isSelected: Boolean? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onTabItemClicked(data: Data?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        setOnClickListener(ViewClickListener(this, 7))
    }
}

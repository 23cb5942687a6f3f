package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

open class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTextChanged(text: String)
        fun onTextCleared(clearedText: String)
        fun onCloseClicked()
        fun onActionClicked(actionItemData: ActionItemData?)
        fun onRightContainerReady(frameLayout: FrameLayout, data: SearchBarRightContainerData) {}
    }

    interface Interaction {
        fun onSearchBarClicked()
    }

    var listener: Listener? = null
    var interaction: Interaction? = null
    val editText = EditText(context)
    private var lastText = ""

    init {
        setOnClickListener(com.zomato.android.zcommons.genericForm.FormClickListener(this, 2))
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        editText.doAfterTextChanged {
            val text = it?.toString().orEmpty()
            if (text.isEmpty() && lastText.isNotEmpty()) listener?.onTextCleared(lastText) else listener?.onTextChanged(text)
            lastText = text
        }
    }
}

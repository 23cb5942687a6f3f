package com.application.zomato.eduikit.textsnippet.type4

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EdTextSnippetDataType4(
    var isEditText: Boolean = false,
    var clickAction: ActionItemData? = null,
    var enteredText: String? = null
) : UniversalRvData

data class TextSnippetUpdatePayload(val data: EdTextSnippetDataType4?)

class EdTextSnippetType4(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onTextSnippetClicked()
    }

    var currentData: EdTextSnippetDataType4? = null
    var interaction: Interaction? = null
    val inputView: EditText? = EditText(context).also { addView(it) }

    companion object {
        fun showKeyboard(view: View?) {
            view ?: return
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

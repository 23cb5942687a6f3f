/*
 * Renders a titled text field as a list item and reports edits, focus changes and taps to an
 * ActivityReference. setData binds the title, hint and value, and makes the field unfocusable when
 * a selector sheet or dropdown fills it, so taps reach the click handler. A tap opens the dropdown
 * through ModalClickListener when dropdown data exists; otherwise it asks the listener to show the
 * selector sheet.
 */
package com.application.zomato.eduikit.textfieldsnippet.type2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.application.zomato.eduikit.filters.modal.ModalClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setTextData

class EdTextFieldSnippetType2(context: Context, val listener: ActivityReference?) : LinearLayout(context),
    DataBindable<EdTextFieldSnippetDataType2> {

    var currentData: EdTextFieldSnippetDataType2? = null
        private set
    val snippetData: EdTextFieldSnippetDataType2?
        get() = currentData

    val title = ZTextView(context, textViewType = 23)
    val editText = EditText(context)
    /**
     * Set around the programmatic setText so it is not reported as a user edit.
     */
    private var binding = false
    /**
     * The open dropdown popup; DropdownItemClickListener dismisses it and sets it back to null
     * after a pick.
     */
    var popup: PopupWindow? = null
    val anchorView: View?
        get() = editText

    init {
        orientation = VERTICAL
        setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
        addView(title)
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.doAfterTextChanged { if (!binding) listener?.onTextChanged(it, currentData) }
        editText.setOnFocusChangeListener { _, hasFocus -> listener?.onSelectedSnippet(hasFocus, currentData) }
        editText.setOnClickListener {
            // Dropdown wins: data with both a dropdown and a selector opens only the dropdown.
            if (currentData?.textFieldData?.dropdownData != null) {
                ModalClickListener(this, 1).onClick(it)
            } else {
                currentData?.selectorData?.let { listener?.showSelectorSheet(it, currentData?.identity) }
            }
        }
    }

    override fun setData(data: EdTextFieldSnippetDataType2?) {
        currentData = data
        title.setTextData(data?.title)
        val selector = data?.selectorData != null || data?.textFieldData?.dropdownData != null
        editText.isFocusable = !selector
        editText.isFocusableInTouchMode = !selector
        editText.hint = data?.placeholder
        binding = true
        // A null value counts as empty, so null against empty text skips setText, as does equal
        // text, and the cursor stays where it is.
        if (editText.text.toString() != (data?.value ?: "")) editText.setText(data?.value)
        binding = false
    }
}

class EdTextFieldSnippetType2VR(val listener: ActivityReference?) :
    BaseSnippetViewRenderer<EdTextFieldSnippetDataType2>(EdTextFieldSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = EdTextFieldSnippetType2(parent.context, listener)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view serves as the item view and as its own binder.
        return SnippetViewHolder(view, view)
    }
}

/*
 * Renders OtpFieldSnippetType1Data as a number-only EditText row. A TextWatcher copies each change
 * into the bound item's currentText. setData shows that item's saved currentText, so a row
 * recycled onto another item displays and edits that item's own code.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data

/** Renders an OTP field; the typed code is kept as the snippet's current text, which a submit sends. */
class OtpSnippetTypeFieldsVR(private val interaction: Any?) :
    BaseSnippetViewRenderer<OtpFieldSnippetType1Data>(OtpFieldSnippetType1Data::class.java) {

    class OtpFieldView(parent: ViewGroup) : EditText(parent.context), DataBinder<OtpFieldSnippetType1Data> {
        private var data: OtpFieldSnippetType1Data? = null

        init {
            // TYPE_CLASS_NUMBER without the decimal or signed flags limits the keypad to digits.
            inputType = InputType.TYPE_CLASS_NUMBER
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Writes to whichever item is bound at that moment. While data is null, the
                    // change is not stored anywhere.
                    data?.currentText = s?.toString()
                }
            })
        }

        override fun setData(data: OtpFieldSnippetType1Data?) {
            // setText fires the watcher, so clearing data first stops the new text from
            // overwriting the item bound before. For example, when a row showing 1234 for item A
            // is rebound to item B whose currentText is 56, keeping A here would set A's
            // currentText to 56.
            this.data = null
            setText(data?.currentText)
            // Attached only after setText, so only edits the user makes from here on reach this
            // item.
            this.data = data
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = OtpFieldView(parent)
        return SnippetViewHolder(view, view)
    }
}

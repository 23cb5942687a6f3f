/*
 * The view holder's view is the EditText itself, which also serves as its own DataBinder. Binding
 * shows the placeholder as the hint and the stored text in the field; each edit is written into
 * the bound item's TextData, so what was typed shows again when the item is bound later.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** Renders a TextFieldType5Data as a text input; what is typed is kept as the field's text. */
class TextFieldType5VR(private val interaction: Any?) :
    BaseSnippetViewRenderer<TextFieldType5Data>(TextFieldType5Data::class.java) {

    class TextFieldType5View(parent: ViewGroup) : EditText(parent.context), DataBinder<TextFieldType5Data> {
        private var data: TextFieldType5Data? = null

        init {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val field = data?.textFieldData ?: return
                    // A missing TextData is created on the first edit, so an item without text
                    // still keeps what is typed.
                    field.text = (field.text ?: TextData()).apply { text = s?.toString() }
                }
            })
        }

        override fun setData(data: TextFieldType5Data?) {
            // Nulling data first makes the watcher skip the setText below; on a recycled view that
            // call would otherwise write the new item's text into the previous item.
            this.data = null
            hint = data?.textFieldData?.placeholder?.text
            setText(data?.textFieldData?.text?.text)
            this.data = data
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TextFieldType5View(parent)
        return SnippetViewHolder(view, view)
    }
}

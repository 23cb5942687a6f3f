package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.inputtext.InputTextDataType2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class InputTextViewRendererType2 :
    BaseSnippetViewRenderer<InputTextDataType2>(InputTextDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val editText = EditText(parent.context)
        var bound: InputTextDataType2? = null
        editText.doAfterTextChanged { bound?.text = it?.toString() }
        return SnippetViewHolder(editText, object : DataBinder<InputTextDataType2> {
            override fun setData(data: InputTextDataType2?) {
                bound = null
                editText.hint = data?.placeholder
                editText.setText(data?.text)
                bound = data
            }
        })
    }
}

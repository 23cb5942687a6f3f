/*
 * Renders TextSnippetTypeFieldsData as a single TextView row. createViewHolder passes that one
 * view for both arguments of SnippetViewHolder, and setData copies in the title text.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** Renders a plain text row of a form. */
class TextSnippetTypeFieldsVR : BaseSnippetViewRenderer<TextSnippetTypeFieldsData>(TextSnippetTypeFieldsData::class.java) {

    class TextFieldsView(parent: ViewGroup) : TextView(parent.context), DataBinder<TextSnippetTypeFieldsData> {
        init {
            // The TextView is itself the row, so it takes RecyclerView.LayoutParams: full width
            // and the height of its content.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        override fun setData(data: TextSnippetTypeFieldsData?) {
            // Assigned even when data or its title is null, which clears the text a recycled row
            // had before.
            text = data?.title?.text
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TextFieldsView(parent)
        return SnippetViewHolder(view, view)
    }
}

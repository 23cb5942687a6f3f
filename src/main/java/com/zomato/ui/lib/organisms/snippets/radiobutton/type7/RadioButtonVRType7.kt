/*
 * Each row is a RadioButton7View that is both the view and its own DataBinder, so
 * SnippetViewHolder binds data straight into it. setData keeps a reference to the data object, and
 * a click changes that same object.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data

/** Renders a ZRadioButton7Data; a tap selects it and tells the interaction. */
class RadioButtonVRType7(private val interaction: Interaction?) :
    BaseSnippetViewRenderer<ZRadioButton7Data>(ZRadioButton7Data::class.java) {

    interface Interaction {
        fun onRadioButton7Selected(data: ZRadioButton7Data)
    }

    class RadioButton7View(parent: ViewGroup, private val interaction: Interaction?) : RadioButton(parent.context), DataBinder<ZRadioButton7Data> {
        private var data: ZRadioButton7Data? = null

        init {
            // Using RecyclerView.LayoutParams with MATCH_PARENT width makes each radio button span
            // the full width of the list.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            setOnClickListener {
                // A click that arrives before the first setData finds data null and does nothing.
                // Only this item's isSelected is set here, and it is set before the interaction
                // runs, so the callback already sees the item as selected.
                data?.let {
                    it.isSelected = true
                    interaction?.onRadioButton7Selected(it)
                }
            }
        }

        override fun setData(data: ZRadioButton7Data?) {
            this.data = data
            text = data?.radioButtonData?.title?.text
            // A null isSelected counts as unchecked.
            isChecked = data?.isSelected == true
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = RadioButton7View(parent, interaction)
        return SnippetViewHolder(view, view)
    }
}

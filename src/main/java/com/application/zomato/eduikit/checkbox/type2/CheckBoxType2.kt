/*
 * Checkbox view bound to CheckBoxDataType2, and the renderer that creates and binds it in a
 * RecyclerView. The check mark mirrors the bound item's isSelected. A click reports the item to
 * the ActivityReference and then resets the mark, and selection-change payloads update the mark
 * without a full rebind.
 */
package com.application.zomato.eduikit.checkbox.type2

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setTextData

class CheckBoxType2(context: Context, val listener: ActivityReference?) : CheckBox(context), DataBindable<CheckBoxDataType2> {

    var currentData: CheckBoxDataType2? = null
        private set

    init {
        setPadding(dpToPx(8), dpToPx(8), dpToPx(16), dpToPx(8))
        setOnClickListener {
            listener?.onCheckBoxSelected(currentData)
            // CheckBox toggles itself before this listener runs; this line undoes that unless
            // isSelected on the bound item changed during the callback.
            isChecked = currentData?.isSelected == true
        }
    }

    override fun setData(data: CheckBoxDataType2?) {
        currentData = data
        setTextData(data?.title)
        // Null data leaves the box unchecked.
        isChecked = data?.isSelected == true
    }
}

class CheckBoxType2VR(val listener: ActivityReference?) : BaseSnippetViewRenderer<CheckBoxDataType2>(CheckBoxDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CheckBoxType2(parent.context, listener)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }

    override fun bindView(item: CheckBoxDataType2, holder: SnippetViewHolder<CheckBoxDataType2>?, payloads: List<Any>) {
        // Only the newest selection event counts; with none, the item is bound in full, and an
        // event with null data unchecks the box.
        val event = payloads.filterIsInstance<CheckBoxType2Payload.CheckBoxSelectedEvent>().lastOrNull()
        if (event != null) (holder?.itemView as? CheckBoxType2)?.isChecked = event.data?.isSelected == true
        else super.bindView(item, holder, payloads)
    }
}

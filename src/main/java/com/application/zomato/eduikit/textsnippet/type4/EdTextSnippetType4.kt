/*
 * Renders a titled text input as a list item, stores what the user types on the bound data, and
 * reports each edit's text with the data's text-change action to an ActivityReference. setData
 * shows the stored entered text before the server text, so a rebound row keeps the user's input,
 * and the binding flag keeps that refill from being reported. EdTextSnippetType4VR creates the
 * views and, when a TextSnippetUpdatePayload arrives, binds its data instead of the list item.
 */
package com.application.zomato.eduikit.textsnippet.type4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.notification.NotificationBlockerClickListener
import com.application.zomato.eduikit.base.DTBaseSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setTextData

data class EdTextSnippetDataType4(
    val titleData: ZTextData? = null,
    val text: String? = null,
    val placeholder: String? = null,
    val isEditText: Boolean = false,
    val clickAction: ActionItemData? = null,
    val textChangeAction: ActionItemData? = null
) : DTBaseSnippetData(), UniversalRvData {
    /**
     * Declared in the body, so it stays out of equals, hashCode and copy.
     */
    var enteredText: String? = null
}

data class TextSnippetUpdatePayload(val data: EdTextSnippetDataType4?)

class EdTextSnippetType4(context: Context, val listener: ActivityReference?) : LinearLayout(context),
    DataBindable<EdTextSnippetDataType4> {

    interface Interaction {
        fun onTextSnippetClicked()
    }

    var currentData: EdTextSnippetDataType4? = null
        private set

    /**
     * Reads currentData when called, so it sends the action of the latest bound data.
     */
    var interaction: Interaction? = object : Interaction {
        override fun onTextSnippetClicked() {
            listener?.onActionClicked(currentData?.clickAction)
        }
    }

    val title = ZTextView(context, textViewType = 23)
    var inputView: EditText? = EditText(context)
    private var binding = false

    init {
        orientation = VERTICAL
        setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
        addView(title)
        addView(inputView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        inputView?.doAfterTextChanged {
            // This also runs during binding: binding text "abc" with enteredText null into an
            // empty field sets enteredText to "abc".
            currentData?.enteredText = it?.toString()
            // Only user edits reach the listener; setData refills do not.
            if (!binding) listener?.onTextChanged(currentData?.textChangeAction, it?.toString())
        }
        setOnClickListener(NotificationBlockerClickListener(this, 2))
    }

    override fun setData(data: EdTextSnippetDataType4?) {
        currentData = data
        title.setTextData(data?.titleData)
        inputView?.let {
            it.isEnabled = data?.isEditText == true
            it.hint = data?.placeholder
            binding = true
            // setText runs only on a difference: enteredText "ab" with the field showing "ab" does
            // nothing, while both values null and the field showing "q" clears it.
            if (it.text.toString() != (data?.enteredText ?: data?.text ?: "")) it.setText(data?.enteredText ?: data?.text)
            binding = false
        }
    }

    companion object {
        @JvmStatic
        fun showKeyboard(view: View?) {
            // A null view returns before the input service is looked up.
            view ?: return
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

class EdTextSnippetType4VR(val listener: ActivityReference?) :
    BaseSnippetViewRenderer<EdTextSnippetDataType4>(EdTextSnippetDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = EdTextSnippetType4(parent.context, listener)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }

    override fun bindView(item: EdTextSnippetDataType4, holder: SnippetViewHolder<EdTextSnippetDataType4>?, payloads: List<Any>) {
        // Only the last update payload in the batch is used; other payload kinds are ignored here.
        val update = payloads.filterIsInstance<TextSnippetUpdatePayload>().lastOrNull()
        // An update binds the holder directly and skips the base bindView.
        if (update != null) holder?.bind(update.data ?: item) else super.bindView(item, holder, payloads)
    }
}

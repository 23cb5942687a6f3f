/*
 * Builds a FormFieldView per row, then applies payloads on top of the bound item. setData rebuilds
 * every EditText from scratch on each bind and records each one by input field id in inputs. After
 * super.bindView, bindView finds inputs through that map, so focus requests, filled-in contact
 * details and error flags reach only inputs that exist for the current item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

/**
 * Renders a FormFieldDataType2: its title and one text input per input field. Each edit is kept on
 * the field and reported to the interaction.
 */
class FormFieldViewRenderer(private val interaction: Interaction?) :
    BaseSnippetViewRenderer<FormFieldDataType2>(FormFieldDataType2::class.java) {

    /**
     * Called on every text change, after the field object already holds the new text, with the
     * whole form item and that field's id.
     */
    interface Interaction {
        fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, text: String?, id: String?)
    }

    sealed class Payload {
        data class FocusInputField(val inputFieldId: String?) : Payload()
        /**
         * contactDetails.first is the text for the phone field and second is the text for the name
         * field.
         */
        data class PhotoUploadedData(val contactDetails: Pair<String, String>, val phoneFieldId: String, val nameFieldId: String) : Payload()
    }

    class FormFieldView(parent: ViewGroup, private val interaction: Interaction?) : LinearLayout(parent.context), DataBinder<FormFieldDataType2> {
        private val title = TextView(context)
        private var data: FormFieldDataType2? = null
        /**
         * Insertion-ordered by field id. A later field with the same id, including null, replaces
         * the earlier entry, so payloads reach only the last one.
         */
        val inputs = LinkedHashMap<String?, EditText>()

        init {
            orientation = VERTICAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(title)
        }

        override fun setData(data: FormFieldDataType2?) {
            this.data = data
            title.text = data?.titleData?.text
            // Old inputs are removed before new ones are added, so a recycled view never shows the
            // previous item's fields. The title view is kept.
            inputs.values.forEach { removeView(it) }
            inputs.clear()
            data?.inputFields?.forEach { field ->
                val input = EditText(context)
                input.hint = field.placeholder?.text
                // setText runs before the watcher is attached, so restoring the stored text does
                // not report an interaction.
                input.setText(field.text)
                input.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    // Writes back into the field object so typed text survives rebinds. This also
                    // fires when a payload calls setText, so filled-in contact details are
                    // reported too.
                    override fun afterTextChanged(s: Editable?) {
                        field.text = s?.toString()
                        interaction?.onFormFieldType2SnippetInteracted(data, field.text, field.id)
                    }
                })
                inputs[field.id] = input
                addView(input)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = FormFieldView(parent, interaction)
        return SnippetViewHolder(view, view)
    }

    /**
     * Payloads are applied in list order. If the holder's view is not a FormFieldView, nothing
     * beyond the base bind happens.
     */
    override fun bindView(item: FormFieldDataType2, holder: SnippetViewHolder<FormFieldDataType2>?, payloads: List<Any>) {
        super.bindView(item, holder, payloads)
        val view = holder?.itemView as? FormFieldView ?: return
        payloads.forEach { payload ->
            when (payload) {
                is Payload.FocusInputField -> view.inputs[payload.inputFieldId]?.requestFocus()
                // The picked contact's number and name go into the fields the action named.
                is Payload.PhotoUploadedData -> {
                    view.inputs[payload.phoneFieldId]?.setText(payload.contactDetails.first)
                    view.inputs[payload.nameFieldId]?.setText(payload.contactDetails.second)
                }
                is ToggleFormFieldType2VR.Payload.ErrorState -> view.inputs[payload.inputFieldId]?.error = payload.errorText
                // Each required input left empty is flagged; a filled one loses its flag.
                is FormFieldType2VR.Payload.ValidationState -> item.inputFields?.forEach { field ->
                    val missing = payload.showError && field.isOptional != true && field.text.isNullOrBlank()
                    // Example: with showError true, a field whose isOptional is null and whose
                    // text is blank gets the required message. With showError false, every
                    // matching input's error is cleared.
                    view.inputs[field.id]?.error = if (missing) view.context.getString(com.application.zomato.district.R.string.form_field_required) else null
                }
            }
        }
    }
}

/*
 * Shows an address tag beside a text input as one recycler row, binding each AddressTagWithText
 * item. Construction inflates the layout, finds the tag view and input field, and attaches focus
 * and text listeners that receive this view. It also creates one tag observer, which is reused
 * across binds. setData first detaches that observer from the previous item's selected-tag
 * LiveData. It then binds the tag view and re-observes the new item's LiveData under the lifecycle
 * owner. Without an owner or selection LiveData, the input field is hidden. applyCompoundDrawables
 * replaces only the input's end icon.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.district.R
import com.google.android.material.textfield.TextInputEditText
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.models.AddressTagWithText
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.library.locations.address.v2.viewmodels.AddressViewModel
import com.zomato.lifecycle.LiveDataBinder
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemDataSetter
import com.zomato.ui.atomiclib.utils.translate

class LocationTagWithTextView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
    val tagSelectionListener: AddressFieldViewModel.AddressFieldInteraction? = null,
    val tagsInteraction: AddressViewModel? = null,
    val lifecycleOwner: LifecycleOwner? = null
) : ConstraintLayout(ctx, attributeSet, defStyleAttr), RvItemDataSetter<AddressTagWithText> {

    var text: String = ""
    /**
     * tagData holds the last bound item so the next setData can unhook the observer from it.
     */
    var tagData: AddressTagWithText? = null
    /**
     * The tint color is resolved once, from the context, at construction.
     */
    val defaultTint = ContextCompat.getColor(context, R.color.sushi_grey_400)
    val tagLayout: LocationTagItemVH
    val textInputField: ZTextInputField
    /**
     * errorView is null if the input field has no textinput_error child; otherwise it starts
     * hidden.
     */
    val errorView: View?
    val selectedTagObserver: AddressTagObserver

    private companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        View.inflate(context, R.layout.layout_location_tag_item_with_text, this)
        // The non-null assertions fail at construction if the layout lacks these ids.
        tagLayout = findViewById<LocationTagItemVH>(R.id.tag_layout)!!
        textInputField = findViewById<ZTextInputField>(R.id.text_layout)!!
        errorView = textInputField.findViewById(R.id.textinput_error)
        errorView?.setVisibility(GONE)
        textInputField.setEditTextFocusListener(EditTextFocusListener(this))
        textInputField.setTextWatcher(TextChangeWatcher(this))
        selectedTagObserver = AddressTagObserver(this, 0)
    }

    override fun setData(item: AddressTagWithText?) {
        // A null item keeps the previous binding and observer untouched.
        item ?: return
        (tagData as? AddressTagWithSelection)?.selectedAddressTag?.removeObserver(selectedTagObserver)
        tagData = item

        // Setting tag layout
        tagLayout.tagsInteraction = tagsInteraction
        tagLayout.lifeCycleOwner = lifecycleOwner
        tagLayout.setData(tagData)

        // Setting input field
        val hint = tagData?.addressField?.hint?.translate()
        textInputField.setHint(hint)
        // Observation needs a lifecycle owner. Without one, or without selection LiveData on the
        // item, the input field is hidden.
        if (lifecycleOwner != null && selectedTagObserver != null) {
            val selectedAddressTag = (tagData as? AddressTagWithSelection)?.selectedAddressTag
            if (selectedAddressTag != null) {
                LiveDataBinder.observe(selectedAddressTag, lifecycleOwner, selectedTagObserver)
            } else {
                textInputField.setVisibility(GONE)
            }
        } else {
            textInputField.setVisibility(GONE)
        }

        // Hint display defaults to enabled when the field or flag is null.
        val isHintEnabled = tagData?.addressField?.hintEnabled ?: true
        textInputField.setHintEnabled(isHintEnabled)
        val addressFieldText = tagData?.addressField?.text
        textInputField.setTextWithSelection(addressFieldText)
    }

    /**
     * Only the end slot changes. The relative drawables array is ordered start, top, end, bottom,
     * so indices 0, 1 and 3 are kept, and a null code clears the end icon.
     */
    fun applyCompoundDrawables(editText: TextInputEditText, code: Int?, tintColor: Int?) {
        // The icon is 90% of the text size; for example, 40 px text gives a 36 px icon.
        val iconSize = (editText.textSize * 0.9).toInt()
        val compoundDrawables = editText.compoundDrawablesRelative
        val drawable = if (code != null) {
            val builder = IconDrawable.Builder(editText.context)
            builder.setIconCode(code)
            builder.setIconSize(iconSize)
            builder.drawable.apply {
                // A null tintColor sets the color filter to null, leaving the icon untinted.
                colorFilter = tintColor?.let {
                    PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)
                }
            }
        } else null
        editText.setCompoundDrawablesRelative(
            compoundDrawables[0],
            compoundDrawables[1],
            drawable,
            compoundDrawables[3]
        )
    }
}

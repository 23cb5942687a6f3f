/*
 * Gives default handlers for snippet callbacks on top of BaseSnippetInteraction. Most click-style
 * callbacks pass their action to handleAction. The text, selection, selector-sheet, refresh and
 * reset callbacks do nothing, so a subclass overrides only the ones its screen uses.
 */
package com.application.edition.commons.base

import com.application.zomato.eduikit.base.atoms.EdIdentificationData
import com.application.zomato.eduikit.checkbox.type2.CheckBoxDataType2
import com.application.zomato.eduikit.imagetext.type6.EdImageTextSnippetDataType6
import com.application.zomato.eduikit.pillsnippet.shortcut_pill.ShortcutsPillData
import com.application.zomato.eduikit.textfieldsnippet.common.DTSelectorBottomSheetData
import com.application.zomato.eduikit.textfieldsnippet.type2.EdTextFieldSnippetDataType2
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

open class ActivityReference(reference: WeakReference<out Any?>?) : BaseSnippetInteraction(reference) {

    /**
     * Returns its argument unchanged, so the base class agrees exactly when the caller's flag is
     * true.
     */
    open fun canHandle(flag: Boolean): Boolean = flag

    open fun handleClickAction(actionItemData: ActionItemData?) = handleAction(actionItemData)

    open fun onTextChanged(text: CharSequence?, model: EdTextFieldSnippetDataType2?) {}

    open fun onTextChanged(data: ActionItemData?, extraTrackingEventName: String?) {}

    open fun onSelectedSnippet(selectionCriteria: Boolean, snippetModel: EdTextFieldSnippetDataType2?) {}

    open fun showDatePicker(datePicker: MaterialDatePicker<Long>) {
        // Shown only while the reference still resolves to an activity, using that activity's
        // fragment manager and the tag DatePicker.
        activity?.let { datePicker.show(it.supportFragmentManager, "DatePicker") }
    }

    open fun showSelectorSheet(selectorData: DTSelectorBottomSheetData?, identificationData: EdIdentificationData?) {}

    open fun onImagePick(imageItemData: ActionItemData?) = handleAction(imageItemData)

    open fun onProfileUpdated(response: ActionItemData?) = handleAction(response)

    /**
     * A null pill gives a null action, which handleAction ignores.
     */
    open fun onShortcutsPillViewClicked(data: ShortcutsPillData?) = handleAction(data?.clickAction)

    open fun onRefresh() {}

    open fun onImageTextSnippetClicked(data: ActionItemData?, item: EdImageTextSnippetDataType6?) = handleAction(data)

    open fun onResetState() {}

    open fun onCheckBoxSelected(item: CheckBoxDataType2?) {
        // Flips the selection flag in place and notifies nothing else; a null item is ignored.
        item?.let { it.isSelected = !it.isSelected }
    }
}

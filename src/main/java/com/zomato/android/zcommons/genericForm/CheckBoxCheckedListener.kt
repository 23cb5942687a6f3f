/*
 * Stores a checkbox's checked state as the string "true" or "false" in the activity view model's
 * formValues, keyed by the checkbox model's id.
 */
package com.zomato.android.zcommons.genericForm

import android.widget.CompoundButton
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class CheckBoxCheckedListener(val activity: BaseGenericFormActivity, val checkBoxModel: CheckBoxModel) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val value = isChecked.toString()
        activity.getViewModel().formValues[checkBoxModel.id] = value
    }
}

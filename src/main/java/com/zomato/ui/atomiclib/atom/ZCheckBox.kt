/*
 * Binds a ZCheckboxData to a checkbox: the title text becomes the label, and the box is checked
 * only when isChecked is true, so null data clears the label and unchecks it.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData

open class ZCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs) {

    fun setCheckBoxData(data: ZCheckboxData?) {
        text = data?.title?.text
        isChecked = data?.isChecked == true
    }
}

package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.text.TextData

/** What a ZCheckBox shows: its label and whether it starts checked. */
class ZCheckboxData(val title: TextData? = null, val isChecked: Boolean = false) {
    companion object {
        @JvmStatic
        fun from(data: CheckBoxData?): ZCheckboxData = ZCheckboxData(data?.title, data?.isChecked == true)
    }
}

package com.application.zomato.eduikit.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import com.application.zomato.eduikit.base.atoms.EdSwitchData

class EdSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    fun setData(data: EdSwitchData?) {
        isChecked = data?.on == true
    }

    fun setListener(listener: OnCheckedChangeListener?) {
        setOnCheckedChangeListener { _, checked -> listener?.onCheckedChanged(checked) }
    }
}

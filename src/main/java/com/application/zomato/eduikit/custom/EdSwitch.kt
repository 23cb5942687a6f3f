/*
 * A switch that reports only its new checked state to a single listener. It lets data binding set
 * its state without triggering that listener.
 */
package com.application.zomato.eduikit.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.application.zomato.eduikit.base.atoms.EdSwitchData

class EdSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    /**
     * Read at every checked change. Clearing it suppresses callbacks without unregistering the
     * platform listener.
     */
    private var listener: OnCheckedChangeListener? = null

    init {
        // Registered once; it forwards each platform change to whatever listener is current, so a
        // later setListener takes effect at once.
        setOnCheckedChangeListener { _, isChecked -> listener?.onCheckedChanged(isChecked) }
    }

    /**
     * Detaches the listener while applying data, so setting isChecked here is not reported as a
     * user change, then restores it. Null data leaves the switch off and enabled.
     */
    fun setData(data: EdSwitchData?) {
        val current = listener
        listener = null
        isChecked = data?.on == true
        isEnabled = data?.isEnabled ?: true
        listener = current
    }

    fun setListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }
}

/*
 * A FrameLayout that holds a DatePickerType1Data, whose list entries each wrap one button. At
 * construction it installs a ClickActionListener, built from itself and the value 2, as its own
 * click listener.
 */
package com.zomato.ui.lib.data.dates

import android.content.Context
import android.widget.FrameLayout
import com.zomato.android.zcommons.zStories.ClickActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A date picker; a click performs the button of its second date. */
class DatePickerType1View(context: Context) : FrameLayout(context) {

    /**
     * These two classes are nested rather than inner, so serializing them never pulls in the
     * enclosing view.
     */
    class DateInfoData(val dateButton: ButtonData? = null) : Serializable

    class DatePickerType1Data(val dateInfoData: List<DateInfoData>? = null) : UniversalRvData, Serializable

    var datePickerData: DatePickerType1Data? = null

    init {
        setOnClickListener(ClickActionListener(this, 2))
    }
}

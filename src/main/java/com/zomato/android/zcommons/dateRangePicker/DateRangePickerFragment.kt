/*
 * A dialog fragment whose closePicker dismisses it even after its state has been saved.
 */
package com.zomato.android.zcommons.dateRangePicker

import androidx.fragment.app.DialogFragment

class DateRangePickerFragment : DialogFragment() {
    fun closePicker() = dismissAllowingStateLoss()
}

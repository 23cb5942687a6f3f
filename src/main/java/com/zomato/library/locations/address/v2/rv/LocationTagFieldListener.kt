/*
 * Callback fired when a form field is selected; the field data may be null.
 */
package com.zomato.library.locations.address.v2.rv

import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

interface LocationTagFieldListener {
    fun onFormFieldSelected(data: FormFieldDataType2?)
}

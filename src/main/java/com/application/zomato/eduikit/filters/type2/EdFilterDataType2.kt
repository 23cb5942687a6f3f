/*
 * A filter row model whose only field is an optional title, and which gets data-class equality.
 */
package com.application.zomato.eduikit.filters.type2

import com.application.zomato.eduikit.filters.DTFilterData
import com.zomato.ui.atomiclib.data.text.ZTextData

data class EdFilterDataType2(val title: ZTextData? = null) : DTFilterData

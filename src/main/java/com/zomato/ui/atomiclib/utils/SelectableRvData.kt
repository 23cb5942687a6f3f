/*
 * List item data with a nullable, writable selected flag.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface SelectableRvData : UniversalRvData {
    var isSelected: Boolean?
}

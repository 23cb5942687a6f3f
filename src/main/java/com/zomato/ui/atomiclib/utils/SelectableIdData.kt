/*
 * Combines selectable and identifiable data with a nullable inactive flag.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData

interface SelectableIdData : SelectableData, IdentifiableData {
    val isInactive: Boolean?
}

/*
 * Implemented by data that carries a nested list of items, which may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface HorizontalListHolder {
    val horizontalListItems: List<UniversalRvData>?
}

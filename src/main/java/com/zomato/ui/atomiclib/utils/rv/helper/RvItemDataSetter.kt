/*
 * Hands over a list item through setData, where the item may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface RvItemDataSetter<T> {
    fun setData(item: T?)
}

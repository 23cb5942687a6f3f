/*
 * Hands over an item through setData, which, unlike in DataBinder, is never null.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface DataSetter<T> {
    fun setData(item: T)
}

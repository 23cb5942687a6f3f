/*
 * Hands a view or holder its data, which may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface DataBinder<T> {
    fun setData(data: T?)
}

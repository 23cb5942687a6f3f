/*
 * A data-binding Observable for a list item's view model. Subclasses take their item in setItem
 * and announce changes through the notify methods; notifyChange uses field id 0.
 */
package com.zomato.ui.atomiclib.utils.rv

import androidx.databinding.Observable

abstract class ItemViewModel : Observable {

    private val callbacks = ArrayList<Observable.OnPropertyChangedCallback>()

    abstract fun setItem(item: Any?)

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        // Iterates over a copy, so a callback may register or unregister callbacks while being
        // notified.
        ArrayList(callbacks).forEach { it.onPropertyChanged(this, fieldId) }
    }

    fun notifyChange() {
        ArrayList(callbacks).forEach { it.onPropertyChanged(this, 0) }
    }
}

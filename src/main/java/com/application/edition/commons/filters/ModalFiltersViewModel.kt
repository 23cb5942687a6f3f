/*
 * Keeps a modal's filter selection as an insertion-ordered set in live data, and replaces the set
 * on each change so observers see a new value. init seeds it from the applied filters and toggle
 * edits it. apply hands a copy to the listener, and reset clears it.
 */
package com.application.edition.commons.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.LinkedHashSet

/**
 * The selection inside an open filter modal; it reaches the page only when applied.
 */
class ModalFiltersViewModel : ViewModel() {

    var modalKey: String = ""

    private val _selectedFilters = MutableLiveData(LinkedHashSet<String>())
    val selectedFilters: LiveData<LinkedHashSet<String>> = _selectedFilters

    fun init(key: String, applied: Collection<String>) {
        modalKey = key
        _selectedFilters.value = LinkedHashSet(applied)
    }

    fun toggle(filterId: String, singleSelect: Boolean = false) {
        val current = LinkedHashSet(_selectedFilters.value.orEmpty())
        // Tapping a selected id removes it; otherwise single-select first drops the others, so
        // toggling c on {a, b} gives {c}.
        if (!current.remove(filterId)) {
            if (singleSelect) current.clear()
            current.add(filterId)
        }
        _selectedFilters.value = current
    }

    fun apply(listener: FilterInteractionListener?) {
        listener?.onFiltersApplied(LinkedHashSet(_selectedFilters.value.orEmpty()), modalKey)
    }

    fun reset(listener: FilterInteractionListener?) {
        _selectedFilters.value = LinkedHashSet()
        listener?.onFiltersReset()
    }
}

/*
 * Keeps each key's selected values in insertion order and drops a key once its last value is
 * deselected. The payload joins each key's values with commas, e.g. size {S, M} gives size=S,M.
 */
package com.application.edition.commons.generic_form

import javax.inject.Inject

class GenericFormHandlerImpl @Inject constructor() : GenericFormHandler {

    private val selections = LinkedHashMap<String, LinkedHashSet<String>>()

    override fun selectOption(key: String, value: String) {
        selections.getOrPut(key) { LinkedHashSet() }.add(value)
    }

    override fun deselectOption(key: String, value: String) {
        selections[key]?.let {
            it.remove(value)
            if (it.isEmpty()) selections.remove(key)
        }
    }

    override fun currentPayload(): Map<String, String> =
        selections.mapValues { (_, values) -> values.joinToString(",") }
}

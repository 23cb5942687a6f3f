/*
 * Tracks chosen option values per key and returns them as a flat request payload.
 */
package com.application.edition.commons.generic_form

interface GenericFormHandler {
    fun selectOption(key: String, value: String)
    fun deselectOption(key: String, value: String)
    fun currentPayload(): Map<String, String>
}

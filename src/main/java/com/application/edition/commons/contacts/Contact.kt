/*
 * A phone number, which is never null, paired with a name that may be null.
 */
package com.application.edition.commons.contacts

data class Contact(
    val number: String,
    val name: String?
)

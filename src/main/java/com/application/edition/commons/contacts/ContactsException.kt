/*
 * Exception built only from a cause; Java derives its message from that cause.
 */
package com.application.edition.commons.contacts

class ContactsException(cause: Throwable) : Exception(cause)

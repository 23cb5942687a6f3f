/*
 * Process-wide mutable slot for the current Communicator, null until something assigns it.
 */
package com.application.edition.commons.communicator

object CommunicatorProvider {
    var communicator: Communicator? = null
}

/*
 * Process-wide holder for one communicator: each init replaces the earlier one, and
 * getCommunicator returns null until init runs.
 */
package com.zomato.notifications

object NotificationsKit {

    interface Communicator {
        fun onPermissionResponse(granted: Boolean)
    }

    private var communicator: Communicator? = null

    @JvmStatic
    fun init(communicator: Communicator?) {
        this.communicator = communicator
    }

    @JvmStatic
    fun getCommunicator(): Communicator? = communicator
}

/*
 * Maps confirm to onAllowed and cancel to onDenied for blocker callbacks.
 */
package com.application.edition.commons.notification

interface NotificationBlockerListener : NotificationBlockerCallback {
    fun onAllowed()
    fun onDenied()

    override fun onConfirm() = onAllowed()

    override fun onCancel() = onDenied()
}

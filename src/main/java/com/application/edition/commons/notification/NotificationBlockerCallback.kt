/*
 * Callback pair through which a listener learns whether the user confirmed or cancelled.
 */
package com.application.edition.commons.notification

interface NotificationBlockerCallback {
    fun onConfirm()
    fun onCancel()
}

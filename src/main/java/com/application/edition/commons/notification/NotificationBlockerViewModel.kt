/*
 * Holds the SMS and WhatsApp flags and sends their current values to the repository. When the
 * response carries data, the flags are replaced with the server's values.
 */
package com.application.edition.commons.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationBlockerViewModel @Inject constructor(private val repository: NotificationBlockerRepository) :
    ViewModel() {

    private var fetchJob: Job? = null

    var smsEnabled: Boolean = false
    /**
     * Defaults to WhatsApp on and SMS off until a response overwrites them.
     */
    var whatsappEnabled: Boolean = true
    var listener: NotificationBlockerCallback? = null

    fun fetchData() {
        fetchJob = viewModelScope.launch {
            // The request is built when the coroutine starts, so it carries the flag values at
            // that moment.
            val request = NotificationBlockerRequest(smsEnabled, whatsappEnabled)
            val result = repository.fetchResults(request)
            // On an error Resource `data` is null, so the local flags keep the values that were
            // sent.
            result.data?.let {
                smsEnabled = it.sms_enabled
                whatsappEnabled = it.whatsapp_enabled
            }
        }
    }
}

/*
 * Holds the result of the last blocker update for the UI to observe. Each call runs in its own
 * coroutine in the view model's scope.
 */
package com.application.zomato.gooutandroid.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.NotificationBlockerResponse
import com.zomato.commons.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Sends the app's SMS and WhatsApp choices and keeps what the server stored.
 */
class NotificationBlockerViewModel @Inject constructor(val repository: AppNotificationBlockerRepository) : ViewModel() {

    private val mutableResult = MutableLiveData<Resource<NotificationBlockerResponse>>()
    val result: LiveData<Resource<NotificationBlockerResponse>> = mutableResult

    fun updateBlockerStatus(smsEnabled: Boolean, whatsappEnabled: Boolean) {
        // No loading value is posted and calls are not queued, so when two updates overlap, result
        // holds whichever response arrives last.
        viewModelScope.launch {
            mutableResult.value = repository.updateBlockerStatus(NotificationBlockerRequest(smsEnabled, whatsappEnabled))
        }
    }
}

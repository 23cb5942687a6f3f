/*
 * Resolves the user's location from the server and reports the outcome three ways: a
 * loading/success/error state for the no-content view, a one-off location event and an
 * error-message event. fetchLocation sends the city key stored in preferences, or an empty string
 * if none is stored. On success it keeps the response in location and stores the returned city key
 * and title, which the next fetch then sends.
 */
package com.application.zomato.gooutandroid.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.gooutandroid.home.repo.PreHomeRepository
import com.quavaren.snippetregistrykt.protos.UserLocationResponse
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The location step before home: the user's city is resolved by the server, stored, and only then
 * is home loaded.
 */
class PreHomeViewModel(private val repository: PreHomeRepository) : ViewModel() {

    private val _ncvState = MutableStateFlow<NoContentView.NCVState>(NoContentView.NCVState.Loading)
    val ncvState: StateFlow<NoContentView.NCVState> = _ncvState

    /**
     * One buffered slot lets tryEmit succeed while a collector is still handling the previous
     * value; with no collector and no replay, the value is lost.
     */
    private val _locationEvents = MutableSharedFlow<UserLocationResponse>(extraBufferCapacity = 1)
    val locationEvents: SharedFlow<UserLocationResponse> = _locationEvents

    private val _locationErrorEvent = SingleLiveEvent<String?>()
    val locationErrorEvent: LiveData<String?> = _locationErrorEvent

    var location: UserLocationResponse? = null
        private set

    fun fetchLocation() {
        // Loading is set before the launch, so a retry shows progress at once even after an
        // earlier success or error.
        _ncvState.value = NoContentView.NCVState.Loading
        viewModelScope.launch(CrashLogger.exceptionHandler) {
            val resource = repository.fetchUserLocation(BasePreferencesManager.getString(CITY_KEY, ""))
            val data = resource.data
            if (resource.status == Resource.Status.SUCCESS && data != null) {
                location = data
                // A missing city key is stored as an empty string, so the next fetch sends "" and
                // not the previous city.
                BasePreferencesManager.putString(CITY_KEY, data.location_details?.city_key ?: "")
                BasePreferencesManager.putString(TITLE_KEY, data.title)
                _ncvState.value = NoContentView.NCVState.Success
                _locationEvents.tryEmit(data)
            } else {
                _ncvState.value = NoContentView.NCVState.TypeError(resource.message)
                _locationErrorEvent.value = resource.message
            }
        }
    }

    companion object {
        const val CITY_KEY = "selected_location_city_key"
        const val TITLE_KEY = "selected_location_title"
    }
}

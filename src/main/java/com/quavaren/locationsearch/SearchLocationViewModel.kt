/*
 * Turns typed text into screen states: Idle for blank input, Loading once the debounce has passed,
 * then Results or Error from the repository. At most one search job is kept; each new call cancels
 * the previous one before deciding anything. Selecting a location saves its city key and title as
 * preferences and posts a refresh event.
 */
package com.quavaren.locationsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.eduikit.utils.RefreshLocationEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SearchLocationViewModel @Inject constructor(
    private val repository: LocationSearchRepository
) : ViewModel() {

    sealed class State {
        object Idle : State()
        object Loading : State()
        data class Results(val items: List<LocationSearchResult>) : State()
        object Error : State()
    }

    private val _state = MutableLiveData<State>(State.Idle)
    val state: LiveData<State> = _state

    private var searchJob: Job? = null

    /**
     * Typing restarts the wait, so only the text that stays for [debounceMillis] is searched. A
     * blank query clears the results without a call.
     */
    fun search(query: String, debounceMillis: Long = 300) {
        // Cancelling first means blank input also stops a pending search, so a late answer cannot
        // overwrite Idle.
        searchJob?.cancel()
        val text = query.trim()
        if (text.isEmpty()) {
            _state.value = State.Idle
            return
        }
        searchJob = viewModelScope.launch {
            delay(debounceMillis)
            _state.value = State.Loading
            val results = repository.searchLocations(text)
            // A null from the repository becomes Error; any list, even an empty one, becomes
            // Results.
            _state.value = if (results == null) State.Error else State.Results(results)
        }
    }

    fun selectLocation(location: LocationSearchResult) {
        // Missing values are written as empty strings, not skipped, so the previous selection's
        // key is always overwritten.
        BasePreferencesManager.putString("selected_location_city_key", location.cityKey ?: "")
        BasePreferencesManager.putString("selected_location_title", location.title ?: "")
        // Home resolves the location again for the new city and reloads.
        EventBus.post(BusEvent(RefreshLocationEvent))
    }
}

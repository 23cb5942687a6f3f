package com.application.zomato.gooutandroid.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeeplinkViewModel @Inject constructor(val repository: DeeplinkRepository) : ViewModel() {

    /**
     * The app link a web link stands for, or null when the server gives none.
     */
    val resolvedLink = SingleLiveEvent<String?>()

    fun resolve(url: String) {
        viewModelScope.launch {
            resolvedLink.value = repository.resolveLink(url).data?.deeplink?.takeIf { it.isNotBlank() }
        }
    }
}

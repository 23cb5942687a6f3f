package com.application.edition.commons.aerobar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.zomato.eduikit.utils.DTUpdateAerobarData
import com.quavaren.snippetregistrykt.protos.AerobarResponse
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The bars shown above the list (ongoing bookings and the like). An update asks the server again after
 * its delay, with its query params; a failed update keeps the bars already shown.
 */
class AerobarViewModel(private val repository: AerobarRepository) : ViewModel() {

    private val _aerobars = MutableLiveData<List<AerobarResponse.Aerobar>>(emptyList())
    val aerobars: LiveData<List<AerobarResponse.Aerobar>> = _aerobars
    private var job: Job? = null

    fun update(data: DTUpdateAerobarData?) {
        job?.cancel()
        job = viewModelScope.launch(CrashLogger.exceptionHandler) {
            data?.delay?.takeIf { it > 0 }?.let { delay(it * 1000L) }
            val resource = repository.fetchAerobar(data?.queryParams.orEmpty())
            if (resource.status == Resource.Status.SUCCESS) {
                _aerobars.value = resource.data?.aerobars.orEmpty()
            }
        }
    }

    fun dismiss(id: String) {
        _aerobars.value = _aerobars.value.orEmpty().filterNot { it.id == id }
    }
}

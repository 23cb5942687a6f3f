/*
 * Recording state for the audio snippet, held as a boolean that starts false; toggleRecording
 * flips it, and a null value counts as not recording. Factory builds the view model from a
 * directory and an API service for ViewModelProvider.
 */
package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.apiservice.ApiService
import com.zomato.android.zcommons.genericformbottomsheet.AudioPlayerAndRecorderSnippetData

/** Whether the form's audio snippet is recording (into recordingsDir); each record tap starts or stops it. */
class AudioRecordingViewModel(val recordingsDir: String?, val apiService: ApiService) : ViewModel(), AudioRecordingViewModel2 {
    /**
     * Exposed read-only; toggleRecording writes it by casting back to MutableLiveData.
     */
    val isRecording: LiveData<Boolean> = MutableLiveData(false)

    fun toggleRecording(data: AudioPlayerAndRecorderSnippetData) {
        (isRecording as MutableLiveData).value = isRecording.value != true
    }

    class Factory(private val recordingsDir: String?, private val apiService: ApiService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioRecordingViewModel(recordingsDir, apiService) as T
    }
}

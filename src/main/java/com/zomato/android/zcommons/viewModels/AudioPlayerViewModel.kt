package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.genericformbottomsheet.AudioPlayerAndRecorderSnippetData

/** Whether the form's audio snippet is playing; each play tap starts or stops it. */
class AudioPlayerViewModel : ViewModel(), AudioPlayerViewModel2 {
    override val isPlaying: LiveData<Boolean> = MutableLiveData(false)
    /** The player's position state; -1 once playback is reset. */
    val state = MutableLiveData<Int>()

    override fun togglePlayback(data: AudioPlayerAndRecorderSnippetData) = togglePlayback()

    fun togglePlayback() {
        (isPlaying as MutableLiveData).value = isPlaying.value != true
    }
}

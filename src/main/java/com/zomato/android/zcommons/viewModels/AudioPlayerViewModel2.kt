/*
 * Playback contract for the audio snippet; handlePlayButtonClick asks the given view model to
 * toggle playback and does nothing when it is null.
 */
package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.genericformbottomsheet.AudioPlayerAndRecorderSnippetData

interface AudioPlayerViewModel2 {
    val isPlaying: LiveData<Boolean>

    fun togglePlayback(data: AudioPlayerAndRecorderSnippetData)

    companion object {
        fun handlePlayButtonClick(data: AudioPlayerAndRecorderSnippetData, viewModel: AudioPlayerViewModel2?) {
            viewModel?.togglePlayback(data)
        }
    }
}

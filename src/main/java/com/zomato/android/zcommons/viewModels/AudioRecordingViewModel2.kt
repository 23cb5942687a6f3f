/*
 * Recording contract with no members of its own; handleRecordClick toggles recording only when the
 * view model is an AudioRecordingViewModel and otherwise does nothing.
 */
package com.zomato.android.zcommons.viewModels

import androidx.fragment.app.FragmentManager
import com.zomato.android.zcommons.genericformbottomsheet.AudioPlayerAndRecorderSnippetData

interface AudioRecordingViewModel2 {

    companion object {
        fun handleRecordClick(
            data: AudioPlayerAndRecorderSnippetData,
            fragmentManager: FragmentManager?,
            interaction: Any?,
            viewModel: AudioRecordingViewModel2?
        ) {
            (viewModel as? AudioRecordingViewModel)?.toggleRecording(data)
        }
    }
}

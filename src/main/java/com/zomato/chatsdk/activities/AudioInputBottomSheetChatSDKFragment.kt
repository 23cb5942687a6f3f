/*
 * Bottom sheet for recording a chat voice message, keeping recording state in two places: the view
 * model's stateLiveData, which startRecording sets to 1 and AudioHelper.stop sets back to 0, and
 * the fragment's own isRecording flag, set by updateRecordingState. requestAudioPermission asks
 * for the microphone, and the answer arrives in onRequestPermissionsResult under
 * REQUEST_AUDIO_PERMISSION.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AudioInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    interface InteractionHandler {
        fun onAudioInputClosed()
        fun onInteractionClicked()
    }

    /** Where the voice message stands: 0 idle, 1 recording. No recorder runs behind it. */
    class AudioInputViewModel : androidx.lifecycle.ViewModel() {
        val stateLiveData = MutableLiveData(0)
        /**
         * The helper holds this same view model, so stop writes straight into the stateLiveData
         * observers already watch.
         */
        val audioHelper = AudioHelper(this)

        fun startRecording() {
            stateLiveData.value = 1
        }
    }

    class AudioHelper(private val viewModel: AudioInputViewModel) {
        fun stop() {
            viewModel.stateLiveData.value = 0
        }
    }

    var interactionHandler: InteractionHandler? = null
    var viewModel: AudioInputViewModel? = null
    var isRecording = false
    var playPauseIcon: TextView? = null
    var stopButton: View? = null
    var waveform: View? = null
    var touchArea: View? = null

    fun updateRecordingState(recording: Boolean) {
        isRecording = recording
    }

    fun requestAudioPermission() {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_AUDIO_PERMISSION)
    }

    companion object {
        const val REQUEST_AUDIO_PERMISSION = 101
    }
}

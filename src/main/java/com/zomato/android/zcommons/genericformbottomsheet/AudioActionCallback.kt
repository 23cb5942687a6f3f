/*
 * Callback for a recorder snippet's record and play taps, each given the snippet's data.
 */
package com.zomato.android.zcommons.genericformbottomsheet

interface AudioActionCallback {
    fun onStartRecordingClicked(data: AudioPlayerAndRecorderSnippetData)
    fun onPlayButtonClicked(data: AudioPlayerAndRecorderSnippetData)
}

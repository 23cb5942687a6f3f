/*
 * Builds one AudioView per row and keeps all shared audio state at the renderer level. Rows only
 * remember the snippet data last bound to them, and their buttons pass that data to the same
 * callback instance the renderer was given. The renderer, not any row, subscribes to the player
 * view model's isPlaying once, when it is constructed. So playback events reach eventsCallback
 * whether or not any row is on screen, for as long as lifecycleOwner keeps the observation active.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.genericformbottomsheet.AudioActionCallback
import com.zomato.android.zcommons.genericformbottomsheet.AudioPlayerAndRecorderSnippetData
import com.zomato.android.zcommons.genericformbottomsheet.AudioPlayerEventsCallback
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/**
 * Renders the audio snippet: a record and a play button, handed to actionCallback. Playback
 * changes are passed on to eventsCallback.
 */
class AudioPlayerRecorderVR(
    private val audioRecordingViewModel: AudioRecordingViewModel2?,
    private val audioPlayerViewModel: AudioPlayerViewModel2?,
    private val lifecycleOwner: LifecycleOwner,
    private val actionCallback: AudioActionCallback,
    private val interaction: Any?,
    private val eventsCallback: AudioPlayerEventsCallback
) : BaseSnippetViewRenderer<AudioPlayerAndRecorderSnippetData>(AudioPlayerAndRecorderSnippetData::class.java) {

    init {
        // This runs once per renderer instance. With a null player view model nothing is observed,
        // and eventsCallback never hears of playback. LiveData only delivers while lifecycleOwner
        // is at least started.
        audioPlayerViewModel?.isPlaying?.observe(lifecycleOwner) { eventsCallback.onIsPlayingChanged(it) }
    }

    /**
     * The row view is a horizontal LinearLayout whose two buttons are created once and reused
     * across every item bound to it.
     */
    class AudioView(parent: ViewGroup, private val actionCallback: AudioActionCallback) : LinearLayout(parent.context), DataBinder<AudioPlayerAndRecorderSnippetData> {
        private var data: AudioPlayerAndRecorderSnippetData? = null

        init {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_btn_speak_now)
                // A tap before any item is bound, or after null is bound, does nothing because
                // data is null.
                setOnClickListener { data?.let { actionCallback.onStartRecordingClicked(it) } }
            })
            addView(ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_media_play)
                setOnClickListener { data?.let { actionCallback.onPlayButtonClicked(it) } }
            })
        }

        /**
         * This only stores the item. The button icons are fixed, so nothing on screen changes on
         * bind.
         */
        override fun setData(data: AudioPlayerAndRecorderSnippetData?) {
            this.data = data
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AudioView(parent, actionCallback)
        // AudioView is both the row view and its DataBinder, so the same object is passed twice.
        return SnippetViewHolder(view, view)
    }
}

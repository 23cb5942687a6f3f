package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.genericformbottomsheet.AudioPlayerAndRecorderSnippetData
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.chatsdk.activities.ViewClickListener

/** A chat audio message; its play button plays or pauses the bound audio. */
class AudioItemVH(itemView: View, val playButton: View) : RecyclerView.ViewHolder(itemView) {

    var audioData: AudioPlayerAndRecorderSnippetData? = null
    var audioPlayerViewModel: AudioPlayerViewModel? = null

    init {
        playButton.setOnClickListener(ViewClickListener(this, 1))
    }
}

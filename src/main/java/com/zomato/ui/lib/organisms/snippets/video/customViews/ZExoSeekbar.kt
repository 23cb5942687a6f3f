package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** A video's seekbar: its progress is the playback position, its secondary progress what is buffered. */
class ZExoSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {

    data class ProgressData(val position: Long, val bufferedPosition: Long, val duration: Long)

    /** Positions (ms) marked along the bar. */
    class MarkerData(val markers: LongArray)

    fun setProgressData(data: ProgressData?) {
        max = (data?.duration ?: 0L).toInt()
        progress = (data?.position ?: 0L).toInt()
        secondaryProgress = (data?.bufferedPosition ?: 0L).toInt()
    }
}

/*
 * A video snippet whose mute button shows a sound icon read from the shared VideoPreferences flag.
 * setSoundState writes that flag and then refreshes this view's icon; other instances keep their
 * icon until they set it again. Taps on the button go to a ClickHandler created with this view and
 * the value 7.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.application.edition.login.ui.fragment.ClickHandler
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A video image-text snippet whose mute button turns the shared sound on or off. */
class V3ImageTextSnippetType50 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Data(val id: String? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onMuteButtonClicked(data: Data?, soundOn: Boolean)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
    val muteButton = TextView(context).also { addView(it) }

    init {
        // Reads the shared flag, so a new view matches the current sound state.
        muteButton.text = soundIcon()
        muteButton.setOnClickListener(ClickHandler(this, 7))
    }

    fun setSoundState(soundOn: Boolean) {
        VideoPreferences.updateSoundOn(soundOn)
        muteButton.text = soundIcon()
    }

    private fun soundIcon() = ResourceUtils.getString(if (VideoPreferences.isSoundOn) R.string.icon_font_sound_on else R.string.icon_font_sound_no)
}

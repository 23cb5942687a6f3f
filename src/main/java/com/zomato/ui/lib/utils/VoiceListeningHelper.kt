package com.zomato.ui.lib.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import java.lang.ref.WeakReference

object VoiceListeningHelper {

    /**
     * Shows [bottomsheet] over the activity while it is alive, with [prompt] as its text.
     */
    fun showBottomsheet(activityReference: WeakReference<out Activity?>, bottomsheet: VoiceListeningBottomsheet, prompt: String?) {
        val activity = activityReference.get() as? FragmentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        bottomsheet.prompt = prompt
        bottomsheet.show(activity.supportFragmentManager, "VoiceListeningBottomsheet")
    }
}

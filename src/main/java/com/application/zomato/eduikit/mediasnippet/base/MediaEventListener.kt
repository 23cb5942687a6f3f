package com.application.zomato.eduikit.mediasnippet.base

import androidx.lifecycle.Observer
import com.application.zomato.eduikit.videoutils.VolumeToggleEvent
import com.zomato.commons.events.BusEvent

/**
 * Re-reads the list volume preference when a volume icon anywhere in the list is toggled.
 */
class MediaEventListener(private val view: BaseMediaItemView) : Observer<BusEvent> {
    override fun onChanged(value: BusEvent) {
        if (value.key == VolumeToggleEvent) view.updateVolume()
    }
}

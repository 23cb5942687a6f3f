/*
 * Toggles the saved list volume flag on every click and posts a VolumeToggleEvent. It matches
 * MediaVolumeClickListener except that it reads MediaStubView's flag first.
 */
package com.application.zomato.eduikit.spotlightsnippet.type5;

import android.view.View;

import com.application.zomato.eduikit.videoutils.VolumeToggleEvent;
import com.zomato.commons.events.BusEvent;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.helpers.BasePreferencesManager;

public final class SpotlightVolumeClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int flag = MediaStubView.defaultVisibilityFlag;
        // With false as the default, a first click stores true.
        BasePreferencesManager.putBoolean("is_volume_enabled_for_list", !BasePreferencesManager.getBoolean("is_volume_enabled_for_list", false));
        EventBus.INSTANCE.post(new BusEvent(VolumeToggleEvent.INSTANCE, null));
    }
}

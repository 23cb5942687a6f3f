/*
 * Click listener whose behaviour is picked by listenerType. Type 0 flips the saved list volume
 * flag and posts a VolumeToggleEvent on the shared event bus, while any other type only reads the
 * location prompt's static map view.
 */
package com.application.zomato.eduikit.mediasnippet.base;

import android.view.View;

import com.application.zomato.eduikit.videoutils.VolumeToggleEvent;
import com.zomato.android.locationkit.ui.CustomMapView;
import com.zomato.commons.events.BusEvent;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment;

public final class MediaBaseClickListener implements View.OnClickListener {
    // 0 toggles the list video volume; any other value belongs to the location prompt.
    public final int listenerType;

    public MediaBaseClickListener(int listenerType) {
        this.listenerType = listenerType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.listenerType;
        if (type == 0) {
            int flag = BaseMediaItemView.defaultVisibilityFlag;
            // The default false means the first click stores true, and every later click stores
            // the opposite of what it reads.
            BasePreferencesManager.putBoolean("is_volume_enabled_for_list", !BasePreferencesManager.getBoolean("is_volume_enabled_for_list", false));
            EventBus.INSTANCE.post(new BusEvent(VolumeToggleEvent.INSTANCE, null));
            return;
        }
        CustomMapView customMapView = LocationCorrectionPromptFragment.mapView;
    }
}

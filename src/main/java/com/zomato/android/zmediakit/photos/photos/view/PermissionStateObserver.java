package com.zomato.android.zmediakit.photos.photos.view;

import com.zomato.android.zcommons.permissions.StoragePermissionStatus;
import com.zomato.lifecycle.LifecycleObserver;

/**
 * Denied access shows the grant prompt in place of the media; partial access shows the media with
 * the manage-access bar.
 */
public final class PermissionStateObserver implements LifecycleObserver {
    public final SelectMediaActivity activity;

    public PermissionStateObserver(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        StoragePermissionStatus status = (StoragePermissionStatus) obj;
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.activity.binding.grantPermission.setVisibility(status == StoragePermissionStatus.DENIED ? 0 : 8);
        this.activity.binding.recyclerView.setVisibility(status == StoragePermissionStatus.DENIED ? 8 : 0);
        this.activity.binding.partialMediaAccess.setVisibility(status == StoragePermissionStatus.PARTIAL ? 0 : 8);
    }
}

/*
 * All three visibilities are set on every change, so switching between any two statuses leaves no
 * stale view showing. Any status other than DENIED and PARTIAL shows the grid alone.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.view.View;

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
        // A value that is not a StoragePermissionStatus fails this cast.
        StoragePermissionStatus status = (StoragePermissionStatus) obj;
        this.activity.binding.grantPermission.setVisibility(status == StoragePermissionStatus.DENIED ? View.VISIBLE : View.GONE);
        this.activity.binding.recyclerView.setVisibility(status == StoragePermissionStatus.DENIED ? View.GONE : View.VISIBLE);
        this.activity.binding.partialMediaAccess.setVisibility(status == StoragePermissionStatus.PARTIAL ? View.VISIBLE : View.GONE);
    }
}

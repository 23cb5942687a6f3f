/*
 * A click launches the activity's permission request again, asking for the storage permissions
 * that match its media type. The answer goes to the callback registered with that launcher.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.view.View;

import com.zomato.android.zcommons.permissions.StoragePermissionUtils;

/**
 * With partial access, asks again so more media can be allowed.
 */
public final class ManageAccessClickListener implements View.OnClickListener {
    public final SelectMediaActivity activity;

    public ManageAccessClickListener(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.permissionLauncher.launch(StoragePermissionUtils.getRequestPermissions(this.activity.mediaType));
    }
}

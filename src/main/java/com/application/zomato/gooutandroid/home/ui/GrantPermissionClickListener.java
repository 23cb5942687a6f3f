package com.application.zomato.gooutandroid.home.ui;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zomato.android.zcommons.permissions.StoragePermissionUtils;
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity;

/**
 * Asks for storage access under request code 4, whose refusal the screen answers with the
 * permission-denied dialog.
 */
public final class GrantPermissionClickListener implements View.OnClickListener {
    public final SelectMediaActivity activity;

    public GrantPermissionClickListener(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCompat.requestPermissions(this.activity, StoragePermissionUtils.getRequestPermissions(this.activity.mediaType), 4);
    }
}

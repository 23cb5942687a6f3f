/*
 * The result map is not read. Status is checked again from the device, so a partial grant still
 * leads to a load.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import androidx.activity.result.ActivityResultCallback;

import com.zomato.android.zcommons.permissions.StoragePermissionStatus;
import com.zomato.android.zcommons.permissions.StoragePermissionUtils;

import java.util.Map;

/**
 * Answers the storage permission request: the new status is shown, and media load unless access is
 * still denied.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final SelectMediaActivity activity;

    public PermissionResultCallback(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        StoragePermissionStatus status = StoragePermissionUtils.checkStoragePermission(this.activity, null, false, null, this.activity.mediaType);
        // This is permissionStatus, the source of permissionState; because of
        // distinctUntilChanged, a repeated status does not reach observers again.
        this.activity.viewModel.permissionStatus.setValue(status);
        if (status != StoragePermissionStatus.DENIED) {
            // The true flag forces a fresh query even when a list was already loaded.
            this.activity.viewModel.loadMedia(true);
        }
    }
}

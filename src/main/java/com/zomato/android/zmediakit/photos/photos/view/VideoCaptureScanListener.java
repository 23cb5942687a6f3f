/*
 * Media scanner callback that only logs the content URI of a scanned video capture under the
 * CameraXPreview tag. It ignores the path argument.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zomato.ui.atomiclib.init.AtomicInitHolder;

public final class VideoCaptureScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        AtomicInitHolder.log("CameraXPreview", "Video capture scanned into media store: " + uri);
    }
}

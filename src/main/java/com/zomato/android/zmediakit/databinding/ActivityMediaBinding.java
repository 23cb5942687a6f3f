/*
 * Holds direct references to the views of the media picker layout, with the root LinearLayout
 * returned by getRoot. The constructor only stores each view, so the caller must pass views from
 * one layout instance. PermissionStateObserver reads grantPermission, recyclerView and
 * partialMediaAccess through it whenever the permission status changes.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ActivityMediaBinding implements ViewBinding {
    /**
     * Root of the layout, and the view getRoot hands back.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ZTextView albumName;
    @NonNull
    public final ZIconFontTextView albumNameIcon;
    @NonNull
    public final LinearLayout albumNameLayout;
    @NonNull
    public final ZIconFontTextView backArrow;
    @NonNull
    public final ZButton buttonPreview;
    /**
     * The CameraX PreviewView, nested in the camera preview containers below.
     */
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final FrameLayout cameraPreviewContainer;
    @NonNull
    public final FrameLayout cameraPreviewLayoutContainer;
    /**
     * Visible only when storage access is DENIED, as set by PermissionStateObserver.
     */
    @NonNull
    public final LinearLayout grantPermission;
    @NonNull
    public final ZButton manageAccess;
    @NonNull
    public final NoContentView noContentView;
    /**
     * Visible only for PARTIAL access, as set by PermissionStateObserver.
     */
    @NonNull
    public final LinearLayout partialMediaAccess;
    @NonNull
    public final ZTextView partialSelectedMessage;
    /**
     * The media grid. It is hidden when access is DENIED and shown for every other status.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZTextView selectedMediaCount;

    public ActivityMediaBinding(@NonNull LinearLayout rootView, @NonNull ZTextView albumName,
            @NonNull ZIconFontTextView albumNameIcon, @NonNull LinearLayout albumNameLayout,
            @NonNull ZIconFontTextView backArrow, @NonNull ZButton buttonPreview,
            @NonNull PreviewView cameraPreview, @NonNull FrameLayout cameraPreviewContainer,
            @NonNull FrameLayout cameraPreviewLayoutContainer, @NonNull LinearLayout grantPermission,
            @NonNull ZButton manageAccess, @NonNull NoContentView noContentView,
            @NonNull LinearLayout partialMediaAccess, @NonNull ZTextView partialSelectedMessage,
            @NonNull RecyclerView recyclerView, @NonNull ZTextView selectedMediaCount) {
        this.rootView = rootView;
        this.albumName = albumName;
        this.albumNameIcon = albumNameIcon;
        this.albumNameLayout = albumNameLayout;
        this.backArrow = backArrow;
        this.buttonPreview = buttonPreview;
        this.cameraPreview = cameraPreview;
        this.cameraPreviewContainer = cameraPreviewContainer;
        this.cameraPreviewLayoutContainer = cameraPreviewLayoutContainer;
        this.grantPermission = grantPermission;
        this.manageAccess = manageAccess;
        this.noContentView = noContentView;
        this.partialMediaAccess = partialMediaAccess;
        this.partialSelectedMessage = partialSelectedMessage;
        this.recyclerView = recyclerView;
        this.selectedMediaCount = selectedMediaCount;
    }

    /**
     * Returns the stored root, the same instance on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

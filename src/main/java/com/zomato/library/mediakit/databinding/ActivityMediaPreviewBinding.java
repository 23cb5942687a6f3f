/*
 * View binding for the activity_media_preview layout: inflate inflates it without a parent and
 * passes the root to bind, which finds the action button and the overlay by ID and keeps them with
 * the root. If either view is missing, bind throws a NullPointerException naming its resource, so
 * a built binding holds no null view.
 */
package com.zomato.library.mediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class ActivityMediaPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZButton actionButton;

    @NonNull
    public final BaseNitroOverlay<NitroOverlayData> overlay;

    private ActivityMediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull ZButton actionButton, @NonNull BaseNitroOverlay<NitroOverlayData> overlay) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied; the caller attaches the
        // root itself, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_media_preview, null, false));
    }

    @NonNull
    public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
        ZButton actionButton = rootView.findViewById(R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_button)));
        }
        BaseNitroOverlay<NitroOverlayData> overlay = rootView.findViewById(R.id.overlay);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.overlay)));
        }
        // The root is cast to FrameLayout, so a layout whose root is another type throws
        // ClassCastException here.
        return new ActivityMediaPreviewBinding((FrameLayout) rootView, actionButton, overlay);
    }
}

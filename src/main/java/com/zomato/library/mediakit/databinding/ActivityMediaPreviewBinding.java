package com.zomato.library.mediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class ActivityMediaPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZButton actionButton;

    private ActivityMediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull ZButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_media_preview, null, false));
    }

    @NonNull
    public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
        ZButton actionButton = rootView.findViewById(R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_button)));
        }
        return new ActivityMediaPreviewBinding((FrameLayout) rootView, actionButton);
    }
}

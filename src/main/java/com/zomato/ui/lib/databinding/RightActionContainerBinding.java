package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the right action container of a snippet layout; the container itself is the root.
 */
public final class RightActionContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public RightActionContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

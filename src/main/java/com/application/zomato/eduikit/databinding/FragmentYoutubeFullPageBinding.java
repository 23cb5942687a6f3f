/*
 * A view binding for the full-page YouTube layout. The root is a FrameLayout, and an inner
 * FrameLayout container holds the added content.
 */
package com.application.zomato.eduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;

public final class FragmentYoutubeFullPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final FrameLayout container;

    public FragmentYoutubeFullPageBinding(@NonNull FrameLayout rootContainer, @NonNull FrameLayout container) {
        this.rootContainer = rootContainer;
        this.container = container;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.rootContainer;
    }

    @NonNull
    public static FragmentYoutubeFullPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached. When attachToParent is true it is added by
        // hand, so a non-null parent is required in that case.
        View root = inflater.inflate(R.layout.fragment_youtube_full_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYoutubeFullPageBinding bind(@NonNull View root) {
        // The root is cast to FrameLayout, and the container is found by id beneath it.
        return new FragmentYoutubeFullPageBinding((FrameLayout) root, root.findViewById(R.id.container));
    }
}

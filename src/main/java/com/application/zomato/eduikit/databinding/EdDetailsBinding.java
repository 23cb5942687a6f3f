package com.application.zomato.eduikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.SingleSnippetLayout;

public final class EdDetailsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SingleSnippetLayout snippetContainer;
    @NonNull
    public final SingleSnippetLayout headerLayout;

    public EdDetailsBinding(@NonNull View rootView, @NonNull SingleSnippetLayout snippetContainer,
            @NonNull SingleSnippetLayout headerLayout) {
        this.rootView = rootView;
        this.snippetContainer = snippetContainer;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EdDetailsBinding bind(@NonNull View rootView) {
        SingleSnippetLayout snippetContainer = rootView.findViewById(R.id.header_container);
        SingleSnippetLayout headerLayout = rootView.findViewById(R.id.toolbar_container);
        if (snippetContainer == null || headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(snippetContainer == null ? R.id.header_container : R.id.toolbar_container));
        }
        return new EdDetailsBinding(rootView, snippetContainer, headerLayout);
    }
}

/*
 * A view binding for the details screen: a header snippet container, a second snippet container
 * and a collapsing toolbar. bind looks each one up by id under the root view and throws when any
 * is absent.
 */
package com.application.zomato.eduikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.SingleSnippetLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class EdDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final SingleSnippetLayout headerContainer;
    @NonNull
    public final SingleSnippetLayout snippetContainer;
    @NonNull
    public final CollapsingToolbarLayout headerLayout;

    public EdDetailsBinding(@NonNull View rootView, @NonNull SingleSnippetLayout headerContainer,
            @NonNull SingleSnippetLayout snippetContainer, @NonNull CollapsingToolbarLayout headerLayout) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.snippetContainer = snippetContainer;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EdDetailsBinding bind(@NonNull View rootView) {
        // The views are looked up one after another, and id always holds the last id tried. The
        // exception below therefore names the first view that is missing. The snippet container is
        // read from the toolbar_container id.
        int id = R.id.header_container;
        SingleSnippetLayout headerContainer = rootView.findViewById(id);
        if (headerContainer != null) {
            id = R.id.toolbar_container;
            SingleSnippetLayout snippetContainer = rootView.findViewById(id);
            if (snippetContainer != null) {
                id = R.id.collapsingToolbar;
                CollapsingToolbarLayout headerLayout = rootView.findViewById(id);
                if (headerLayout != null) {
                    return new EdDetailsBinding(rootView, headerContainer, snippetContainer, headerLayout);
                }
            }
        }
        // Thrown when any of the three views is absent; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

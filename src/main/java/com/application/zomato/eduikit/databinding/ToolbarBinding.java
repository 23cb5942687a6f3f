/*
 * A view binding that holds a single snippet container found under a root view.
 */
package com.application.zomato.eduikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.SingleSnippetLayout;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SingleSnippetLayout toolbarContainer;

    public ToolbarBinding(@NonNull View rootView, @NonNull SingleSnippetLayout toolbarContainer) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Looked up by the toolbar_container id. If it is absent, bind throws with the resource
        // name, so there is never a binding without its container.
        SingleSnippetLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
        if (toolbarContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar_container));
        }
        return new ToolbarBinding(rootView, toolbarContainer);
    }
}

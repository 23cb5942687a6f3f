/*
 * Binds the restaurant page header, a ConstraintLayout holding one snippet view, and is built only
 * through bind.
 */
package com.zomato.dining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.SingleSnippetLayout;

public final class LayoutResPageHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SingleSnippetLayout snippet;

    private LayoutResPageHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull SingleSnippetLayout snippet) {
        this.rootView = rootView;
        this.snippet = snippet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws a NullPointerException naming snippet when it is absent anywhere under the root. A
     * root that is not a ConstraintLayout fails on the cast with ClassCastException instead.
     */
    @NonNull
    public static LayoutResPageHeaderBinding bind(@NonNull View rootView) {
        SingleSnippetLayout snippet = rootView.findViewById(R.id.snippet);
        if (snippet == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.snippet));
        }
        return new LayoutResPageHeaderBinding((ConstraintLayout) rootView, snippet);
    }
}

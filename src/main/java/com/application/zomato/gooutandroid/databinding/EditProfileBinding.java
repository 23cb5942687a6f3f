/*
 * Holds the edit-profile screen's views: a coordinator root, a bottom frame with a loader button,
 * a no-content view and a touch-intercepting recycler list. The constructor stores the five views
 * it is given, with no lookups or checks of its own.
 */
package com.application.zomato.gooutandroid.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.eduikit.ncv.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

public final class EditProfileBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final ZButtonWithLoader bottomContainerButton;
    @NonNull
    public final NoContentView ncv;
    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;

    public EditProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout bottomContainer,
            @NonNull ZButtonWithLoader bottomContainerButton, @NonNull NoContentView ncv,
            @NonNull ZTouchInterceptRecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.bottomContainerButton = bottomContainerButton;
        this.ncv = ncv;
        this.recyclerView = recyclerView;
    }

    /**
     * The coordinator root, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same frame as the bottomContainer field, under a second name.
     */
    @NonNull
    public FrameLayout getContainer() {
        return bottomContainer;
    }
}

/*
 * Gives typed access to the views of the home_onboarding layout, so callers use fields instead of
 * looking each view up. The static inflate builds the layout and adds it to the parent when asked.
 * It then finds the list, the no-content view and the button, in that order. The first one missing
 * stops the build with an exception naming its resource, and getRoot returns the outer
 * LinearLayout.
 */
package com.application.zomato.gooutandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.ncv.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class HomeOnboardingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NoContentView ncv;
    @NonNull
    public final ZButton button;

    public HomeOnboardingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull NoContentView ncv, @NonNull ZButton button) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.ncv = ncv;
        this.button = button;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // so the view lookups below search this layout; the manual addView then attaches it when
        // asked.
        View root = inflater.inflate(R.layout.home_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The id is reassigned before each lookup, so when a view is missing the exception below
        // names the one that failed.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = root.findViewById(id);
        if (recyclerView != null) {
            id = R.id.ncv;
            NoContentView ncv = root.findViewById(id);
            if (ncv != null) {
                id = R.id.button;
                ZButton button = root.findViewById(id);
                if (button != null) {
                    return new HomeOnboardingBinding((LinearLayout) root, recyclerView, ncv, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Gives typed access to the crystal page layout's app bar, header, wallet button, status text,
 * overlay parts and content list. Each view is found by id once, in the inflated root. inflate
 * inflates the layout, adds the root to parent itself only when asked, and casts the root to
 * CoordinatorLayout, so the layout's root must be one.
 */
package com.application.edition.crystal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.edition.commons.details.ui.GenericDetailsHeaderView;
import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.SingleSnippetLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class FragmentCrystalBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final SingleSnippetLayout headerSnippet;
    @NonNull
    public final ZButton walletPassButton;
    @NonNull
    public final GenericDetailsHeaderView headerLayout;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final LinearLayout crystalOverlay;
    @NonNull
    public final TextView crystalOverlayTitle;
    @NonNull
    public final TextView crystalOverlaySubtitle;
    @NonNull
    public final ZButton crystalOverlayButton;
    @NonNull
    public final RecyclerView contentContainer;

    /**
     * Each lookup searches the whole tree under rootView, and the fields are never reassigned
     * afterwards.
     */
    private FragmentCrystalBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBar = rootView.findViewById(R.id.app_bar);
        this.headerSnippet = rootView.findViewById(R.id.header_snippet);
        this.walletPassButton = rootView.findViewById(R.id.wallet_pass_button);
        this.headerLayout = rootView.findViewById(R.id.header_layout);
        this.statusView = rootView.findViewById(R.id.status_view);
        this.crystalOverlay = rootView.findViewById(R.id.crystal_overlay);
        this.crystalOverlayTitle = rootView.findViewById(R.id.crystal_overlay_title);
        this.crystalOverlaySubtitle = rootView.findViewById(R.id.crystal_overlay_subtitle);
        this.crystalOverlayButton = rootView.findViewById(R.id.crystal_overlay_button);
        this.contentContainer = rootView.findViewById(R.id.content_container);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCrystalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params from parent, while
        // adding it is left to the next step.
        View root = inflater.inflate(R.layout.fragment_crystal, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return new FragmentCrystalBinding((CoordinatorLayout) root);
    }
}

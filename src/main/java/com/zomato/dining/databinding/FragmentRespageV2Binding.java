/*
 * Holds typed references to the restaurant page fragment's views under a CoordinatorLayout root.
 * The static bind looks each view up by id and hands the header, header icons, header overlay and
 * toolbar subtrees to their own binding classes. Only then does it call the private constructor,
 * so an instance exists only with every reference filled. A missing view ends binding with a
 * NullPointerException that names the absent id.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;

public final class FragmentRespageV2Binding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Binding over the header subtree. headerLayout holds this same object, so anything done
     * through either name shows through the other.
     */
    @NonNull
    public final LayoutResPageHeaderBinding header;
    @NonNull
    public final LayoutResPageHeaderIconsBinding headerIcons;
    @NonNull
    public final FrameLayout tabs;
    @NonNull
    public final RecyclerView rvResPage;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final FrameLayout shimmerContainer;
    /**
     * Typed to NitroOverlayData, so callers can pass that data without a cast.
     */
    @NonNull
    public final BaseNitroOverlay<NitroOverlayData> nitroOverlay;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Not a separate view: the constructor has no parameter for it and assigns it from the header
     * argument.
     */
    @NonNull
    public final LayoutResPageHeaderBinding headerLayout;
    @NonNull
    public final LayoutResPageHeaderOverlayBinding headerOverlay;
    @NonNull
    public final LayoutResPageToolbarBinding toolbar;

    /**
     * Private, so bind is the only way to build one; it stores the references as given and does no
     * lookups.
     */
    private FragmentRespageV2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull LayoutResPageHeaderBinding header, @NonNull LayoutResPageHeaderIconsBinding headerIcons,
            @NonNull FrameLayout tabs, @NonNull RecyclerView rvResPage, @NonNull FrameLayout bottomContainer,
            @NonNull FrameLayout shimmerContainer, @NonNull BaseNitroOverlay<NitroOverlayData> nitroOverlay,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LayoutResPageHeaderOverlayBinding headerOverlay,
            @NonNull LayoutResPageToolbarBinding toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.header = header;
        this.headerIcons = headerIcons;
        this.tabs = tabs;
        this.rvResPage = rvResPage;
        this.bottomContainer = bottomContainer;
        this.shimmerContainer = shimmerContainer;
        this.nitroOverlay = nitroOverlay;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = header;
        this.headerOverlay = headerOverlay;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Checks appbar, header and header icons one at a time, each lookup nested inside the previous
     * success. It then looks up the other eight views and tests them in one condition. Only when
     * all pass are the nested bindings built, and each of those bind calls can still throw for its
     * own missing child.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentRespageV2Binding bind(@NonNull View rootView) {
        // id always holds the id being sought, so the final message names the right view; if
        // appbar is absent it stays R.id.appbar.
        int id = R.id.appbar;
        AppBarLayout appbar = rootView.findViewById(id);
        if (appbar != null) {
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header != null) {
                id = R.id.header_icons;
                View headerIcons = rootView.findViewById(id);
                if (headerIcons != null) {
                    id = R.id.tabs;
                    FrameLayout tabs = rootView.findViewById(id);
                    id = R.id.rv_res_page;
                    RecyclerView rvResPage = rootView.findViewById(id);
                    id = R.id.bottom_container;
                    FrameLayout bottomContainer = rootView.findViewById(id);
                    id = R.id.shimmer_container;
                    FrameLayout shimmerContainer = rootView.findViewById(id);
                    id = R.id.nitro_overlay;
                    BaseNitroOverlay<NitroOverlayData> nitroOverlay = rootView.findViewById(id);
                    id = R.id.collapsing_toolbar;
                    CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
                    id = R.id.header_overlay;
                    View headerOverlay = rootView.findViewById(id);
                    id = R.id.toolbar;
                    View toolbar = rootView.findViewById(id);
                    if (tabs != null && rvResPage != null && bottomContainer != null && shimmerContainer != null
                            && nitroOverlay != null && collapsingToolbar != null && headerOverlay != null && toolbar != null) {
                        // The cast requires the bound root itself to be a CoordinatorLayout;
                        // another root type fails here with ClassCastException rather than the
                        // missing-view error.
                        return new FragmentRespageV2Binding((CoordinatorLayout) rootView, appbar,
                                LayoutResPageHeaderBinding.bind(header), LayoutResPageHeaderIconsBinding.bind(headerIcons),
                                tabs, rvResPage, bottomContainer, shimmerContainer, nitroOverlay, collapsingToolbar,
                                LayoutResPageHeaderOverlayBinding.bind(headerOverlay), LayoutResPageToolbarBinding.bind(toolbar));
                    }
                    // Picks the first null in lookup order for the message. With tabs found but
                    // rv_res_page and toolbar both missing, id becomes R.id.rv_res_page. The last
                    // branch falls to toolbar because the combined check failed and every earlier
                    // view was non-null.
                    id = tabs == null ? R.id.tabs : rvResPage == null ? R.id.rv_res_page
                            : bottomContainer == null ? R.id.bottom_container : shimmerContainer == null ? R.id.shimmer_container
                            : nitroOverlay == null ? R.id.nitro_overlay : collapsingToolbar == null ? R.id.collapsing_toolbar
                            : headerOverlay == null ? R.id.header_overlay : R.id.toolbar;
                }
            }
        }
        // Reached by every failed check; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

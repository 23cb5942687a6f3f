/*
 * Typed handles for the reviews page layout. inflate builds the layout and hands it to bind, which
 * looks up each child by id once and keeps it in a final field, so callers reach the header,
 * toolbar, search bar, list, bottom button and shimmer views without further lookups. The layout's
 * root must be a FrameLayout, and it is exposed both through getRoot and as rootLayout.
 */
package com.zomato.reviewsFeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public final class ActivityReviewsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ZLottieAnimationView headerLottie;
    @NonNull
    public final LinearLayout toolbarContainer;
    @NonNull
    public final ZTextView toolbarArrowBack;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final ZTextView restaurantNameToolbar;
    @NonNull
    public final ZTextView searchBar;
    @NonNull
    public final FrameLayout resInfoBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout bottomButtonParent;
    @NonNull
    public final ZButton bottomButton;
    @NonNull
    public final ShimmerView shimmerLayout;

    /**
     * Private, so only bind creates instances, after all lookups are done.
     */
    private ActivityReviewsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull FrameLayout headerContainer, @NonNull ImageView headerImage, @NonNull ZLottieAnimationView headerLottie, @NonNull LinearLayout toolbarContainer, @NonNull ZTextView toolbarArrowBack, @NonNull ImageView titleImage, @NonNull ZTextView restaurantNameToolbar, @NonNull ZTextView searchBar, @NonNull FrameLayout resInfoBar, @NonNull RecyclerView recyclerView, @NonNull FrameLayout bottomButtonParent, @NonNull ZButton bottomButton, @NonNull ShimmerView shimmerLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.headerImage = headerImage;
        this.headerLottie = headerLottie;
        this.toolbarContainer = toolbarContainer;
        this.toolbarArrowBack = toolbarArrowBack;
        this.titleImage = titleImage;
        this.restaurantNameToolbar = restaurantNameToolbar;
        this.searchBar = searchBar;
        this.resInfoBar = resInfoBar;
        this.recyclerView = recyclerView;
        this.bottomButtonParent = bottomButtonParent;
        this.bottomButton = bottomButton;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attach is false lets it build the root's layout params from the
        // XML; the root is added below only when asked.
        View root = inflater.inflate(R.layout.activity_reviews, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewsBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given view is not a FrameLayout, e.g. a root from some
        // other layout.
        FrameLayout rootLayout = (FrameLayout) rootView;
        // bind expects every id below to be in the view tree; findViewById returns null for a
        // missing id, and that null is stored as is.
        FrameLayout headerContainer = rootView.findViewById(R.id.header_container);
        ImageView headerImage = rootView.findViewById(R.id.header_image);
        ZLottieAnimationView headerLottie = rootView.findViewById(R.id.header_lottie);
        LinearLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
        ZTextView toolbarArrowBack = rootView.findViewById(R.id.toolbar_arrow_back);
        ImageView titleImage = rootView.findViewById(R.id.title_image);
        ZTextView restaurantNameToolbar = rootView.findViewById(R.id.restaurant_name_toolbar);
        ZTextView searchBar = rootView.findViewById(R.id.search_bar);
        FrameLayout resInfoBar = rootView.findViewById(R.id.res_info_bar);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        FrameLayout bottomButtonParent = rootView.findViewById(R.id.bottom_button_parent);
        ZButton bottomButton = rootView.findViewById(R.id.bottom_button);
        ShimmerView shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        return new ActivityReviewsBinding(rootLayout, rootLayout, headerContainer, headerImage, headerLottie, toolbarContainer, toolbarArrowBack, titleImage, restaurantNameToolbar, searchBar, resInfoBar, recyclerView, bottomButtonParent, bottomButton, shimmerLayout);
    }
}

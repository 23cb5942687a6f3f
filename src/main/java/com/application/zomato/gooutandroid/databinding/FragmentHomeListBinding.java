/*
 * Holds the views of the home list screen: an app bar with a collapsing toolbar, a header media
 * slot, a toolbar snippet, search bar, tabs and a sticky header, a swipe-to-refresh video list, a
 * scroll-to-top tag in its frame, an overlay with an image, a full-page Lottie animation, a
 * no-content view with offline content and an aerobar. Callers pass seventeen views to the
 * constructor, which finds two more itself.
 */
package com.application.zomato.gooutandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.application.edition.commons.aerobar.Aerobar;
import com.application.edition.commons.offline.ncv.NoContentViewWithOfflineContent;
import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.SingleSnippetLayout;
import com.application.zomato.eduikit.custom.StackContainerLayout;
import com.application.zomato.eduikit.custom.collapsingtoolbar.DtCollapsingToolbarLayout;
import com.application.zomato.eduikit.searchbar.DTSearchBar;
import com.application.zomato.eduikit.tabsnippet.type2.DTTabSnippetType2VH;
import com.application.zomato.eduikit.videoutils.DTVideoRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;

public final class FragmentHomeListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Aerobar aerobar;
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final DtCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FrameLayout flScrollTop;
    @NonNull
    public final LottieAnimationView fullPageLottie;
    @NonNull
    public final SingleSnippetLayout headerMediaContainer;
    @NonNull
    public final NoContentViewWithOfflineContent ncv;
    @NonNull
    public final View overlay;
    @NonNull
    public final ZRoundedImageView overlayImageView;
    @NonNull
    public final SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final DTVideoRecyclerView recyclerView;
    @NonNull
    public final ZTag scrollTopTag;
    @NonNull
    public final DTSearchBar searchBar;
    @NonNull
    public final LinearLayout stickyHeadContainer;
    @NonNull
    public final DTTabSnippetType2VH tabs;
    @NonNull
    public final SingleSnippetLayout toolBarSnippet;
    @NonNull
    public final StackContainerLayout stackContainer;
    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * Every argument is stored as given, by position; several share a type (the FrameLayout root
     * and flScrollTop, the SingleSnippetLayouts headerMediaContainer and toolBarSnippet), so
     * swapping them compiles but binds the wrong view.
     */
    public FragmentHomeListBinding(@NonNull FrameLayout rootView, @NonNull Aerobar aerobar, @NonNull AppBarLayout appbarLayout, @NonNull DtCollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout flScrollTop, @NonNull LottieAnimationView fullPageLottie, @NonNull SingleSnippetLayout headerMediaContainer, @NonNull NoContentViewWithOfflineContent ncv, @NonNull View overlay, @NonNull ZRoundedImageView overlayImageView, @NonNull SwipeRefreshLayout pullToRefresh, @NonNull DTVideoRecyclerView recyclerView, @NonNull ZTag scrollTopTag, @NonNull DTSearchBar searchBar, @NonNull LinearLayout stickyHeadContainer, @NonNull DTTabSnippetType2VH tabs, @NonNull SingleSnippetLayout toolBarSnippet) {
        this.rootView = rootView;
        this.aerobar = aerobar;
        this.appbarLayout = appbarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.flScrollTop = flScrollTop;
        this.fullPageLottie = fullPageLottie;
        this.headerMediaContainer = headerMediaContainer;
        this.ncv = ncv;
        this.overlay = overlay;
        this.overlayImageView = overlayImageView;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
        this.scrollTopTag = scrollTopTag;
        this.searchBar = searchBar;
        this.stickyHeadContainer = stickyHeadContainer;
        this.tabs = tabs;
        this.toolBarSnippet = toolBarSnippet;
        // These two are not parameters: they are searched for by id under rootView when the
        // binding is built, and findViewById's result, null when no descendant has that id, is
        // stored without a check.
        this.stackContainer = rootView.findViewById(R.id.stack_container);
        this.bottomContainer = rootView.findViewById(R.id.bottom_container);
    }

    /**
     * The root frame passed to the constructor, which is also the view searched for the stack and
     * bottom containers.
     */
    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The list, which fades out while home switches tabs.
     */
    @NonNull
    public final View getContentView() {
        // Returns the recyclerView field itself, typed as a plain View.
        return this.recyclerView;
    }
}

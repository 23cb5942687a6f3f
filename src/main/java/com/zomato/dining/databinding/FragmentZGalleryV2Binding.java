/*
 * Groups the gallery screen's views under typed fields for its caller. Nothing is looked up here:
 * the public constructor takes every view ready-made and stores it, so whoever builds it must
 * already have found each one. The @NonNull marks are annotations only, and nothing checks the
 * arguments at run time. getRoot hands back the first argument as the screen's root.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.zomato.eduikit.custom.SingleSnippetLayout;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZMultiLineButton;
import com.zomato.ui.atomiclib.atom.ZProgressLoader;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

public final class FragmentZGalleryV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Kept apart from rootView. The constructor takes both, and nothing here says whether a caller
     * passes the same layout twice.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZMultiLineButton bottomButton;
    @NonNull
    public final ZProgressLoader loader;
    @NonNull
    public final ZTextView matchText;
    /**
     * Wildcard type: callers can hold and show the overlay but must cast before handing it typed
     * data.
     */
    @NonNull
    public final BaseNitroOverlay<?> nitroOverlay;
    @NonNull
    public final FrameLayout offlineGallery;
    @NonNull
    public final ViewPager2 photosViewpager;
    @NonNull
    public final VSearchBar searchEditText;
    @NonNull
    public final RecyclerView searchRv;
    @NonNull
    public final SingleSnippetLayout snippet;
    @NonNull
    public final StaticTextView subtitle;
    @NonNull
    public final FrameLayout tabs;
    @NonNull
    public final StaticTextView title;
    @NonNull
    public final ZIconFontTextView toolbarIcon;

    /**
     * Arguments follow the field order. Several parameters share a type (two ConstraintLayouts,
     * two FrameLayouts, two StaticTextViews), so the compiler does not catch a swapped pair.
     */
    public FragmentZGalleryV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
            @NonNull ZMultiLineButton bottomButton, @NonNull ZProgressLoader loader, @NonNull ZTextView matchText,
            @NonNull BaseNitroOverlay<?> nitroOverlay, @NonNull FrameLayout offlineGallery,
            @NonNull ViewPager2 photosViewpager, @NonNull VSearchBar searchEditText, @NonNull RecyclerView searchRv,
            @NonNull SingleSnippetLayout snippet, @NonNull StaticTextView subtitle, @NonNull FrameLayout tabs,
            @NonNull StaticTextView title, @NonNull ZIconFontTextView toolbarIcon) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.bottomButton = bottomButton;
        this.loader = loader;
        this.matchText = matchText;
        this.nitroOverlay = nitroOverlay;
        this.offlineGallery = offlineGallery;
        this.photosViewpager = photosViewpager;
        this.searchEditText = searchEditText;
        this.searchRv = searchRv;
        this.snippet = snippet;
        this.subtitle = subtitle;
        this.tabs = tabs;
        this.title = title;
        this.toolbarIcon = toolbarIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Gathers the pay cart screen's views under typed fields, from the app bar and toolbars through
 * the amount input, ribbon and footer buttons to the payment animations. The public constructor
 * takes each view already found and stores it. Nothing here looks views up or checks for null at
 * run time. Seven fields are second names for views already held under another field and are set
 * at the constructor's end, so both names always point at one object.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.android.zcommons.databinding.LayoutPayBillAnimBinding;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3;
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class ZomatoPayV3CartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final View bottomShadow;
    @NonNull
    public final FrameLayout bottomStickyContainer;
    @NonNull
    public final ZButtonWithLoader buttonWithLoader;
    @NonNull
    public final CardView cardBottomContainer;
    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final ZButton footerLeftButton;
    @NonNull
    public final ZButton footerRightButton;
    @NonNull
    public final GenericCartButton genericCartButton;
    @NonNull
    public final ZInputTextType4 inputAmountView;
    @NonNull
    public final LinearLayout llIcons;
    /**
     * Raw type with no data type argument, so calls that pass data through it go unchecked by the
     * compiler.
     */
    @NonNull
    public final BaseNitroOverlay nitroOverlay;
    @NonNull
    public final FrameLayout noCvvFlowContainer;
    /**
     * A nested binding, not a view; its own getRoot gives the animation container's view.
     */
    @NonNull
    public final LayoutPayBillAnimBinding payBillAnimContainer;
    @NonNull
    public final FrameLayout pgFailure;
    @NonNull
    public final ZTextView processingPaymentText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout refreshProgressContainer;
    @NonNull
    public final LinearLayout ribbonContainer;
    @NonNull
    public final ZRoundedImageView ribbonImage;
    @NonNull
    public final ZTextView ribbonTextView;
    @NonNull
    public final ZTextView ribbonTopTextView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ShimmerView shimmerView;
    /**
     * Distinct from toolbar below, though both are Toolbars. collapsedHeader aliases this one, not
     * toolbar.
     */
    @NonNull
    public final Toolbar stickyToolbar;
    @NonNull
    public final ZLottieAnimationView successConfetti;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ZIconFontTextView toolbarArrowBack;
    @NonNull
    public final ZTextView toolbarSubTitle;
    @NonNull
    public final ZTextView toolbarTitle;
    @NonNull
    public final TooltipSnippetType3 tooltipSnippetType3;
    @NonNull
    public final LinearLayout topStickyContainer;
    /** The names that the cart's observers read these views under. */
    @NonNull
    public final Toolbar collapsedHeader;
    /**
     * Same object as tooltipSnippetType3, with no constructor parameter of its own.
     */
    @NonNull
    public final TooltipSnippetType3 tooltipSnippet;
    /**
     * Same object as pgFailure.
     */
    @NonNull
    public final FrameLayout retryView;
    /**
     * Same object as toolbarTitle.
     */
    @NonNull
    public final ZTextView title;
    /**
     * Same object as toolbarSubTitle.
     */
    @NonNull
    public final ZTextView subtitle;
    /**
     * Same object as llIcons.
     */
    @NonNull
    public final LinearLayout iconsContainer;
    /**
     * Same object as genericCartButton.
     */
    @NonNull
    public final GenericCartButton cartButton;

    /**
     * Takes many arguments that share a type, among them six LinearLayouts, five ZTextViews and
     * four FrameLayouts, so the compiler does not catch two swapped arguments of the same type.
     */
    public ZomatoPayV3CartBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull LinearLayout bottomContainer,
            @NonNull View bottomShadow,
            @NonNull FrameLayout bottomStickyContainer,
            @NonNull ZButtonWithLoader buttonWithLoader,
            @NonNull CardView cardBottomContainer,
            @NonNull CollapsingToolbarLayout collapseToolbar,
            @NonNull LinearLayout footerContainer,
            @NonNull ZButton footerLeftButton,
            @NonNull ZButton footerRightButton,
            @NonNull GenericCartButton genericCartButton,
            @NonNull ZInputTextType4 inputAmountView,
            @NonNull LinearLayout llIcons,
            @NonNull BaseNitroOverlay nitroOverlay,
            @NonNull FrameLayout noCvvFlowContainer,
            @NonNull LayoutPayBillAnimBinding payBillAnimContainer,
            @NonNull FrameLayout pgFailure,
            @NonNull ZTextView processingPaymentText,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout refreshProgressContainer,
            @NonNull LinearLayout ribbonContainer,
            @NonNull ZRoundedImageView ribbonImage,
            @NonNull ZTextView ribbonTextView,
            @NonNull ZTextView ribbonTopTextView,
            @NonNull NestedScrollView scrollView,
            @NonNull ShimmerView shimmerView,
            @NonNull Toolbar stickyToolbar,
            @NonNull ZLottieAnimationView successConfetti,
            @NonNull Toolbar toolbar,
            @NonNull ZIconFontTextView toolbarArrowBack,
            @NonNull ZTextView toolbarSubTitle,
            @NonNull ZTextView toolbarTitle,
            @NonNull TooltipSnippetType3 tooltipSnippetType3,
            @NonNull LinearLayout topStickyContainer) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomContainer = bottomContainer;
        this.bottomShadow = bottomShadow;
        this.bottomStickyContainer = bottomStickyContainer;
        this.buttonWithLoader = buttonWithLoader;
        this.cardBottomContainer = cardBottomContainer;
        this.collapseToolbar = collapseToolbar;
        this.footerContainer = footerContainer;
        this.footerLeftButton = footerLeftButton;
        this.footerRightButton = footerRightButton;
        this.genericCartButton = genericCartButton;
        this.inputAmountView = inputAmountView;
        this.llIcons = llIcons;
        this.nitroOverlay = nitroOverlay;
        this.noCvvFlowContainer = noCvvFlowContainer;
        this.payBillAnimContainer = payBillAnimContainer;
        this.pgFailure = pgFailure;
        this.processingPaymentText = processingPaymentText;
        this.recyclerView = recyclerView;
        this.refreshProgressContainer = refreshProgressContainer;
        this.ribbonContainer = ribbonContainer;
        this.ribbonImage = ribbonImage;
        this.ribbonTextView = ribbonTextView;
        this.ribbonTopTextView = ribbonTopTextView;
        this.scrollView = scrollView;
        this.shimmerView = shimmerView;
        this.stickyToolbar = stickyToolbar;
        this.successConfetti = successConfetti;
        this.toolbar = toolbar;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarSubTitle = toolbarSubTitle;
        this.toolbarTitle = toolbarTitle;
        this.tooltipSnippetType3 = tooltipSnippetType3;
        this.topStickyContainer = topStickyContainer;
        // Aliases are copied from the parameters, so each matches its original exactly. Because
        // the fields are final, any new alias must also be assigned here.
        this.collapsedHeader = stickyToolbar;
        this.tooltipSnippet = tooltipSnippetType3;
        this.retryView = pgFailure;
        this.title = toolbarTitle;
        this.subtitle = toolbarSubTitle;
        this.iconsContainer = llIcons;
        this.cartButton = genericCartButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

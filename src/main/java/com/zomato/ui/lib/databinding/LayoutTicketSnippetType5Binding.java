/*
 * Keeps typed references to the 22 child views of a ticket snippet and to its ConstraintLayout
 * root. The constructor takes the root and all 22 children in the same order as the fields and
 * stores each one in a public final field. getRoot returns the stored root, which satisfies
 * ViewBinding. Nothing here creates views; the caller builds them and passes them in.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.lib.atom.ZTicketBackground;

/**
 * Holds the child views of one type-5 ticket snippet layout; the snippet itself is the root.
 */
public final class LayoutTicketSnippetType5Binding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so constraint-specific calls need no cast; getRoot returns this
     * same object as a View.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZButton bottomButton;
    @NonNull
    public final View bottomContainerBackground;
    @NonNull
    public final Space bottomContainerSpace;
    @NonNull
    public final StaticTextView bottomContainerTitle;
    @NonNull
    public final ZTag bottomLeftTag;
    @NonNull
    public final ZTag bottomRightTag;
    @NonNull
    public final ZSeparator bottomSeparator;
    @NonNull
    public final ZSeparator bottomTagSeparator;
    /**
     * Two middle containers are held: the first has an image, a title and a subtitle, the second
     * only an image and a title.
     */
    @NonNull
    public final ZRoundedImageView middleContainer2Image;
    @NonNull
    public final StaticTextView middleContainer2Title;
    @NonNull
    public final ZRoundedImageView middleContainerImage;
    @NonNull
    public final StaticTextView middleContainerSubtitle;
    @NonNull
    public final StaticTextView middleContainerTitle;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final StaticIconView rightIcon;
    @NonNull
    public final ZTextView rightSubtitle;
    @NonNull
    public final ZTextView rightTitle;
    /**
     * Typed as ZTicketBackground rather than View, so its own methods can be called directly.
     */
    @NonNull
    public final ZTicketBackground ticketBg;
    @NonNull
    public final ZRoundedImageView topContainerImage;
    @NonNull
    public final StaticTextView topContainerSubtitle;
    @NonNull
    public final StaticTextView topContainerTitle;
    @NonNull
    public final StaticTextView topTitle;

    public LayoutTicketSnippetType5Binding(@NonNull ConstraintLayout rootView,
            @NonNull ZButton bottomButton,
            @NonNull View bottomContainerBackground,
            @NonNull Space bottomContainerSpace,
            @NonNull StaticTextView bottomContainerTitle,
            @NonNull ZTag bottomLeftTag,
            @NonNull ZTag bottomRightTag,
            @NonNull ZSeparator bottomSeparator,
            @NonNull ZSeparator bottomTagSeparator,
            @NonNull ZRoundedImageView middleContainer2Image,
            @NonNull StaticTextView middleContainer2Title,
            @NonNull ZRoundedImageView middleContainerImage,
            @NonNull StaticTextView middleContainerSubtitle,
            @NonNull StaticTextView middleContainerTitle,
            @NonNull LinearLayout rightContainer,
            @NonNull StaticIconView rightIcon,
            @NonNull ZTextView rightSubtitle,
            @NonNull ZTextView rightTitle,
            @NonNull ZTicketBackground ticketBg,
            @NonNull ZRoundedImageView topContainerImage,
            @NonNull StaticTextView topContainerSubtitle,
            @NonNull StaticTextView topContainerTitle,
            @NonNull StaticTextView topTitle) {
        // Each field is assigned exactly once, and being final none can be reassigned later.
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.bottomContainerBackground = bottomContainerBackground;
        this.bottomContainerSpace = bottomContainerSpace;
        this.bottomContainerTitle = bottomContainerTitle;
        this.bottomLeftTag = bottomLeftTag;
        this.bottomRightTag = bottomRightTag;
        this.bottomSeparator = bottomSeparator;
        this.bottomTagSeparator = bottomTagSeparator;
        this.middleContainer2Image = middleContainer2Image;
        this.middleContainer2Title = middleContainer2Title;
        this.middleContainerImage = middleContainerImage;
        this.middleContainerSubtitle = middleContainerSubtitle;
        this.middleContainerTitle = middleContainerTitle;
        this.rightContainer = rightContainer;
        this.rightIcon = rightIcon;
        this.rightSubtitle = rightSubtitle;
        this.rightTitle = rightTitle;
        this.ticketBg = ticketBg;
        this.topContainerImage = topContainerImage;
        this.topContainerSubtitle = topContainerSubtitle;
        this.topContainerTitle = topContainerTitle;
        this.topTitle = topTitle;
    }

    /**
     * Returns the same ConstraintLayout passed in, widened to View as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

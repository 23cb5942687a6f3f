/*
 * Holds typed references to the child views of an image-text snippet and to its root, passed in
 * through the constructor and kept in public final fields. getRoot hands back the stored root. The
 * right action container is held as a nested RightActionContainerBinding rather than as a bare
 * view.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * Holds the child views of one type-57 image text snippet layout; the snippet itself is the root.
 */
public final class V2ImageTextSnippetBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @Nullable
    public final View gradientView;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZTextView imageTagText;
    /**
     * This field holds the stub, not its content. ViewStub.inflate removes the stub from its
     * parent, puts the inflated view in its place and returns that view. A second inflate throws
     * because the stub no longer has a parent, so keep the returned view.
     */
    @NonNull
    public final ViewStub mediaStub;
    /**
     * Reach the container view itself through outerRightActionContainer.getRoot().
     */
    @NonNull
    public final RightActionContainerBinding outerRightActionContainer;
    @NonNull
    public final RatingSnippetItem ratingSnippet;
    @NonNull
    public final View separator1;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final View tagTriangleView;
    @NonNull
    public final ZTextView tvSubtitle;
    @NonNull
    public final ZTextView tvTitle;

    public V2ImageTextSnippetBinding(@NonNull View rootView, @Nullable View gradientView, @NonNull ZRoundedImageView image,
            @NonNull ZTextView imageTagText, @NonNull ViewStub mediaStub,
            @NonNull RightActionContainerBinding outerRightActionContainer, @NonNull RatingSnippetItem ratingSnippet,
            @NonNull View separator1, @NonNull LinearLayout tagLayout, @NonNull View tagTriangleView,
            @NonNull ZTextView tvSubtitle, @NonNull ZTextView tvTitle) {
        this.rootView = rootView;
        this.gradientView = gradientView;
        this.image = image;
        this.imageTagText = imageTagText;
        this.mediaStub = mediaStub;
        this.outerRightActionContainer = outerRightActionContainer;
        this.ratingSnippet = ratingSnippet;
        this.separator1 = separator1;
        this.tagLayout = tagLayout;
        this.tagTriangleView = tagTriangleView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

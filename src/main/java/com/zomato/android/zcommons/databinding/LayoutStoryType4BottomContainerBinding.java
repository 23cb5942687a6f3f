/*
 * Binds the story's bottom card views by id into typed fields and throws on the first missing one.
 * bind collects eleven views under the root in the order of its id array, and the private
 * constructor casts each slot to its field. FragmentStoryType4Binding builds one of these from its
 * bottom container view.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

public final class LayoutStoryType4BottomContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clickContainer;
    @NonNull
    public final ZRoundedImageView containerImage;
    @NonNull
    public final ZTextView containerTitle;
    @NonNull
    public final ZTextView containerSubtitle;
    @NonNull
    public final View containerSubtitleDivider;
    @NonNull
    public final ZTextView containerSubtitle2;
    @NonNull
    public final View containerSubtitleDivider2;
    @NonNull
    public final RatingSnippetItem ratingSnippetItem;
    @NonNull
    public final ZIconFontTextView topRightCloseIcon;
    @NonNull
    public final ZTextView bottomLeftText;
    @NonNull
    public final ZTextView bottomRightText;

    /**
     * Index i of views must hold the view for the i-th id in bind's array. With the lists out of
     * step, a cast hits the wrong view type and throws ClassCastException.
     */
    private LayoutStoryType4BottomContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.clickContainer = (ConstraintLayout) views[0];
        this.containerImage = (ZRoundedImageView) views[1];
        this.containerTitle = (ZTextView) views[2];
        this.containerSubtitle = (ZTextView) views[3];
        this.containerSubtitleDivider = views[4];
        this.containerSubtitle2 = (ZTextView) views[5];
        this.containerSubtitleDivider2 = views[6];
        this.ratingSnippetItem = (RatingSnippetItem) views[7];
        this.topRightCloseIcon = (ZIconFontTextView) views[8];
        this.bottomLeftText = (ZTextView) views[9];
        this.bottomRightText = (ZTextView) views[10];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStoryType4BottomContainerBinding bind(@NonNull View rootView) {
        // This order fixes which slot each field reads in the constructor; the two must change
        // together.
        int[] ids = {R.id.click_container, R.id.container_image, R.id.container_title, R.id.container_subtitle,
                R.id.container_subtitle_divider, R.id.container_subtitle2, R.id.container_subtitle_divider2,
                R.id.rating_snippet_item, R.id.top_right_close_icon, R.id.bottom_left_text, R.id.bottom_right_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // The loop stops at the first absent view, so only that view's resource name is
                // reported.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new LayoutStoryType4BottomContainerBinding((ConstraintLayout) rootView, views);
    }
}

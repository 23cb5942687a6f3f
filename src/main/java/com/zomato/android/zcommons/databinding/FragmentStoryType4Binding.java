/*
 * Binds the story layout's views by id into typed fields and fails fast when any is missing. bind
 * looks up eighteen ids under the root in a fixed order and throws on the first one that is
 * absent. It then passes the found views to the private constructor, which casts each slot to its
 * field's type. Slot 14, the bottom container, is not kept as a plain view: it is bound into its
 * own nested binding, which checks that card's views the same way.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class FragmentStoryType4Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final FrameLayout stickerContainer;
    @NonNull
    public final View centerView;
    @NonNull
    public final ProgressBar vibesProgressBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ZIconFontTextView volumeIcon;
    @NonNull
    public final View bottomGradientContainer;
    @NonNull
    public final FrameLayout bookmarkContainer;
    @NonNull
    public final ZIconFontTextView bottomRightBookmark;
    @NonNull
    public final ZIconFontTextView bottomRightShare;
    @NonNull
    public final ZIconFontTextView bottomRightMore;
    @NonNull
    public final View dummyStripe;
    @NonNull
    public final ZTextView animationMessage;
    @NonNull
    public final LayoutStoryType4BottomContainerBinding bottomContainer;
    @NonNull
    public final View swipeIndicator;
    @NonNull
    public final View expandButton;
    @NonNull
    public final FrameLayout innovationLayout;

    /**
     * Index i of views must hold the view for the i-th id in bind's array. If one list is
     * reordered without the other, a view is cast to the wrong type and a ClassCastException
     * follows. Index 14 is not read here because bottomContainer arrives already bound.
     */
    private FragmentStoryType4Binding(@NonNull FrameLayout rootView, @NonNull View[] views,
            @NonNull LayoutStoryType4BottomContainerBinding bottomContainer) {
        this.rootView = rootView;
        this.bgImage = (ImageView) views[0];
        this.playerView = (PlayerView) views[1];
        this.stickerContainer = (FrameLayout) views[2];
        this.centerView = views[3];
        this.vibesProgressBar = (ProgressBar) views[4];
        this.progressBar = (ProgressBar) views[5];
        this.volumeIcon = (ZIconFontTextView) views[6];
        this.bottomGradientContainer = views[7];
        this.bookmarkContainer = (FrameLayout) views[8];
        this.bottomRightBookmark = (ZIconFontTextView) views[9];
        this.bottomRightShare = (ZIconFontTextView) views[10];
        this.bottomRightMore = (ZIconFontTextView) views[11];
        this.dummyStripe = views[12];
        this.animationMessage = (ZTextView) views[13];
        // Reading views[14] here would be a plain view; the typed nested binding takes its place.
        this.bottomContainer = bottomContainer;
        this.swipeIndicator = views[15];
        this.expandButton = views[16];
        this.innovationLayout = (FrameLayout) views[17];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoryType4Binding bind(@NonNull View rootView) {
        // The order of this array fixes the slot indexes that the constructor reads, so new ids
        // must be added in step with it.
        int[] ids = {R.id.bg_image, R.id.player_view, R.id.sticker_container, R.id.center_view,
                R.id.vibes_progress_bar, R.id.progress_bar, R.id.volume_icon, R.id.bottom_gradient_container,
                R.id.bookmark_container, R.id.bottom_right_bookmark, R.id.bottom_right_share, R.id.bottom_right_more,
                R.id.dummy_stripe, R.id.animation_message, R.id.bottom_container, R.id.swipe_indicator,
                R.id.expand_button, R.id.innovation_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // The message carries the resource name of the first missing id, so a layout
                // lacking several views reports only one.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself must be a FrameLayout, or the cast throws. The nested bind throws
        // NullPointerException if the bottom container lacks any of its own views.
        return new FragmentStoryType4Binding((FrameLayout) rootView, views,
                LayoutStoryType4BottomContainerBinding.bind(views[14]));
    }
}

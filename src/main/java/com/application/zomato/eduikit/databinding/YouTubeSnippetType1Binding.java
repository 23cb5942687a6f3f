/*
 * Holds the views of one YouTube snippet layout in final fields, meeting the AndroidX ViewBinding
 * contract. The constructor stores the root and seven child views, and getRoot hands the root back
 * as a plain View.
 */
package com.application.zomato.eduikit.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.eduikit.youtubesnippet.type1.YouTubeSnippetType1VH;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class YouTubeSnippetType1Binding implements ViewBinding {
    @NonNull
    public final ZButtonWithLoader actionButton;
    @NonNull
    public final ViewStub containerStub;
    @NonNull
    public final StaticTextView durationText;
    @NonNull
    public final ZRoundedImageView channelImage;
    @NonNull
    public final ZRoundedImageView thumbnail;
    @NonNull
    public final YouTubeSnippetType1VH rootView;
    @NonNull
    public final StaticTextView subtitleText;
    @NonNull
    public final StaticTextView titleText;

    /**
     * Parameter order differs from field order. thumbnail and channelImage share a type, as do the
     * three texts, so swapped arguments would still compile.
     */
    public YouTubeSnippetType1Binding(@NonNull YouTubeSnippetType1VH rootView, @NonNull ZRoundedImageView thumbnail,
            @NonNull ZRoundedImageView channelImage, @NonNull ZButtonWithLoader actionButton,
            @NonNull StaticTextView titleText, @NonNull StaticTextView subtitleText,
            @NonNull StaticTextView durationText, @NonNull ViewStub containerStub) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.channelImage = channelImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.containerStub = containerStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

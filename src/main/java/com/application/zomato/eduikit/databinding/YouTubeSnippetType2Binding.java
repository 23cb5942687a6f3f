/*
 * Holds the views of the second YouTube snippet layout: a container snippet, two rounded images
 * and a view stub beside the root. getRoot returns the root as a View.
 */
package com.application.zomato.eduikit.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.eduikit.container.type1.ContainerSnippetType1;
import com.application.zomato.eduikit.youtubesnippet.type2.YouTubeSnippetType2;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class YouTubeSnippetType2Binding implements ViewBinding {
    @NonNull
    public final ContainerSnippetType1 container;
    @NonNull
    public final ZRoundedImageView channelImage;
    @NonNull
    public final ZRoundedImageView thumbnail;
    @NonNull
    public final YouTubeSnippetType2 rootView;
    @NonNull
    public final ViewStub viewStub;

    /**
     * thumbnail and channelImage are both ZRoundedImageView, so the compiler cannot catch them
     * being passed in the wrong order. container comes second here, unlike its field position.
     */
    public YouTubeSnippetType2Binding(@NonNull YouTubeSnippetType2 rootView, @NonNull ContainerSnippetType1 container,
            @NonNull ZRoundedImageView thumbnail, @NonNull ZRoundedImageView channelImage,
            @NonNull ViewStub viewStub) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.channelImage = channelImage;
        this.container = container;
        this.viewStub = viewStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

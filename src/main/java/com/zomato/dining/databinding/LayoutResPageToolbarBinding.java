/*
 * Binds the collapsed toolbar: a FrameLayout root with a background view, a container and a title
 * text, all of which bind requires.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LayoutResPageToolbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View toolbarBackground;
    /**
     * Found under the id header_icons, not an id of its own name, so changing that id in the
     * toolbar layout breaks this binding.
     */
    @NonNull
    public final LinearLayout toolbarContainer;
    /**
     * Looked up by toolbar_title.
     */
    @NonNull
    public final ZTextView titleText;

    private LayoutResPageToolbarBinding(@NonNull FrameLayout rootView, @NonNull View toolbarBackground,
            @NonNull LinearLayout toolbarContainer, @NonNull ZTextView titleText) {
        this.rootView = rootView;
        this.toolbarBackground = toolbarBackground;
        this.toolbarContainer = toolbarContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutResPageToolbarBinding bind(@NonNull View rootView) {
        // Same nested pattern as the other bindings: id tracks the view being sought, so a missing
        // container is reported as header_icons.
        int id = R.id.toolbar_background;
        View toolbarBackground = rootView.findViewById(id);
        if (toolbarBackground != null) {
            id = R.id.header_icons;
            LinearLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer != null) {
                id = R.id.toolbar_title;
                ZTextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    return new LayoutResPageToolbarBinding((FrameLayout) rootView, toolbarBackground, toolbarContainer, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

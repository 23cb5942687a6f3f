/*
 * Binds the header icon row: a LinearLayout root with a title text, an icon container and a toggle
 * button inside its own frame. bind is the only way to build one and requires all four views.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LayoutResPageHeaderIconsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZTextView toolbarTitle;
    @NonNull
    public final LinearLayout llIcons;
    @NonNull
    public final FrameLayout toggleButtonContainer;
    /**
     * Searched from the root like the others, not from inside toggleButtonContainer, so bind does
     * not check that it actually sits in that frame.
     */
    @NonNull
    public final ZButton toggleButton;

    private LayoutResPageHeaderIconsBinding(@NonNull LinearLayout rootView, @NonNull ZTextView toolbarTitle,
            @NonNull LinearLayout llIcons, @NonNull FrameLayout toggleButtonContainer, @NonNull ZButton toggleButton) {
        this.rootView = rootView;
        this.toolbarTitle = toolbarTitle;
        this.llIcons = llIcons;
        this.toggleButtonContainer = toggleButtonContainer;
        this.toggleButton = toggleButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups nest in the order title, icons, toggle container, toggle button, and id moves
     * forward before each, so the first missing view is the one reported. With the title and icon
     * row present but the container absent, the message names toggle_button_container and the
     * toggle button is never looked up.
     */
    @NonNull
    public static LayoutResPageHeaderIconsBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar_title;
        ZTextView toolbarTitle = rootView.findViewById(id);
        if (toolbarTitle != null) {
            id = R.id.ll_icons;
            LinearLayout llIcons = rootView.findViewById(id);
            if (llIcons != null) {
                id = R.id.toggle_button_container;
                FrameLayout toggleButtonContainer = rootView.findViewById(id);
                if (toggleButtonContainer != null) {
                    id = R.id.toggle_button;
                    ZButton toggleButton = rootView.findViewById(id);
                    if (toggleButton != null) {
                        // The root must be a LinearLayout, or this cast throws.
                        return new LayoutResPageHeaderIconsBinding((LinearLayout) rootView, toolbarTitle, llIcons,
                                toggleButtonContainer, toggleButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

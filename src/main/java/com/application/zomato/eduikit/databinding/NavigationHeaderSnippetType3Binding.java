/*
 * Holds references to the views of the type-3 navigation header layout, without any bind or
 * inflate helper. Instances are made only through the constructor, so the caller looks up each
 * view and passes them all in. The root view is kept private and exposed through getRoot. Every
 * parameter is annotated @NonNull. The caller is therefore expected to supply every view,
 * including the container, both text pairs, the left icon, the right icon row and the two plain
 * views.
 */
package com.application.zomato.eduikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class NavigationHeaderSnippetType3Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final StaticTextView containerSubtitle;
    @NonNull
    public final StaticTextView containerText;
    @NonNull
    public final View dummyView;
    @NonNull
    public final StaticIconView leftIcon;
    @NonNull
    public final LinearLayout rightIconLinearLayout;
    @NonNull
    public final StaticTextView subtitle;
    @NonNull
    public final StaticTextView title;
    @NonNull
    public final View triangleViewBelow;

    /**
     * Stores each view in the field of the same name; nothing is looked up or checked here.
     */
    public NavigationHeaderSnippetType3Binding(@NonNull View rootView, @NonNull ConstraintLayout container, @NonNull StaticTextView containerSubtitle,
            @NonNull StaticTextView containerText, @NonNull View dummyView, @NonNull StaticIconView leftIcon, @NonNull LinearLayout rightIconLinearLayout,
            @NonNull StaticTextView subtitle, @NonNull StaticTextView title, @NonNull View triangleViewBelow) {
        this.rootView = rootView;
        this.container = container;
        this.containerSubtitle = containerSubtitle;
        this.containerText = containerText;
        this.dummyView = dummyView;
        this.leftIcon = leftIcon;
        this.rightIconLinearLayout = rightIconLinearLayout;
        this.subtitle = subtitle;
        this.title = title;
        this.triangleViewBelow = triangleViewBelow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

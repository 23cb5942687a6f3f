/*
 * A view binding for the search bar: an edit text, left and right icons, and a view flipper. Two
 * extra fields give other names to views that are already held.
 */
package com.application.zomato.eduikit.databinding;

import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final StaticIconView leftIcon;
    @NonNull
    public final StaticIconView rightIcon;
    @NonNull
    public final ViewFlipper textSwitcher;
    @NonNull
    public final StaticIconView clearButton;
    @NonNull
    public final ViewFlipper placeholderContainer;

    public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText, @NonNull StaticIconView leftIcon,
            @NonNull StaticIconView rightIcon, @NonNull ViewFlipper textSwitcher) {
        this.rootView = rootView;
        this.editText = editText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textSwitcher = textSwitcher;
        // The clear button is the same object as the right icon, and the placeholder container is
        // the same flipper as the text switcher. A change made through either name affects the one
        // view.
        this.clearButton = rightIcon;
        this.placeholderContainer = textSwitcher;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the home_aerobar layout. Its LinearLayout root also serves as the content container and
 * holds a title and a subtitle text view. The single inflate always adds the new root to the given
 * parent and builds the binding directly, with no separate bind step.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class HomeAerobarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ZTextView title;
    @NonNull
    public final ZTextView subtitle;

    public HomeAerobarBinding(@NonNull LinearLayout contentContainer, @NonNull ZTextView title, @NonNull ZTextView subtitle) {
        this.contentContainer = contentContainer;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.contentContainer;
    }

    @NonNull
    public static HomeAerobarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated detached and then added by hand. parent is required because the add always
        // happens.
        View root = inflater.inflate(R.layout.home_aerobar, parent, false);
        parent.addView(root);
        // aerobar_title and aerobar_subtitle are looked up without a check, and the root is cast
        // to LinearLayout.
        return new HomeAerobarBinding((LinearLayout) root, root.findViewById(R.id.aerobar_title), root.findViewById(R.id.aerobar_subtitle));
    }
}

/*
 * View binding for the ed_alert_bottom_sheet layout: a LinearLayout root holding title and
 * subtitle texts and two ZButtons. inflate() reads the layout and optionally adds it to a parent.
 * bind() looks up each child by id once, so callers use the fields instead of repeated
 * findViewById calls.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class EdAlertBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZButton primaryButton;
    @NonNull
    public final ZButton secondaryButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Only bind() calls this private constructor, so each instance reflects one inflated root.
     */
    private EdAlertBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ZButton primaryButton, @NonNull ZButton secondaryButton, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EdAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EdAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation; the view is then added
        // explicitly, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.ed_alert_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdAlertBottomSheetBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws; the four children are looked up once
        // here.
        return new EdAlertBottomSheetBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.primary_button),
                rootView.findViewById(R.id.secondary_button),
                rootView.findViewById(R.id.subtitle),
                rootView.findViewById(R.id.title));
    }
}

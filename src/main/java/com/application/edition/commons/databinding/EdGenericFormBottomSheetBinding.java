/*
 * View binding for the ed_generic_form_bottom_sheet layout, which GenericFormBottomSheet inflates.
 * It holds a LinearLayout root with a cross icon, a RecyclerView for the rows, title and subtitle
 * texts and two ZButtonWithLoader buttons that can show a spinner. bind() looks up each child
 * once. inflate() can add the root to a parent.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;

public final class EdGenericFormBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView crossIcon;
    @NonNull
    public final ZButtonWithLoader primaryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZButtonWithLoader secondaryButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Only bind() builds instances, passing the views found under the root.
     */
    private EdGenericFormBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossIcon, @NonNull ZButtonWithLoader primaryButton, @NonNull RecyclerView recyclerView, @NonNull ZButtonWithLoader secondaryButton, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.crossIcon = crossIcon;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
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
    public static EdGenericFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EdGenericFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes layout params during inflation; attachToParent true
        // then adds the root and requires a non-null parent.
        View root = inflater.inflate(R.layout.ed_generic_form_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdGenericFormBottomSheetBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws; each child is found once by its id.
        return new EdGenericFormBottomSheetBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.cross_icon),
                rootView.findViewById(R.id.primary_button),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.secondary_button),
                rootView.findViewById(R.id.subtitle),
                rootView.findViewById(R.id.title));
    }
}

/*
 * View binding for the ed_generic_bottom_sheet layout, used by the remind-me sheet: a LinearLayout
 * root with title, subtitle and error texts, a RecyclerView and two ZButtons. bind() resolves each
 * child by id once. contentContainer is the root itself, not a separate child view.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class EdGenericBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ZButton button;
    @NonNull
    public final ZButton button2;
    @NonNull
    public final TextView error;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * The constructor has no container parameter; contentContainer is set to rootView, so both
     * fields name one LinearLayout.
     */
    private EdGenericBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ZButton button, @NonNull ZButton button2, @NonNull TextView error, @NonNull RecyclerView recyclerView, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.contentContainer = rootView;
        this.button = button;
        this.button2 = button2;
        this.error = error;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EdGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root's own layout params from the XML are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EdGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; adding happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.ed_generic_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdGenericBottomSheetBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; the six children are looked up in the order the
        // constructor takes them.
        return new EdGenericBottomSheetBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.button),
                rootView.findViewById(R.id.button2),
                rootView.findViewById(R.id.error),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.subtitle),
                rootView.findViewById(R.id.title));
    }
}

/*
 * Binds the generic_details_fragment layout behind the details screen. It holds a ConstraintLayout
 * root, a bottom FrameLayout, a CTA button, a no-content view and the RecyclerView that lists the
 * details. GenericDetailsFragment creates it in onCreateView with the three-argument inflate and
 * reads the fields to wire the list, the no-content actions and the bottom button. Every inflate
 * path ends in bind, which looks up each view by id once.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.application.zomato.eduikit.ncv.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class GenericDetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final ZButton ctaButton;
    @NonNull
    public final NoContentView ncv;
    @NonNull
    public final RecyclerView rvDataList;

    private GenericDetailsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomContainer, @NonNull ZButton ctaButton, @NonNull NoContentView ncv, @NonNull RecyclerView rvDataList) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.ctaButton = ctaButton;
        this.ncv = ncv;
        this.rvDataList = rvDataList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The fragment calls this with attachToParent false, because the fragment's container adds
        // the returned root itself.
        View root = inflater.inflate(R.layout.generic_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericDetailsFragmentBinding bind(@NonNull View rootView) {
        // The lookups are stored without a check, and the root must be a ConstraintLayout or the
        // cast throws.
        return new GenericDetailsFragmentBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.bottom_container),
                rootView.findViewById(R.id.cta_button),
                rootView.findViewById(R.id.ncv),
                rootView.findViewById(R.id.rv_data_list));
    }
}

/*
 * Binds the update-blocker bottom sheet layout, a linear root holding one update button. The
 * single inflate overload inflates the layout, optionally attaches it, then finds the button and
 * builds the binding.
 */
package com.application.zomato.gooutandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;

public final class FragmentUpdateBlockerBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button btnUpdate;

    public FragmentUpdateBlockerBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateBlockerBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false makes inflate return the layout root itself; attaching, if asked,
        // happens by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_update_blocker_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Button btnUpdate = root.findViewById(R.id.btn_update);
        // A layout without btn_update fails here, with the resource name in the message, rather
        // than later on first use.
        if (btnUpdate == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btn_update));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentUpdateBlockerBottomSheetBinding((LinearLayout) root, btnUpdate);
    }
}

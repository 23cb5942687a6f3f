/*
 * Holds typed references to the views of the save-and-share address layout: a sheet, a title,
 * close and save buttons, a progress bar and a list. inflate builds the layout without a parent
 * and hands it to bind, which finds each view by id and passes them to the private constructor.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;

public final class ActivitySaveShareAddressBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root either as this field or through getRoot.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout bottomSheetContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final ProgressBar shimmerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button btnSaveAddress;

    private ActivitySaveShareAddressBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomSheetContainer,
            @NonNull TextView title, @NonNull Button closeButton, @NonNull ProgressBar shimmerView,
            @NonNull RecyclerView recyclerView, @NonNull Button btnSaveAddress) {
        this.rootView = rootView;
        this.bottomSheetContainer = bottomSheetContainer;
        this.title = title;
        this.closeButton = closeButton;
        this.shimmerView = shimmerView;
        this.recyclerView = recyclerView;
        this.btnSaveAddress = btnSaveAddress;
    }

    /**
     * Returns the same button object as the btnSaveAddress field.
     */
    @NonNull
    public Button getSaveButton() {
        return btnSaveAddress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySaveShareAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, root layout params from a container are dropped and nothing is attached.
        return bind(inflater.inflate(R.layout.activity_save_share_address, null, false));
    }

    @NonNull
    public static ActivitySaveShareAddressBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout makes the cast throw ClassCastException.
        return new ActivitySaveShareAddressBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.save_share_address_sheet),
                rootView.findViewById(R.id.save_share_address_title),
                rootView.findViewById(R.id.save_share_address_close),
                rootView.findViewById(R.id.save_share_address_shimmer),
                rootView.findViewById(R.id.save_share_address_fields),
                rootView.findViewById(R.id.save_share_address_save));
    }
}

/*
 * View binding for the location search layout. It inflates the layout, finds the back button,
 * input field, message text and result list by id, and keeps them as non-null fields. Callers get
 * an instance from inflate or bind and use getRoot as the fragment's view.
 */
package com.quavaren.locationsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;

public final class FragmentSearchLocationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button back;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView message;
    @NonNull
    public final RecyclerView results;

    public FragmentSearchLocationBinding(@NonNull LinearLayout rootView, @NonNull Button back, @NonNull EditText input,
            @NonNull TextView message, @NonNull RecyclerView results) {
        this.rootView = rootView;
        this.back = back;
        this.input = input;
        this.message = message;
        this.results = results;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when asked, so bind sees the
        // layout's own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
        // The views are looked up in order and id tracks the current one, so the exception names
        // the first missing id. For example, a layout lacking both the input and the message fails
        // on location_search_input.
        int id = R.id.location_search_back;
        Button back = rootView.findViewById(id);
        if (back != null) {
            id = R.id.location_search_input;
            EditText input = rootView.findViewById(id);
            if (input != null) {
                id = R.id.location_search_message;
                TextView message = rootView.findViewById(id);
                if (message != null) {
                    id = R.id.location_search_results;
                    RecyclerView results = rootView.findViewById(id);
                    if (results != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        return new FragmentSearchLocationBinding((LinearLayout) rootView, back, input, message, results);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

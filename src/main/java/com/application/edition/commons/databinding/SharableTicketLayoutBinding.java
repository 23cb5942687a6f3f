/*
 * Binds the sharable_ticket_layout layout: a LinearLayout root with a bottom image, a bottom title
 * and a RecyclerView. The only inflate takes an explicit parent and attach flag. It inflates
 * detached, adds the root to the parent on request and passes it to bind. bind does one
 * findViewById per view and hands the results to the private constructor.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class SharableTicketLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final StaticTextView bottomTitle;
    @NonNull
    public final RecyclerView recyclerView;

    private SharableTicketLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomImage, @NonNull StaticTextView bottomTitle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomImage = bottomImage;
        this.bottomTitle = bottomTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharableTicketLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so the addView below is the only attach. A null parent is
        // allowed only with attachToParent false.
        View root = inflater.inflate(R.layout.sharable_ticket_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharableTicketLayoutBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout and each lookup is stored without a check, so a view
        // missing from the layout leaves its field null.
        return new SharableTicketLayoutBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.bottom_image),
                rootView.findViewById(R.id.bottom_title),
                rootView.findViewById(R.id.recycler_view));
    }
}

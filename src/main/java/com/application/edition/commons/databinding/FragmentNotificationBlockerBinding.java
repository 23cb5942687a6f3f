/*
 * Binds the fragment_notification_blocker layout. It keeps references to two buttons, a
 * LinearLayout content container, a switch and a title TextView under a ConstraintLayout root.
 * Callers inflate it either detached, through the one-argument overload, or with an explicit
 * parent and attach flag, and both paths end in bind. bind does one findViewById per view and
 * passes the results straight to the private constructor, so the class holds no state beyond these
 * final references.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.EdSwitch;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class FragmentNotificationBlockerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZButton button;
    @NonNull
    public final ZButton button2;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final EdSwitch switchView;
    @NonNull
    public final TextView title;

    private FragmentNotificationBlockerBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton button,
            @NonNull ZButton button2, @NonNull LinearLayout contentContainer, @NonNull EdSwitch switchView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.contentContainer = contentContainer;
        this.switchView = switchView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationBlockerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach. With a null parent, LayoutInflater does
        // not apply the root's layout params from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationBlockerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so parent must be non-null whenever
        // it is true.
        View root = inflater.inflate(R.layout.fragment_notification_blocker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationBlockerBinding bind(@NonNull View rootView) {
        // Each lookup is stored without a check, so an id absent from the layout leaves that field
        // null. The root must be a ConstraintLayout or the cast throws.
        return new FragmentNotificationBlockerBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.button), rootView.findViewById(R.id.button2),
                rootView.findViewById(R.id.content_container), rootView.findViewById(R.id.switch_view),
                rootView.findViewById(R.id.title));
    }
}

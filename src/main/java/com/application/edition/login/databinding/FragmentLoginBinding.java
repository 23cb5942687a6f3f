/*
 * Gives the phone-entry screen typed handles on its views. inflate builds the view tree without
 * attaching it, adds it to the parent itself only when asked, and then the private constructor
 * looks up each view by id once beneath the root. getRoot returns that same root, which
 * LoginFragment hands back from onCreateView.
 */
package com.application.edition.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvIsdCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final Button button;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView tvTerms;
    @NonNull
    public final Button retry;

    private FragmentLoginBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Every lookup searches only below the root. The fields are marked NonNull, so each of
        // these ids has to exist in the layout.
        this.tvIsdCode = rootView.findViewById(R.id.tv_isd_code);
        this.etPhone = rootView.findViewById(R.id.et_phone);
        this.button = rootView.findViewById(R.id.button);
        this.progressView = rootView.findViewById(R.id.progress_view);
        this.statusText = rootView.findViewById(R.id.status_text);
        this.tvTerms = rootView.findViewById(R.id.tv_terms);
        this.retry = rootView.findViewById(R.id.retry);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which the LinearLayout cast below relies on. Passing the parent still gives the root the
        // parent's layout params.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentLoginBinding((LinearLayout) root);
    }
}

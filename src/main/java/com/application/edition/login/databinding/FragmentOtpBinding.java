/*
 * Gives the OTP-entry screen typed handles on its views, each found by id once when the binding is
 * built. inflate creates the tree unattached, adds it to the parent only when asked, and wraps the
 * root. getRoot returns that root for OTPFragment to show.
 */
package com.application.edition.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;

public final class FragmentOtpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final TextView otpTitle;
    @NonNull
    public final EditText otpEditText;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView otpResend;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final Button backButton;

    private FragmentOtpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // All lookups happen here, only once. OTPFragment then reads these fields instead of
        // searching the tree again.
        this.headerContainer = rootView.findViewById(R.id.header_container);
        this.otpTitle = rootView.findViewById(R.id.otp_title);
        this.otpEditText = rootView.findViewById(R.id.otp_edit_text);
        this.button = rootView.findViewById(R.id.button);
        this.otpResend = rootView.findViewById(R.id.otp_resend);
        this.bottomContainer = rootView.findViewById(R.id.bottom_container);
        this.backButton = rootView.findViewById(R.id.back_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the inflater returns the layout's own root and the LinearLayout cast
        // holds. The parent is only used for layout params, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.fragment_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentOtpBinding((LinearLayout) root);
    }
}

/*
 * View binding for the top_up_wallet layout: a FrameLayout root that holds a required submit
 * button. inflate builds the views and hands them to bind. bind looks the button up and fails at
 * once when it is missing.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;

public final class TopUpWalletBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZButtonWithLoader submitButton;

    private TopUpWalletBinding(@NonNull FrameLayout rootView, @NonNull ZButtonWithLoader submitButton) {
        this.rootView = rootView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopUpWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the parent only supplies layout params. It is
        // added separately when attachToParent is true.
        View root = inflater.inflate(R.layout.top_up_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopUpWalletBinding bind(@NonNull View rootView) {
        ZButtonWithLoader submitButton = rootView.findViewById(R.id.submit_button);
        // A layout without submit_button throws here with the missing ID's resource name, rather
        // than failing later at first use.
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.submit_button)));
        }
        return new TopUpWalletBinding((FrameLayout) rootView, submitButton);
    }
}

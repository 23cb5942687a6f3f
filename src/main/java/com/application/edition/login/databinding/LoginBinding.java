/*
 * Binds the views of the full login layout: a ConstraintLayout holding the phone-entry form, an
 * option to log in through another app, policy links and a loading indicator. inflate always
 * inflates with no parent, so the root gets no parent layout params from inflation and the caller
 * decides where it goes. The private constructor resolves each view id once beneath that root.
 */
package com.application.edition.login.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.edition.login.ui.views.SeparatorView;
import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;

public final class LoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout countrycodeBackground;
    @NonNull
    public final ImageView ivCountryFlag;
    @NonNull
    public final TextView tvIsdCode;
    @NonNull
    public final FrameLayout etlPhoneBackground;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ZButtonWithLoader button;
    @NonNull
    public final SeparatorView separator;
    @NonNull
    public final TextView loginWithZomato;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView tncButton;
    @NonNull
    public final TextView privacyPolicyButton;
    @NonNull
    public final ProgressBar loadingView;

    private LoginBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // Lookups run once under the root. A missing id would leave a NonNull-marked field null,
        // so the layout and these ids must change together.
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.countrycodeBackground = rootView.findViewById(R.id.countrycode_background);
        this.ivCountryFlag = rootView.findViewById(R.id.iv_country_flag);
        this.tvIsdCode = rootView.findViewById(R.id.tv_isd_code);
        this.etlPhoneBackground = rootView.findViewById(R.id.etl_phone_background);
        this.etPhone = rootView.findViewById(R.id.et_phone);
        this.button = rootView.findViewById(R.id.button);
        this.separator = rootView.findViewById(R.id.separator);
        this.loginWithZomato = rootView.findViewById(R.id.login_with_zomato);
        this.bottomContainer = rootView.findViewById(R.id.bottom_container);
        this.tncButton = rootView.findViewById(R.id.tnc_button);
        this.privacyPolicyButton = rootView.findViewById(R.id.privacy_policy_button);
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes have nothing to resolve against, so
        // whoever adds this root must supply layout params. The cast requires the layout's top
        // element to be a ConstraintLayout.
        return new LoginBinding((ConstraintLayout) inflater.inflate(R.layout.login, null, false));
    }
}

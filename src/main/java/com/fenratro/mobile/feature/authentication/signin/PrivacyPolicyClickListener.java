/*
 * Handles a tap on the sign-in screen's privacy-policy link by logging the action and then opening
 * the link through a fragment extension.
 */
package com.fenratro.mobile.feature.authentication.signin;

import android.view.View;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SignInFragment fragment;

    public PrivacyPolicyClickListener(SignInFragment signInFragment) {
        this.fragment = signInFragment;
    }

    @Override
    public final void onClick(View view) {
        SignInFragment signInFragment = this.fragment;
        ((FenratroLogService) signInFragment.getLogService()).logUserAction("SignInFragment", "onPrivacyPolicyClicked");
        // The current value of the view model's theme background colour is cast to String and
        // passed along with the fragment; a null value is passed on as null.
        FragmentExtensionsKt.openPrivacyPolicyLink(signInFragment, (String) signInFragment.getViewModel().getThemeBackgroundColor().getValue());
    }
}

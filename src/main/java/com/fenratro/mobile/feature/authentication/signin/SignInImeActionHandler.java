/*
 * Runs when the IME done action fires on the sign-in password field: it logs that action, then
 * starts sign-in on the fragment's view model.
 */
package com.fenratro.mobile.feature.authentication.signin;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignInImeActionHandler implements Function0 {
    public final SignInFragment fragment;

    public SignInImeActionHandler(SignInFragment signInFragment) {
        this.fragment = signInFragment;
    }

    @Override
    public final Object invoke() {
        SignInFragment signInFragment = this.fragment;
        ((FenratroLogService) signInFragment.getLogService()).logUserAction("SignInFragment", "onPasswordIMEActionDone");
        signInFragment.getViewModel().signIn();
        // Unit is returned because the Kotlin caller of Function0 expects a value.
        return Unit.INSTANCE;
    }
}

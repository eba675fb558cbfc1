/*
 * Routes three kinds of values from the return to hub scan flow into the fragment. Id 0 forwards a
 * capture result to the scan view model. Id 1 drives the fragment's loading dialog from the submit
 * state. Any other id shows a wrong NFC tag alert for a one-time event. The submit path treats
 * fragment.alertDialog as shared state: it holds the loading dialog while submitting, and Idle,
 * Error and Done dismiss and null it. Every branch returns Unit except an unmatched submit state.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnToHubScanEventHandler implements Function1 {
    // Selects which handler this instance implements.
    public final int id;
    public final ReturnToHubScanFragment fragment;

    public ReturnToHubScanEventHandler(ReturnToHubScanFragment returnToHubScanFragment, int i) {
        this.id = i;
        this.fragment = returnToHubScanFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        ReturnToHubScanFragment fragment = this.fragment;
        switch (this.id) {
            case 0:
                fragment.getScanViewModel().onCaptureResult((CaptureControlParameterResult) it);
                return Unit.INSTANCE;
            case 1: {
                ReturnToHubScanViewModel.SubmitState submitState = (ReturnToHubScanViewModel.SubmitState) it;
                LogService logService = fragment.getLogService();
                ((FenratroLogService) logService).logUserAction("ReturnToHubScanFragment", "[R2H] submitState=" + submitState);
                if (submitState.equals(ReturnToHubScanViewModel.SubmitState.Idle.INSTANCE)) {
                    // Idle dismisses any stored dialog and clears the reference, so a later
                    // Submitting state creates a fresh one.
                    AppCompatDialog alertDialog2 = fragment.alertDialog;
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }
                    fragment.alertDialog = null;
                } else if (submitState.equals(ReturnToHubScanViewModel.SubmitState.Submitting.INSTANCE)) {
                    Dialog alertDialog3 = fragment.alertDialog;
                    // A loading dialog is created only when none is stored or the stored one is
                    // not showing, so repeated Submitting states do not stack dialogs. It gets the
                    // submitting text and the string read from themeState.
                    if (alertDialog3 == null || !alertDialog3.isShowing()) {
                        String string = fragment.u().getString(com.fenratro.mobile.R.string.return_to_hub_submitting);
                        fragment.alertDialog = FragmentExtensionsKt.showLoadingDialog(fragment, string, (String) fragment.getScanViewModel().themeState.d(), null);
                    }
                } else if (submitState instanceof ReturnToHubScanViewModel.SubmitState.Error) {
                    // The loading dialog is closed first. Then a separate failure alert is built
                    // with a retry action bound to scanViewModel and a second action using the
                    // cancel string. That alert is never stored in fragment.alertDialog, so a
                    // later Idle or Done does not dismiss it.
                    AppCompatDialog alertDialog4 = fragment.alertDialog;
                    if (alertDialog4 != null) {
                        alertDialog4.dismiss();
                    }
                    fragment.alertDialog = null;
                    String message = ((ReturnToHubScanViewModel.SubmitState.Error) submitState).message;
                    String primaryColor = (String) fragment.getScanViewModel().themeState.d();
                    ReturnToHubScanViewModel scanViewModel = fragment.getScanViewModel();
                    String title = fragment.v(com.fenratro.mobile.R.string.return_to_hub_submit_failed_title);
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(fragment.c0());
                    materialAlertDialogBuilder.f(com.fenratro.mobile.R.string.return_to_hub_submit_failed_retry,
                            new ReturnToHubScanFragment$handleSubmitState$$inlined$displayAlertDialog$default$1(scanViewModel));
                    materialAlertDialogBuilder.e(com.fenratro.mobile.R.string.cancel,
                            new ReturnToHubScanFragment$handleSubmitState$$inlined$displayAlertDialog$default$2());
                    // Title and message of the retry dialog
                    AlertController.AlertParams alertParams = materialAlertDialogBuilder.a;
                    alertParams.d = title;
                    alertParams.f = message;
                    // The builder's result is passed straight to applyPrimaryColor with the theme
                    // string read above.
                    PrimaryColorAdaptersKt.applyPrimaryColor(materialAlertDialogBuilder.c(), primaryColor);
                } else if (submitState.equals(ReturnToHubScanViewModel.SubmitState.Done.INSTANCE)) {
                    // Done dismisses and clears the dialog before the navigation controller call,
                    // so the reference is already null when that call runs.
                    AppCompatDialog alertDialog6 = fragment.alertDialog;
                    if (alertDialog6 != null) {
                        alertDialog6.dismiss();
                    }
                    fragment.alertDialog = null;
                    FragmentKt.findNavController(fragment).f();
                } else {
                    // Reached only for a submit state other than Idle, Submitting, Error or Done;
                    // the helper is called and null is returned instead of Unit.
                    com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                    return null;
                }
                return Unit.INSTANCE;
            }
            default: {
                Consumable consumable = (Consumable) it;
                // The wrong tag alert is built only when consume() returns a non-null value; a
                // null result shows nothing.
                if ((Unit) consumable.consume() != null) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(fragment.c0());
                    materialAlertDialogBuilder2.g(com.fenratro.mobile.R.string.wrong_nfc_tag_title);
                    materialAlertDialogBuilder2.d(com.fenratro.mobile.R.string.wrong_nfc_tag_message);
                    materialAlertDialogBuilder2.f(android.R.string.ok, null);
                    materialAlertDialogBuilder2.c();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

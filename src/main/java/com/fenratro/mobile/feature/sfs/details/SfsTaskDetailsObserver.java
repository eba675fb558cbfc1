/*
 * Reacts to values from the task details screen, choosing behaviour by the kind given at
 * construction. Kind 0 takes consumable events and drives the print flow. A Printing event opens a
 * loading dialog and stores it on the fragment as its alert dialog. Later ShowError, PrintError or
 * PrintSuccess events dismiss that stored dialog and then show their own message. Any other kind
 * takes a primary color string and applies it to the speed dial's main button. Both paths return
 * Unit.
 */
package com.fenratro.mobile.feature.sfs.details;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.fenratro.mobile.SfsTaskDetailsFragmentBinding;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SfsTaskDetailsObserver implements Function1<Object, Object> {
    public final int kind;
    public final SfsTaskDetailsFragment fragment;

    public SfsTaskDetailsObserver(SfsTaskDetailsFragment sfsTaskDetailsFragment, int i) {
        this.kind = i;
        this.fragment = sfsTaskDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SfsTaskDetailsFragment sfsTaskDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                // consume() is called once for each delivery; if it yields null, no branch below
                // matches and nothing happens.
                SfsTaskDetailsViewModel.Event event = (SfsTaskDetailsViewModel.Event) ((Consumable) obj).consume();
                if (event instanceof SfsTaskDetailsViewModel.Event.ShowError) {
                    FragmentExtensionsKt.showError(sfsTaskDetailsFragment, ((SfsTaskDetailsViewModel.Event.ShowError) event).error, null);
                    // The stored dialog can be null, for example when no Printing event came
                    // first, so it is only dismissed when present.
                    AppCompatDialog appCompatDialog = sfsTaskDetailsFragment.getAlertDialog();
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                    }
                } else if (event instanceof SfsTaskDetailsViewModel.Event.Printing) {
                    String printingMessage = sfsTaskDetailsFragment.getString(com.fenratro.mobile.R.string.sfs_printing_message);
                    printingMessage.getClass();
                    // The returned dialog is kept on the fragment so that the later PrintError or
                    // PrintSuccess branch can dismiss it. The printer name is the live data's
                    // current value, which is null until something has been set.
                    sfsTaskDetailsFragment.setAlertDialog(FragmentExtensionsKt.showLoadingDialog(sfsTaskDetailsFragment, printingMessage, sfsTaskDetailsFragment.getViewModel().getPrinterNameLiveData().getValue(), null));
                } else if (event instanceof SfsTaskDetailsViewModel.Event.PrintError) {
                    String str = ((SfsTaskDetailsViewModel.Event.PrintError) event).message;
                    // The match is case-sensitive, so only a message holding "timed_out" exactly
                    // is replaced with the localized printer timed-out text; any other message is
                    // shown as received.
                    if (StringsKt.contains(str, "timed_out", false)) {
                        str = sfsTaskDetailsFragment.getString(com.fenratro.mobile.R.string.sfs_printer_timed_out);
                        str.getClass();
                    }
                    AppCompatDialog appCompatDialog2 = sfsTaskDetailsFragment.getAlertDialog();
                    if (appCompatDialog2 != null) {
                        appCompatDialog2.dismiss();
                    }
                    // getContext() is passed straight through and returns null once the fragment
                    // is detached.
                    PrintDialogUtils.INSTANCE.showError(sfsTaskDetailsFragment.getContext(), str, sfsTaskDetailsFragment.getViewModel().getPrinterNameLiveData().getValue());
                } else if (event instanceof SfsTaskDetailsViewModel.Event.PrintSuccess) {
                    AppCompatDialog appCompatDialog3 = sfsTaskDetailsFragment.getAlertDialog();
                    if (appCompatDialog3 != null) {
                        appCompatDialog3.dismiss();
                    }
                    PrintDialogUtils.INSTANCE.showSuccess(sfsTaskDetailsFragment.getContext(), sfsTaskDetailsFragment.getViewModel().getPrinterNameLiveData().getValue());
                }
                return unit;
            default:
                String str2 = (String) obj;
                str2.getClass();
                // Without a view the deferred action is skipped, but the color below is still
                // applied.
                View view = sfsTaskDetailsFragment.getView();
                if (view != null) {
                    view.post(new androidx.activity.DeferredAppAction(sfsTaskDetailsFragment, 26, str2));
                }
                // The same resolved color is set for both the closed and the opened state of the
                // main button, so opening the speed dial does not change its color.
                int resolveColor = PrimaryColorAdaptersKt.resolveColor(sfsTaskDetailsFragment.requireContext(), str2);
                SfsTaskDetailsFragmentBinding sfsTaskDetailsFragmentBinding = sfsTaskDetailsFragment.getBinding();
                sfsTaskDetailsFragmentBinding.getClass();
                sfsTaskDetailsFragmentBinding.speedDial.setMainFabClosedBackgroundColor(resolveColor);
                SfsTaskDetailsFragmentBinding sfsTaskDetailsFragmentBinding2 = sfsTaskDetailsFragment.getBinding();
                sfsTaskDetailsFragmentBinding2.getClass();
                sfsTaskDetailsFragmentBinding2.speedDial.setMainFabOpenedBackgroundColor(resolveColor);
                return unit;
        }
    }
}

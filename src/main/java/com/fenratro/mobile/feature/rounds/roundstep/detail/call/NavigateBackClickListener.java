/*
 * Dispatches a click to one of nine behaviours chosen by branch, with target holding the object
 * that branch needs. Most branches call f() on the NavController of a bottom sheet or fragment.
 * Four fragment branches first log an "onBackClicked" user action tagged with the class name. The
 * last two run a nullable Function0 or toggle a CompoundButton. Because target is cast separately
 * in each case, a branch paired with the wrong target type throws ClassCastException on click.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.call;

import android.view.View;
import android.widget.CompoundButton;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.rounds.roundstep.detail.contact.ContactCustomerBottomSheet;
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemDetailFragment;
import com.fenratro.mobile.feature.rounds.signature.SignatureFragment;
import com.fenratro.mobile.feature.rounds.signature.dispatchers.DispatcherListFragment;
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureFragment;
import com.fenratro.mobile.feature.scanner.select.SelectScannerTypeBottomSheet;

import kotlin.jvm.functions.Function0;

// Click listeners that navigate back (logging the action on some screens), invoke an optional
// callback or toggle a compound button, selected by branch.
public final class NavigateBackClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select a specific case, and any other value toggles a CompoundButton.
     */
    public final int branch;
    /**
     * Typed as Object and cast in each case; for branch 7 it may be null.
     */
    public final Object target;
    public NavigateBackClickListener(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public void onClick(View p) {
        switch (branch) {
            case 0: {
                // Branches 0, 1 and 6 call f() on the sheet's controller without logging.
                NavController controller = FragmentKt.findNavController((PhoneNrsBottomSheet) target);
                controller.f();
                return;
            }
            case 1: {
                NavController controller = FragmentKt.findNavController((ContactCustomerBottomSheet) target);
                controller.f();
                return;
            }
            case 2: {
                // Reads logService through getValue() at click time and logs before leaving
                // through the fragment's own navigateUp, not through a NavController.
                ReturnedItemDetailFragment f = (ReturnedItemDetailFragment) target;
                ((FenratroLogService) f.logService.getValue()).logUserAction("ReturnedItemDetailFragment", "onBackClicked");
                f.navigateUp();
                return;
            }
            case 3: {
                // Branches 3 to 5 repeat the same log-then-f() sequence, each using its own class
                // name as the log tag.
                SignatureFragment f = (SignatureFragment) target;
                ((FenratroLogService) f.logService.getValue()).logUserAction("SignatureFragment", "onBackClicked");
                NavController controller = FragmentKt.findNavController(f);
                controller.f();
                return;
            }
            case 4: {
                DispatcherListFragment f = (DispatcherListFragment) target;
                ((FenratroLogService) f.logService.getValue()).logUserAction("DispatcherListFragment", "onBackClicked");
                NavController controller = FragmentKt.findNavController(f);
                controller.f();
                return;
            }
            case 5: {
                DispatcherSignatureFragment f = (DispatcherSignatureFragment) target;
                ((FenratroLogService) f.logService.getValue()).logUserAction("DispatcherSignatureFragment", "onBackClicked");
                NavController controller = FragmentKt.findNavController(f);
                controller.f();
                return;
            }
            case 6: {
                NavController controller = FragmentKt.findNavController((SelectScannerTypeBottomSheet) target);
                controller.f();
                return;
            }
            case 7: {
                Function0 f = (Function0) target;
                // A null callback is allowed, and the click then does nothing.
                if (f != null) {
                    f.invoke();
                }
                return;
            }
            default: {
                CompoundButton button = (CompoundButton) target;
                // The clicked view p is ignored and the held button is toggled, so a different
                // view can drive it.
                button.toggle();
                return;
            }
        }
    }
}

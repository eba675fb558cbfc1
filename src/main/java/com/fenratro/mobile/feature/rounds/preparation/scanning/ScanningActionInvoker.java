/*
 * A three-argument callback whose behaviour is chosen by kind. The fragment field holds the
 * scanning fragment for kinds 0 and 1 and the scanning view model for any other kind. Kind 0
 * forwards an updated scanned item to the shared preparation view model, and kind 1 asks the
 * scanner view model to capture a control parameter. Any other kind returns a Boolean that says
 * whether batch item scanning applies to the round. Callers must pass the argument types each kind
 * casts to, or a ClassCastException follows.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.Round;
import com.fenratro.core.model.RoundStep;
import com.fenratro.core.model.RoundStepRequires;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScanningActionInvoker implements Function3 {
    public final Object fragment;
    /**
     * Selects the branch in invoke and so also fixes which type the fragment field must hold.
     */
    public final int kind;

    public ScanningActionInvoker(int value, Object roundPreparationScanningFragment) {
        this.kind = value;
        this.fragment = roundPreparationScanningFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                RoundPreparationScanningFragment roundPreparationScanningFragment = (RoundPreparationScanningFragment) this.fragment;
                String str = (String) obj;
                String str2 = (String) obj2;
                ParcelItem parcelItem = (ParcelItem) obj3;
                roundPreparationScanningFragment.getRoundPreparationSharedViewModel().onScannedItemUpdated(str, str2, parcelItem);
                return unit;
            case 1:
                RoundPreparationScanningFragment roundPreparationScanningFragment2 = (RoundPreparationScanningFragment) this.fragment;
                String str3 = (String) obj;
                String str4 = (String) obj2;
                String str5 = (String) obj3;
                // Only the first and third strings are passed on; the second argument is ignored.
                roundPreparationScanningFragment2.getScannerViewModel().requestControlParameterCapture(str3, str5);
                return unit;
            default:
                RoundPreparationScanningViewModel roundPreparationScanningViewModel = (RoundPreparationScanningViewModel) this.fragment;
                RoundPreparationSharedViewModel.RoundPreparationStatus roundPreparationStatus = (RoundPreparationSharedViewModel.RoundPreparationStatus) obj;
                Round round = (Round) obj2;
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                boolean result = false;
                // The result stays false when preparation is COMPLETE, when the shared view model
                // is read-only, or when scanning is deactivated on the round.
                if (roundPreparationStatus != RoundPreparationSharedViewModel.RoundPreparationStatus.COMPLETE && !roundPreparationScanningViewModel.sharedViewModel.isReadOnly && !round.getScanDeactivated()) {
                    List list = round.getStops();
                    // A null or empty stop list also yields false.
                    if (list != null && !list.isEmpty()) {
                        Iterator it = list.iterator();
                        RoundStepRequires roundStepRequires;
                        // Look for the first stop whose requirement has the driver flag set
                        do {
                            if (!it.hasNext()) {
                                return result;
                            }
                            RoundStep step = (RoundStep) it.next();
                            roundStepRequires = step.getRequires();
                        } while (roundStepRequires != null ? !roundStepRequires.getDriver().getPrepBatchScanItems() : true);
                        // A true third argument still forces false after a match. Example: status
                        // not COMPLETE, editable, scanning active, second of three stops flagged,
                        // and argument false gives true; the same round with argument true gives
                        // false.
                        if (!booleanValue) {
                            result = true;
                        }
                    }
                }
                return result;
        }
    }
}

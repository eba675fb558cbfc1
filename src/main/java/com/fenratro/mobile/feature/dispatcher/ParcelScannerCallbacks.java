/*
 * Runs one of three callbacks for the parcel scanner fragment, chosen by the action code. Code 0
 * forwards a new scanner type to the embedded scanner when one is attached. Code 1 forwards a
 * search query to the refuse-to-work view model. Any other code consumes a one-shot rejection
 * event and hands it, with the current parcel id, to the refuse-to-work screen helper.
 */
package com.fenratro.mobile.feature.dispatcher;

import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper;
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel;
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl;
import com.fenratro.mobile.feature.scanner.EScannerType;
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment;
import com.fenratro.mobile.shared.Consumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParcelScannerCallbacks implements Function1 {

    // Selects which callback this instance runs.
    public final int action;
    public final ParcelScannerFragment fragment;

    public ParcelScannerCallbacks(ParcelScannerFragment parcelScannerFragment, int n) {
        this.action = n;
        this.fragment = parcelScannerFragment;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.action;
        Unit unit = Unit.INSTANCE;
        ParcelScannerFragment parcelScannerFragment = this.fragment;
        switch (n) {
            case 0: {
                object = (EScannerType)object;
                EmbeddedScannerFragment embeddedScannerFragment = parcelScannerFragment.getEmbeddedScanner();
                // When no embedded scanner is present, the type change is dropped without error.
                if (embeddedScannerFragment == null) return unit;
                embeddedScannerFragment.scannerTypeChanged((EScannerType)object);
                return unit;
            }
            case 1: {
                String string = (String)object;
                ParcelScannerViewModel parcelScannerViewModel = parcelScannerFragment.getScannerViewModel();
                parcelScannerViewModel.getRefuseViewModel().onSearchQuery(string);
                return unit;
            }
            default: {
                // The event is read through consume, and the helper runs only when that returns a
                // non-null event.
                RefuseToWorkOnItemViewModel.ItemRejectionEvents itemRejectionEvents = (RefuseToWorkOnItemViewModel.ItemRejectionEvents)((Consumable)object).consume();
                if (itemRejectionEvents != null) {
                    Object value = parcelScannerFragment.getRefuseToWorkHelper();
                    RefuseToWorkOnItemScreenHelper refuseToWorkOnItemScreenHelper = (RefuseToWorkOnItemScreenHelper)value;
                    ParcelScannerViewModel parcelScannerViewModel = parcelScannerFragment.getScannerViewModel();
                    // The parcel id is the view model's current LiveData value, which is null if
                    // none has been set yet.
                    value = parcelScannerViewModel.getParcelIdData().getValue();
                    ((RefuseToWorkOnItemScreenHelperImpl)refuseToWorkOnItemScreenHelper).consumeEvent(parcelScannerFragment, (String)value, itemRejectionEvents);
                }
                return unit;
            }
        }
    }
}

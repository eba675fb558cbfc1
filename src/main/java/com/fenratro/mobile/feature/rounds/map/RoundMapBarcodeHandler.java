/*
 * Handles two unrelated two-argument callbacks selected by id. Id 0 takes a scanner result key and
 * bundle and routes the barcode; any other id turns the map and data loading flags into a status
 * text. In the barcode path, the fragment's getMapLoaded flag decides whether the shared view
 * model handles the code or the map view model's step finder turns it into an event posted to
 * events.
 */
package com.fenratro.mobile.feature.rounds.map;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.Round;
import com.fenratro.core.model.RoundStep;
import com.fenratro.mobile.feature.authentication.pin.PinHelpers;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.resource.providers.StringProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class RoundMapBarcodeHandler implements Function2 {
    public final int id;
    public final Object target;

    public RoundMapBarcodeHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                {
                    RoundMapFragment fragment = (RoundMapFragment) target;
                    // Reads the value under scannedBarcode from the bundle; a null result ends the
                    // callback with nothing done.
                    String barcode = PinHelpers.getBundleString((String) first, "scannedBarcode",
                            (Bundle) second);
                    if (barcode != null) {
                        // The toolbar scan action in RoundMapCallbacks sets getMapLoaded to false
                        // before opening the scanner, so a scan started there reaches the lookup
                        // branch while the flag stays false.
                        if (fragment.getMapLoaded) {
                            fragment.getSharedViewModel().handleNavigationOnComplete(barcode);
                        } else {
                            RoundMapViewModel model = fragment.getMapViewModel();
                            Round round = (Round) model.sharedViewModel.roundLiveData.getValue();
                            // Without a current round, no event is posted at all.
                            if (round != null) {
                                List steps = model.roundStepFinder.findStepsByBarcode(round, barcode);
                                MutableLiveData events = model.events;
                                int size = steps.size();
                                // The event depends on the match count. 0 steps keeps
                                // BarcodeNotRecognized, 2 or more open the tasks for the barcode,
                                // and exactly 1 opens its parcel's detail. That single match falls
                                // back to BarcodeNotRecognized when the step has no parcel or the
                                // parcel has no id.
                                RoundMapViewModel.Event event = RoundMapViewModel.Event.BarcodeNotRecognized.INSTANCE;
                                if (size != 0) {
                                    if (size != 1) {
                                        event = new RoundMapViewModel.Event.OpenTasksById(barcode);
                                    } else {
                                        Parcel parcel = ((RoundStep) CollectionsKt.first(steps)).parcel;
                                        if (parcel != null) {
                                            String parcelId = parcel.id;
                                            if (parcelId != null) {
                                                event = new RoundMapViewModel.Event.OpenRoundStepDetail(parcelId);
                                            }
                                        }
                                    }
                                }
                                events.j(new Consumable<>(event));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RoundSharedViewModel sharedViewModel = ((RoundMapViewModel) target).sharedViewModel;
                    boolean mapLoading = (Boolean) first;
                    boolean dataLoading = (Boolean) second;
                    String text = null;
                    // Map loading takes precedence over data loading: (true, true) yields
                    // round_map_loading, (false, true) yields loading_data, and (false, false)
                    // yields an empty string.
                    if (mapLoading) {
                        StringProvider stringProvider = sharedViewModel.stringProvider;
                        if (stringProvider != null) {
                            text = stringProvider.getString(com.fenratro.mobile.R.string.round_map_loading);
                        }
                        if (text != null) {
                            return text;
                        }
                    } else if (dataLoading) {
                        StringProvider stringProvider = sharedViewModel.stringProvider;
                        if (stringProvider != null) {
                            text = stringProvider.getString(com.fenratro.mobile.R.string.loading_data);
                        }
                        if (text != null) {
                            return text;
                        }
                    }
                    // Also reached when the string provider is null or returns null for the chosen
                    // resource.
                    return "";
                }
        }
    }
}

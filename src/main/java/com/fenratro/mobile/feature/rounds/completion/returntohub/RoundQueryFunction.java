/*
 * Maps one input to one output for the round screens, with the kind fixed at construction choosing
 * which switch branch invoke runs. Each branch casts its argument to the type it expects (recycler
 * items, round steps, rounds, users, strings and others), so passing the wrong type for a kind
 * fails with a ClassCastException. Branches that read an optional list fall back to the shared
 * empty list. Branch 8 is the one with real computation: it decodes each encoded path of a round
 * into points and an optional map polyline, using sneakyThrow for the polyline constructor's
 * exception. Apart from kind, invoke keeps no state between calls.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoPolyline;
import com.fenratro.api.models.RoundStepType;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.Round;
import com.fenratro.core.model.RoundDimensions;
import com.fenratro.core.model.RoundStep;
import com.fenratro.core.model.User;
import com.fenratro.core.shared.extensions.DeliveryStatusExtKt;
import com.fenratro.mobile.feature.rounds.completion.returntohub.items.ReturnToHubItemRecyclerItem;
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundTaskItemUiModel;
import com.fenratro.mobile.feature.rounds.map.RoundMapViewModel;
import com.fenratro.mobile.feature.rounds.preparation.assign.type.ItemTypeSelectableWithQuantityUiModel;
import com.fenratro.mobile.feature.rounds.preparation.scanning.PreparationUnitType;
import com.fenratro.mobile.shared.extensions.RoundStepTypeExtKt;
import com.fenratro.mobile.shared.ui.HasStringResId;
import com.fenratro.mobile.shared.util.LatLng;
import com.fenratro.mobile.shared.util.LocationUtilKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Shared mapping function for the round screens; {@code kind} selects the mapping applied.
 */
public final class RoundQueryFunction implements Function1 {
    /**
     * Values 0 to 28 each have their own branch; any other value falls to the default non-null
     * string check.
     */
    public final int kind;

    public RoundQueryFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Set only in branch 21, to the flattened item list, or to null when the round has no
        // stops list.
        Object allItems;
        // Both flags start false and only the branch that tests them sets one to true, so an unmet
        // condition returns false.
        boolean matched = false;
        boolean included = false;
        Unit unit = Unit.INSTANCE;
        // Shared empty fallback for branches that read a nullable list; branch 28 replaces it with
        // a fresh list before adding anything.
        List result = EmptyList.INSTANCE;
        switch (this.kind) {
            // Counts items whose model is complete; an empty list gives 0, and a count that wraps
            // past Integer.MAX_VALUE to a negative number throws instead of being returned.
            case 0:
                List items = (List) obj;
                int count = 0;
                if (true ^ items.isEmpty()) {
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        int next = count + (((ReturnToHubItemRecyclerItem) it.next()).getUiModel().isComplete() ? 1 : 0);
                        if (next < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                        count = next;
                    }
                }
                return Integer.valueOf(count);
            // True while the confirmed count differs from the total: 2 of 5 gives true, 5 of 5
            // gives false.
            case 1:
                CreateRoundTaskItemUiModel createRoundTaskItemUiModel = (CreateRoundTaskItemUiModel) obj;
                return Boolean.valueOf(createRoundTaskItemUiModel.getConfirmed() != createRoundTaskItemUiModel.getTotal());
            case 2:
                // True for an empty list; branch 24 runs the same test.
                return Boolean.valueOf(((List) obj).isEmpty());
            case 3:
                return ((User) obj).getPlatform();
            case 4:
                // Description "Weight", value 12 and unit "kg" give "Weight : 12 kg".
                return ((RoundDimensions) obj).getDescription() + " : " + ((RoundDimensions) obj).getValue() + " " + ((RoundDimensions) obj).getUnit();
            case 5:
                return ((Round) obj).getName();
            case 6:
                // Keeps steps whose stop sequence is above zero and returns them in a new list
                // sorted ascending; sequences 3, null, 1, 0 leave the steps with 1 and 3, in that
                // order.
                List roundSteps = (List) obj;
                ArrayList numberedSteps = new ArrayList();
                for (Object step : roundSteps) {
                    Integer num = ((RoundStep) step).getStopSequence();
                    if (num != null && num.intValue() > 0) {
                        numberedSteps.add(step);
                    }
                }
                return CollectionsKt.sortedWith(numberedSteps, new Comparator<RoundStep>() {
                    @Override
                    public int compare(RoundStep first, RoundStep second) {
                        // The filter above has already removed null sequences, so only positive
                        // numbers are compared here.
                        return ComparisonsKt.compareValues(first.getStopSequence(), second.getStopSequence());
                    }
                });
            case 7:
                // Keeps delivery, pickup, break and charging steps in their input order; hub steps
                // and every other type are dropped.
                List steps = (List) obj;
                ArrayList visibleSteps = new ArrayList();
                for (Object step : steps) {
                    if (CollectionsKt.contains(CollectionsKt.listOf(new RoundStepType[]{RoundStepType.DELIVERY, RoundStepType.PICKUP, RoundStepType.BREAK, RoundStepType.CHARGING}), ((RoundStep) step).getType())) {
                        visibleSteps.add(step);
                    }
                }
                return visibleSteps;
            case 8:
                // Produces one RoundPolyline for each encoded path, holding every decoded point
                // plus a map polyline built from the valid ones.
                Iterable<String> iterable = ((Round) obj).getEncodedPath();
                ArrayList polylines = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String str : iterable) {
                    // Decodes the encoded polyline into points with five decimal places.
                    int length = str.length();
                    ArrayList points = new ArrayList();
                    int index = 0;
                    int lat = 0;
                    int lng = 0;
                    // Each pass reads one latitude delta and then one longitude delta; input that
                    // ends partway through a pair makes charAt throw
                    // StringIndexOutOfBoundsException.
                    while (index < length) {
                        int latValue = 1;
                        int latShift = 0;
                        int chunk;
                        // Each character minus 64 adds a chunk shifted five bits further than the
                        // one before, and a chunk of 31 or more means another character follows. A
                        // lone '?' gives chunk -1, so latValue becomes 0 and the delta is 0.
                        do {
                            chunk = str.charAt(index) - 64;
                            index++;
                            latValue += chunk << latShift;
                            latShift += 5;
                        } while (chunk >= 31);
                        // The low bit carries the sign: odd values become ~(v >> 1), which is
                        // negative, and even values become v >> 1. The deltas accumulate, so each
                        // point is relative to the previous one.
                        lat += (latValue & 1) != 0 ? ~(latValue >> 1) : latValue >> 1;
                        int lngValue = 1;
                        int lngShift = 0;
                        do {
                            chunk = str.charAt(index) - 64;
                            index++;
                            lngValue += chunk << lngShift;
                            lngShift += 5;
                        } while (chunk >= 31);
                        lng += (lngValue & 1) != 0 ? ~(lngValue >> 1) : lngValue >> 1;
                        // Because every '?' is a zero delta, the string "????" yields two points,
                        // both at 0, 0.
                        points.add(new LatLng(lat * 1.0E-5d, lng * 1.0E-5d));
                    }
                    List coordinates = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
                    Iterator pointIterator = points.iterator();
                    while (pointIterator.hasNext()) {
                        LatLng latLng = (LatLng) pointIterator.next();
                        coordinates.add(new GeoCoordinates(latLng.getLatitude(), latLng.getLongitude()));
                    }
                    // Points that fail isValidCoordinates are left out of the map polyline but
                    // stay in the raw points list.
                    List validCoordinates = new ArrayList();
                    for (Object coordinate : coordinates) {
                        if (LocationUtilKt.isValidCoordinates((GeoCoordinates) coordinate)) {
                            validCoordinates.add(coordinate);
                        }
                    }
                    GeoPolyline geoPolyline;
                    try {
                        // A polyline needs at least two valid coordinates; with fewer, the
                        // RoundPolyline carries null and only the raw points.
                        geoPolyline = !validCoordinates.isEmpty() && validCoordinates.size() > 1 ? new GeoPolyline(validCoordinates) : null;
                    } catch (Exception e) {
                        // The constructor declares a checked exception; it is rethrown unchanged.
                        throw sneakyThrow(e);
                    }
                    // One entry is added for each encoded path, in path order, even when its
                    // polyline is null.
                    polylines.add(new RoundMapViewModel.RoundPolyline(geoPolyline, points));
                }
                return polylines;
            case 9:
                // Hub contacts, or the shared empty list when the hub has none.
                List hubItems = ((Round) obj).getHub().getContacts();
                if (hubItems != null) {
                    result = hubItems;
                }
                return result;
            case 10:
                // True only for the LOADING map state.
                if (((RoundMapViewModel.MapState) obj) == RoundMapViewModel.MapState.LOADING) {
                    matched = true;
                }
                return Boolean.valueOf(matched);
            case 11:
                // True for any non-empty string, including one made only of spaces; branch 23 is
                // the stricter test.
                return Boolean.valueOf(((String) obj).length() > 0);
            case 12:
                // True for every step type except hub and break, including a step whose type is
                // null.
                if (((RoundStep) obj).getType() != RoundStepType.HUB && ((RoundStep) obj).getType() != RoundStepType.BREAK) {
                    included = true;
                }
                return Boolean.valueOf(included);
            case 13:
                return ((User) obj).getPlatform();
            case 14:
                // True when the unit is a PrepareType; branch 19 is its negation.
                return Boolean.valueOf(((HasStringResId) obj) instanceof PreparationUnitType.PrepareType);
            case 15:
                // True when the step has no parcel or its parcel has no dependency; branch 18 runs
                // the same test.
                RoundStep roundStep = (RoundStep) obj;
                Parcel parcel = roundStep.getParcel();
                if ((parcel != null ? parcel.getDependency() : null) == null) {
                    matched = true;
                }
                return Boolean.valueOf(matched);
            case 16:
                return Boolean.valueOf(((RoundStep) obj).getType() == RoundStepType.DELIVERY);
            case 17:
                // Items of the step's parcel, or the shared empty list when the step has no
                // parcel.
                Parcel stepParcel = ((RoundStep) obj).getParcel();
                return stepParcel != null ? stepParcel.getItems() : result;
            case 18:
                RoundStep checkedStep = (RoundStep) obj;
                Parcel checkedParcel = checkedStep.getParcel();
                if ((checkedParcel != null ? checkedParcel.getDependency() : null) == null) {
                    matched = true;
                }
                return Boolean.valueOf(matched);
            case 19:
                if (!(((HasStringResId) obj) instanceof PreparationUnitType.PrepareType)) {
                    included = true;
                }
                return Boolean.valueOf(included);
            case 20:
                // Ignores its argument and returns Unit; branch 22 does the same.
                return unit;
            case 21:
                // Flattens parcel items from every stop, in stop order; stops without a parcel or
                // items add nothing, and a round with no stops list gives the empty list.
                List stops = ((Round) obj).getStops();
                if (stops != null) {
                    allItems = new ArrayList();
                    for (Object stop : stops) {
                        Parcel stopParcel = ((RoundStep) stop).getParcel();
                        List parcelItems = stopParcel != null ? stopParcel.getItems() : null;
                        if (parcelItems == null) {
                            parcelItems = result;
                        }
                        CollectionsKt.addAll((List) allItems, parcelItems);
                    }
                } else {
                    allItems = null;
                }
                if (allItems != null) {
                    result = (List) allItems;
                }
                return result;
            case 22:
                return unit;
            case 23:
                // True unless the string is empty or whitespace only, so "  " gives false.
                return Boolean.valueOf(!StringsKt.isBlank((String) obj));
            case 24:
                return Boolean.valueOf(((List) obj).isEmpty());
            case 25:
                return Boolean.valueOf(RoundStepTypeExtKt.isDeliveryOrPickup(((RoundStep) obj).getType()));
            case 26:
                Parcel deliveryParcel = ((RoundStep) obj).getParcel();
                // True unless the step has a parcel with a completed delivery status, so a step
                // without a parcel counts as not completed.
                return Boolean.valueOf(!(deliveryParcel != null && DeliveryStatusExtKt.isCompletedStatus(deliveryParcel.getDeliveryStatus())));
            case 27:
                List roundStops = ((Round) obj).getStops();
                // Round stops, or the shared empty list when the round has none.
                if (roundStops != null) {
                    result = roundStops;
                }
                return result;
            case 28:
                // Pairs each selection's item type name with its already-scanned value, one pair
                // per selection, in input order.
                List selections = (List) obj;
                result = new ArrayList(CollectionsKt.collectionSizeOrDefault(selections, 10));
                Iterator selectionIterator = selections.iterator();
                while (selectionIterator.hasNext()) {
                    ItemTypeSelectableWithQuantityUiModel itemTypeSelectableWithQuantityUiModel = (ItemTypeSelectableWithQuantityUiModel) selectionIterator.next();
                    result.add(new Pair(itemTypeSelectableWithQuantityUiModel.getItemTypeName(), itemTypeSelectableWithQuantityUiModel.getAlreadyScanned()));
                }
                return result;
            default:
                // Reached by any kind outside 0 to 28; true for any non-null string.
                return Boolean.valueOf(((String) obj) != null);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
     * exception leave without a throws clause; the declared return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

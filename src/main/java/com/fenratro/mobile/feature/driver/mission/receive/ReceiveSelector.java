/*
 * A one-argument function whose kind, fixed at construction, picks one of many small selectors.
 * The selectors read round-selection screen states, metadata input pairs, parcels, round steps,
 * delivery item lists, product maps and platform settings. Each one maps its single argument to a
 * Boolean, an id, a list, a number, a parcel or Unit, with no state shared besides kind. Several
 * cases accept a null parcel or step and return false, null or an empty string, while others
 * dereference the argument directly and need it to be non-null.
 */
package com.fenratro.mobile.feature.driver.mission.receive;

import com.google.gson.internal.ThrowHelpers;
import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason;
import com.fenratro.api.models.PaymentType;
import com.fenratro.core.model.Hub;
import com.fenratro.core.model.ItemDeliveryInfo;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.ParcelRequires;
import com.fenratro.core.model.Platform;
import com.fenratro.core.model.Product;
import com.fenratro.core.model.ProductInput;
import com.fenratro.core.model.RoundStep;
import com.fenratro.core.model.RoundStepRequires;
import com.fenratro.core.model.RoundSummary;
import com.fenratro.core.shared.extensions.DeliveryStatusExtKt;
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel;
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue;
import com.fenratro.mobile.feature.parcel.delivery.successful.contactless.ParcelContactlessCompletionViewModel;
import com.fenratro.mobile.shared.Consumable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ReceiveSelector implements Function1 {
    /**
     * Values 0 to 28 each have their own case; any other value falls through to the default case,
     * which returns Unit.
     */
    public final int kind;

    public ReceiveSelector(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                List<RoundSummary> rounds = (List) obj;
                return Boolean.valueOf(rounds.isEmpty());
            case 1:
                // Hubs of the listed rounds, without duplicates
                RoundSelectionFlowViewModel.ScreenState state = (RoundSelectionFlowViewModel.ScreenState) obj;
                // Any state other than Normal, including null, gives an empty rounds list, so this
                // case then returns an empty list.
                RoundSelectionFlowViewModel.ScreenState.Normal normal = state instanceof RoundSelectionFlowViewModel.ScreenState.Normal
                        ? (RoundSelectionFlowViewModel.ScreenState.Normal) state : null;
                List list = null;
                if (normal != null) {
                    list = normal.getRounds();
                }
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                // collectionSizeOrDefault sets the starting capacity to the list size, or 10 when
                // the argument is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(((RoundSummary) it.next()).privMod);
                }
                HashSet seenIds = new HashSet();
                ArrayList distinctHubs = new ArrayList();
                // The first hub seen for each id is kept and list order is preserved. For example,
                // hubs A (id 1), B (id 2) and C (id 1) give [A, B].
                for (Object hub : arrayList) {
                    if (seenIds.add(((Hub) hub).getId())) {
                        distinctHubs.add(hub);
                    }
                }
                return distinctHubs;
            case 2:
                Platform it2 = (Platform) obj;
                return Boolean.valueOf(it2.getFeatures().isEnabled());
            case 3:
                RoundSelectionFlowViewModel.ScreenState state2 = (RoundSelectionFlowViewModel.ScreenState) obj;
                return Boolean.valueOf(state2 instanceof RoundSelectionFlowViewModel.ScreenState.Loading);
            case 4:
                RoundSelectionFlowViewModel.ScreenState state3 = (RoundSelectionFlowViewModel.ScreenState) obj;
                return Boolean.valueOf(state3 instanceof RoundSelectionFlowViewModel.ScreenState.Empty);
            case 5:
                RoundSelectionFlowViewModel.ScreenState state4 = (RoundSelectionFlowViewModel.ScreenState) obj;
                return Boolean.valueOf(state4 instanceof RoundSelectionFlowViewModel.ScreenState.Error);
            case 6:
                List hubItems = (List) obj;
                return Boolean.valueOf(hubItems.isEmpty());
            case 7:
                Pair pair = (Pair) obj;
                MetadataInputValue metadataInputValue = (MetadataInputValue) pair.getSecond();
                // Text, Logical and Time inputs give true. Photo.Signature, Photo.Image and
                // Multiple leave z false. Any other subtype goes to the throw helper.
                if (metadataInputValue instanceof MetadataInputValue.Single.Text
                        || metadataInputValue instanceof MetadataInputValue.Single.Logical
                        || metadataInputValue instanceof MetadataInputValue.Single.Time) {
                    z = true;
                } else if (!(metadataInputValue instanceof MetadataInputValue.Single.Photo.Signature)
                        && !(metadataInputValue instanceof MetadataInputValue.Single.Photo.Image)
                        && !(metadataInputValue instanceof MetadataInputValue.Multiple)) {
                    // No branch matches this input type
                    ThrowHelpers.throwNoWhenBranchMatched();
                    return null;
                }
                return Boolean.valueOf(z);
            case 8:
                Pair pair2 = (Pair) obj;
                // Only the pair's second value is checked; the result is true when that input
                // value is not empty.
                return Boolean.valueOf(!((MetadataInputValue) pair2.getSecond()).isEmpty());
            case 9:
                Consumable it3 = (Consumable) obj;
                return Unit.INSTANCE;
            case 10:
                RoundStep it4 = (RoundStep) obj;
                return it4.getId();
            case 11:
                ParcelItem parcelItem = (ParcelItem) obj;
                // True for items whose status DeliveryStatusExtKt.isFinished does not count as
                // finished.
                return Boolean.valueOf(!DeliveryStatusExtKt.isFinished(parcelItem.getStatus()));
            case 12:
                return Unit.INSTANCE;
            case 13:
                List<ItemDeliveryInfo> updateQuantities = (List) obj;
                return Integer.valueOf(updateQuantities.size());
            case 14:
                List<ItemDeliveryInfo> updateQuantities2 = (List) obj;
                return Boolean.valueOf(updateQuantities2.isEmpty());
            case 15:
                return Unit.INSTANCE;
            case 16:
                Parcel networkParcel = (Parcel) obj;
                // A null parcel gives false instead of throwing.
                return Boolean.valueOf(networkParcel != null && networkParcel.isServicesOnly());
            case 17:
                // Negates the flag; a null argument throws NullPointerException on unboxing.
                return Boolean.valueOf(!((Boolean) obj).booleanValue());
            case 18:
                Parcel parcel = (Parcel) obj;
                // A null parcel, requires or stepRequires at any level leaves the result false.
                if (parcel != null) {
                    ParcelRequires requires = parcel.getRequires();
                    if (requires != null) {
                        RoundStepRequires stepRequires = requires.getStepRequires();
                        if (stepRequires != null) {
                            z = stepRequires.getFlags().isProofOfDelivery();
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 19:
                // Whether any item has a delivered quantity
                List<ItemDeliveryInfo> parcelItems = (List) obj;
                // An empty list gives false. The loop stops at the first item whose delivered
                // quantity is not zero, so one nonzero item is enough.
                if (!parcelItems.isEmpty()) {
                    Iterator it5 = parcelItems.iterator();
                    while (it5.hasNext()) {
                        if (((ItemDeliveryInfo) it5.next()).getDeliveredQuantity() != 0) {
                            z = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 20:
                RoundStep step = (RoundStep) obj;
                if (step != null) {
                    RoundStepRequires stepRequires2 = step.getRequires();
                    // A null step, or a step without requires, gives false.
                    if (stepRequires2 != null && stepRequires2.getFlags().isConfirmation()) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 21:
                return (Parcel) obj;
            case 22:
                Platform it6 = (Platform) obj;
                return Boolean.valueOf(it6.getMeasurementUnit().isMetric());
            case 23:
                // Sum of amount times unit price over all products
                Map products = (Map) obj;
                // A missing unit price counts as 0. For example, amount 2 at price 1.5 plus amount
                // 3 with no price gives 3.0. An empty map gives 0.0.
                Iterator r3 = MapsKt.toList(products).iterator();
                double d = 0.0d;
                while (r3.hasNext()) {
                    Pair element = (Pair) r3.next();
                    Product productEntity = (Product) element.getFirst();
                    double amount = ((ProductInput) element.getSecond()).getAmount();
                    Double unitPrice = productEntity.getUnitPrice();
                    d += amount * (unitPrice != null ? unitPrice.doubleValue() : 0.0d);
                }
                return Double.valueOf(d);
            case 24:
                Parcel model = (Parcel) obj;
                // A null parcel gives null; otherwise the parcel's price is returned as is.
                return model != null ? model.getPrice() : null;
            case 25:
                Parcel model2 = (Parcel) obj;
                Object paymentValue = null;
                if (model2 != null) {
                    PaymentType paymentType = model2.getPaymentType();
                    if (paymentType != null) {
                        paymentValue = paymentType.getValue();
                    }
                }
                // A null parcel, payment type or value gives an empty string, so callers never
                // receive null from this case.
                return paymentValue == null ? "" : paymentValue;
            case 26:
                ContactlessDeliveryConfirmationSkipReason selectedReason = (ContactlessDeliveryConfirmationSkipReason) obj;
                List skipReasons = ParcelContactlessCompletionViewModel.skipReasons;
                // True as soon as any skip reason is selected; null means none has been chosen
                // yet.
                return Boolean.valueOf(selectedReason != null);
            case 27:
                RoundStep stop = (RoundStep) obj;
                if (stop != null) {
                    // A null step yields a null id.
                    return stop.getId();
                }
                return null;
            case 28:
                Parcel parcel2 = (Parcel) obj;
                // Returns false for every parcel, including null.
                return Boolean.FALSE;
            default:
                Map newCounters = (Map) obj;
                return Unit.INSTANCE;
        }
    }

    /**
     * Only kind is kept; the second argument is not stored.
     */
    public ReceiveSelector(int i, Object obj) {
        this.kind = i;
    }
}

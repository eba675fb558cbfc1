/*
 * Holds a family of small one-argument mappings, chosen by kind, that derive view state for the
 * successful-delivery screens from round steps, parcels, users, platforms, URIs and text input.
 * Each case casts its input to the type it expects and returns a boxed boolean, a string resource
 * id, a pair, a list, a UI model or Unit. Some cases map a null input to a neutral result such as
 * false, zero, an empty string or the empty string resource, while others dereference the input
 * directly. Kinds 0 to 2 only return Unit, and any kind with no case of its own falls to the
 * default.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.flow;

import android.net.Uri;

import com.fenratro.api.models.ServiceType;
import com.fenratro.core.model.ItemDeliveryInfo;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.Platform;
import com.fenratro.core.model.RoundStep;
import com.fenratro.core.model.RoundStepRequires;
import com.fenratro.core.model.User;
import com.fenratro.core.shared.extensions.DeliveryStatusExtKt;
import com.fenratro.mobile.R;
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject;
import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelItemUiModel;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.extensions.RoundStepExtKt;
import com.fenratro.mobile.shared.extensions.RoundStepTypeExtKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class ParcelSuccessfulDeliveryMapper implements Function1 {
    // Selects which of the mappings below this instance performs.
    public final int kind;

    public ParcelSuccessfulDeliveryMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                RoundStep roundStep = (RoundStep) input;
                // A null step counts as not a delivery with flag.
                return Boolean.valueOf(roundStep != null ? RoundStepExtKt.isDeliveryWithFlag(roundStep) : false);
            case 4:
                // Pairs a parcel with a false flag, the same Parcel/Boolean shape that the flow
                // builder's metadata path reads.
                return new Pair((Parcel) input, Boolean.FALSE);
            case 5:
                RoundStep stepWithParcel = (RoundStep) input;
                // Pairs the step's parcel with its delivery-with-flag state; a null step gives a
                // null parcel and false.
                return new Pair(stepWithParcel != null ? stepWithParcel.getParcel() : null, Boolean.valueOf(stepWithParcel != null ? RoundStepExtKt.isDeliveryWithFlag(stepWithParcel) : false));
            case 6:
                User user = (User) input;
                return user.getPlatform();
            case 7:
                Platform platform = (Platform) input;
                return platform.getRejectedReasons();
            case 8:
                ParcelItem parcelItem = (ParcelItem) input;
                // True when the item's status is not a missing status.
                return Boolean.valueOf(!DeliveryStatusExtKt.isMissingStatus(parcelItem.getStatus()));
            case 9:
                ItemMetadataSubject subject = (ItemMetadataSubject) input;
                if (subject instanceof ItemMetadataSubject.Item) {
                    ItemMetadataSubject.Item item = (ItemMetadataSubject.Item) subject;
                    ItemDeliveryInfo deliveryInfo = item.getDeliveryInfo();
                    ParcelItem itemData = item.getItem();
                    // Carries the ordered quantity from the item and the processed and delivered
                    // quantities from its delivery info; the final argument is null.
                    return new ParcelItemUiModel(itemData.getName(), itemData.getBarcode(), itemData.getQuantity(), deliveryInfo.getProcessedQuantity(), deliveryInfo.getDeliveredQuantity(), itemData.getType(), null);
                }
                if (subject instanceof ItemMetadataSubject.Service) {
                    return ParcelItemUiModel.Companion.fromService(((ItemMetadataSubject.Service) subject).getService());
                }
                // Any subject that is neither an Item nor a Service throws instead of mapping.
                com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                return null;
            case 10:
                List list = (List) input;
                return Boolean.valueOf(list.isEmpty());
            case 11:
                User platformUser = (User) input;
                return platformUser.getPlatform();
            case 12:
                String text = (String) input;
                return Boolean.valueOf(text.length() > 0);
            case 13:
                return new NoActionPlaceholderItem(R.drawable.img_search, R.string.search_returns_placeholder_title, R.string.search_returns_placeholder_description);
            case 14:
                Parcel parcel = (Parcel) input;
                ServiceType serviceType = parcel != null ? parcel.getServiceType() : null;
                if (serviceType != null) {
                    // Only DELIVERY and PICKUP have labels; any other service type throws, while a
                    // null parcel or service type gives the empty string resource.
                    switch (serviceType) {
                        case DELIVERY:
                            return Integer.valueOf(R.string.round_step_delivery);
                        case PICKUP:
                            return Integer.valueOf(R.string.round_step_pickup);
                        default:
                            com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                            return null;
                    }
                }
                return Integer.valueOf(R.string.empty);
            case 15:
                RoundStep labelStep = (RoundStep) input;
                // Falls back to the empty string resource when the step or its type is null.
                return Integer.valueOf(labelStep != null && labelStep.getType() != null ? RoundStepTypeExtKt.getStepLabelRes(labelStep.getType()) : R.string.empty);
            case 16:
                Uri photoUri = (Uri) input;
                // Uri.EMPTY means no photo has been taken yet, so the label offers to add one; any
                // other URI offers a retake.
                return Integer.valueOf(photoUri.equals(Uri.EMPTY) ? R.string.add_photo : R.string.retake_photo);
            case 17:
                User assetsUser = (User) input;
                return assetsUser.getPlatform().getDeliveryAssets();
            case 18:
                String nonZeroText = (String) input;
                boolean isNonZero = false;
                // Example: "12" gives true, while "0", "", "abc" and text beyond int range such as
                // "99999999999" give false, the last two because parseInt throws.
                if (nonZeroText.length() > 0) {
                    try {
                        isNonZero = Integer.parseInt(nonZeroText) != 0;
                    } catch (NumberFormatException e) {
                        isNonZero = false;
                    }
                }
                return Boolean.valueOf(isNonZero);
            case 19:
                String limitText = (String) input;
                boolean isBelowLimit = false;
                if (limitText.length() > 0) {
                    try {
                        // Example: "99998" and "-5" give true, "99999" gives false, and empty or
                        // unparsable text gives false.
                        isBelowLimit = Integer.parseInt(limitText) < 99999;
                    } catch (NumberFormatException e) {
                        isBelowLimit = false;
                    }
                }
                return Boolean.valueOf(isBelowLimit);
            case 20:
                String numberText = (String) input;
                boolean isNumber = false;
                // True only when parseInt accepts the text; an empty string throws and gives
                // false, while "+7" gives true.
                try {
                    Integer.parseInt(numberText);
                    isNumber = true;
                } catch (NumberFormatException e) {
                }
                return Boolean.valueOf(isNumber);
            case 21:
                Parcel locationParcel = (Parcel) input;
                String address = locationParcel != null ? locationParcel.getLocation().getAddress() : null;
                // A null parcel or null address becomes the empty string.
                return address == null ? "" : address;
            case 22:
                Parcel servicesParcel = (Parcel) input;
                return Boolean.valueOf(servicesParcel != null ? servicesParcel.hasOnlyServices() : false);
            case 23:
                Parcel itemsParcel = (Parcel) input;
                // A null parcel counts as zero items.
                return Integer.valueOf(itemsParcel != null ? itemsParcel.getItems().size() : 0);
            case 24:
                Parcel serviceParcel = (Parcel) input;
                List services = serviceParcel != null ? serviceParcel.getServices() : null;
                // A null parcel or null service list counts as zero services.
                if (services == null) {
                    services = EmptyList.INSTANCE;
                }
                return Integer.valueOf(services.size());
            case 25:
                List sizedList = (List) input;
                return Integer.valueOf(sizedList.size());
            case 26:
                String name = (String) input;
                // A null or empty name selects the placeholder resource; anything else selects the
                // name label.
                return Integer.valueOf((name == null || name.length() == 0) ? R.string.handover_name_placeholer : R.string.name);
            case 27:
                Parcel requiresParcel = (Parcel) input;
                boolean handoverNameRequired = true;
                // True only when the parcel's delivery requirements ask for a driver signature; a
                // null parcel, requires or delivery gives false.
                if (requiresParcel == null || requiresParcel.getRequires() == null || requiresParcel.getRequires().getDelivery() == null || !requiresParcel.getRequires().getDelivery().getDriver().getSignature()) {
                    handoverNameRequired = false;
                }
                return Boolean.valueOf(handoverNameRequired);
            case 28:
                RoundStep handoverStep = (RoundStep) input;
                boolean stepHandoverRequired = false;
                if (handoverStep != null) {
                    boolean isDeliveryWithFlag = RoundStepExtKt.isDeliveryWithFlag(handoverStep);
                    RoundStepRequires stepRequires = handoverStep.getRequires();
                    // Follows the same dropOff-or-driver choice as the flow builder, here reading
                    // the signature requirement.
                    boolean handoverName = isDeliveryWithFlag
                            ? (stepRequires != null && stepRequires.getDropOff() != null && stepRequires.getDropOff().getDriver().getSignature())
                            : (stepRequires != null && stepRequires.getDriver().getSignature());
                    stepHandoverRequired = handoverName;
                }
                return Boolean.valueOf(stepHandoverRequired);
            default:
                // Reached by every kind without its own case, including 29 and above; true when
                // the platform has at least one rejection reason.
                Platform reasonsPlatform = (Platform) input;
                return Boolean.valueOf(!reasonsPlatform.getRejectedReasons().isEmpty());
        }
    }
}

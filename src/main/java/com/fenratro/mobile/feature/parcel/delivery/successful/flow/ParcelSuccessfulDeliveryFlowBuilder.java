/*
 * Builds, as a four-argument function, either the ordered list of screens for a successful parcel
 * delivery or the item metadata subjects for a parcel, depending on kind. Kind 0 takes a user,
 * round step, flag and contactless outcome, then appends steps in a fixed order, gating each on
 * platform features, the step's requirements or the shared view model's checks. Any other kind
 * takes a parcel/flag pair, a list, a map and the user, and hands them to the view model's
 * buildItemMetadataSubjects. Both paths return an empty list while a required input is still null.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.flow;

import com.fenratro.core.model.Features;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.Platform;
import com.fenratro.core.model.RoundStep;
import com.fenratro.core.model.RoundStepRequires;
import com.fenratro.core.model.User;
import com.fenratro.mobile.shared.extensions.RoundStepExtKt;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function4;

public final class ParcelSuccessfulDeliveryFlowBuilder implements Function4 {
    // Selects whether this instance builds the flow steps or the item metadata steps.
    public final int kind;
    public final ParcelSuccessfulDeliverySharedViewModel viewModel;

    public ParcelSuccessfulDeliveryFlowBuilder(ParcelSuccessfulDeliverySharedViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Parcel parcel;
        List products;
        // Only 0 selects the step list; every other kind value falls to the default branch.
        switch (this.kind) {
            case 0:
                User user = (User) p1;
                RoundStep roundStep = (RoundStep) p2;
                Boolean withFlag = (Boolean) p3;
                ContactlessOutcome contactlessOutcome = (ContactlessOutcome) p4;
                List emptySteps = EmptyList.INSTANCE;
                // The contactless outcome may be null and only turns off the PIN path; a null
                // user, step or flag yields no steps at all.
                if (user != null && roundStep != null && withFlag != null) {
                    boolean flagged = withFlag.booleanValue();
                    RoundStepRequires requires = roundStep.getRequires();
                    Parcel stepParcel = roundStep.getParcel();
                    Platform platform = user.getPlatform();
                    Features features = platform.getFeatures();
                    // True only when proof is required and the outcome asks for a PIN; it moves
                    // HANDOVER and RECEIVER_SIGNATURE from their usual places to the very end.
                    boolean contactlessWithPin = RoundStepExtKt.isProofRequired(roundStep) && contactlessOutcome != null && contactlessOutcome.getRequiresPin();
                    List steps = CollectionsKt.createListBuilder();
                    // CHECK_ITEMS is always the first step, so a built list is never empty.
                    steps.add(ParcelSuccessfulDeliveryFlowStep.CHECK_ITEMS);
                    // A true flag suppresses the drop-assets, rejected-products, returned-products
                    // and return-assets steps.
                    if (features.getDriverCanDropDeliveryAssets() && !flagged) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.DROP_DELIVERY_ASSETS);
                    }
                    if (features.getAllowProductRejection()) {
                        if (stepParcel != null) {
                            products = stepParcel.getProducts();
                        } else {
                            products = null;
                        }
                        // The rejected-products step needs the feature enabled and at least one
                        // product on the step's parcel; a null parcel or empty product list skips
                        // it.
                        if (products != null && !products.isEmpty() && !flagged) {
                            steps.add(ParcelSuccessfulDeliveryFlowStep.REJECTED_PRODUCTS);
                        }
                    }
                    if (platform.getReturnedProductCatalog() && !flagged) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.RETURNED_PRODUCTS);
                    }
                    if (features.getDriverCanReturnDeliveryAssets() && !flagged) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.RETURN_DELIVERY_ASSETS);
                    }
                    // PRODUCT_SUMMARY and ITEM_METADATA both depend on the same
                    // shouldShowItemMetadata call, so with unchanged inputs they appear together
                    // or not at all.
                    if (this.viewModel.shouldShowItemMetadata(platform, stepParcel, flagged)) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.PRODUCT_SUMMARY);
                    }
                    if (this.viewModel.shouldShowPayment(platform, stepParcel, flagged)) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.CASH_ON_DELIVERY);
                    }
                    ParcelSuccessfulDeliverySharedViewModel sharedViewModel = this.viewModel;
                    if (sharedViewModel.shouldShowItemMetadata(platform, stepParcel, flagged)) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.ITEM_METADATA);
                    }
                    if (sharedViewModel.hasTaskMetadata(platform)) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.PARCEL_METADATA);
                    }
                    // For a delivery-with-flag step the photo requirement is read from
                    // requires.dropOff.driver, otherwise from requires.driver; a null requires or
                    // dropOff means no photo step.
                    if (RoundStepExtKt.isDeliveryWithFlag(roundStep) ? (requires != null && requires.getDropOff() != null && requires.getDropOff().getDriver().getPhoto()) : (requires != null && requires.getDriver().getPhoto())) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.PROOF_PHOTO);
                    }
                    // Example: the step has requirement flags and the outcome needs no PIN, so
                    // HANDOVER lands between PROOF_PHOTO and COMMENT; with a PIN it is skipped
                    // here and added after CONTACTLESS_DELIVERY.
                    if (RoundStepExtKt.hasAnyRequirementFlag(roundStep) && !contactlessWithPin) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.HANDOVER);
                    }
                    if (RoundStepExtKt.isDeliveryWithFlag(roundStep) ? (requires != null && requires.getDropOff() != null && requires.getDropOff().getDriver().getComment()) : (requires != null && requires.getDriver().getComment())) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.COMMENT);
                    }
                    if (RoundStepExtKt.hasAnyRequirementFlag(roundStep) && !contactlessWithPin) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.RECEIVER_SIGNATURE);
                    }
                    if (RoundStepExtKt.isDeliveryWithFlag(roundStep) ? (requires != null && requires.getDropOff() != null && requires.getDropOff().getDriver().getSignatureAndComment()) : (requires != null && requires.getDriver().getSignatureAndComment())) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.CUSTOMER_COMMENT);
                    }
                    // With a PIN the list ends CONTACTLESS_DELIVERY, HANDOVER, RECEIVER_SIGNATURE,
                    // so the handover screens follow the contactless one.
                    if (RoundStepExtKt.isProofRequired(roundStep)) {
                        steps.add(ParcelSuccessfulDeliveryFlowStep.CONTACTLESS_DELIVERY);
                        if (contactlessWithPin) {
                            steps.add(ParcelSuccessfulDeliveryFlowStep.HANDOVER);
                            steps.add(ParcelSuccessfulDeliveryFlowStep.RECEIVER_SIGNATURE);
                        }
                    }
                    return CollectionsKt.build(steps);
                }
                return emptySteps;
            default:
                // Here p1 is expected to be a Pair of a Parcel and a Boolean flag, p4 the current
                // user.
                Pair pair = (Pair) p1;
                List list = (List) p2;
                Map map = (Map) p3;
                User currentUser = (User) p4;
                List emptyMetadataSteps = EmptyList.INSTANCE;
                if (pair != null) {
                    parcel = (Parcel) pair.getFirst();
                } else {
                    parcel = null;
                }
                if (parcel != null && currentUser != null) {
                    // A null list or map is replaced with an empty one so the view model never
                    // receives null for them.
                    if (list == null) {
                        list = emptyMetadataSteps;
                    }
                    if (map == null) {
                        map = MapsKt.emptyMap();
                    }
                    // Once the parcel is non-null, the pair's second value is unboxed directly, so
                    // it must be a non-null Boolean.
                    return this.viewModel.buildItemMetadataSubjects(parcel, list, map, currentUser.getPlatform(), ((Boolean) pair.getSecond()).booleanValue());
                }
                return emptyMetadataSteps;
        }
    }
}

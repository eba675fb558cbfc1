/*
 * Builds the list of subjects that need failure metadata from the parcel's item pairs, its
 * services and the current user. The view model decides per platform whether items, services, both
 * or neither take part. Enabled items come first, with each ParcelItem and ItemDeliveryInfo pair
 * becoming an Item subject, followed by one Service subject for each service.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure;

import com.fenratro.core.model.ItemDeliveryInfo;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.Platform;
import com.fenratro.core.model.Service;
import com.fenratro.core.model.User;
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;

public final
class ParcelFailureDeliveryItemsCombiner implements Function3 {
    public final ParcelFailureDeliverySharedViewModel viewModel;

    public
    ParcelFailureDeliveryItemsCombiner(ParcelFailureDeliverySharedViewModel parcelFailureDeliverySharedViewModel) {
        this.viewModel = parcelFailureDeliverySharedViewModel;
    }

    @Override
    public final
    Object invoke(Object obj, Object obj2, Object obj3) {
        // The inputs arrive untyped in the order item pairs, services, User, and the first list
        // must hold kotlin Pairs.
        Iterable items = (List) obj;
        Iterable services = (List) obj2;
        User user = (User) obj3;
        Platform platform = user.getPlatform();
        ParcelFailureDeliverySharedViewModel viewModel = this.viewModel;
        boolean itemMetadataEnabled = viewModel.hasItemFailureMetadata(platform);
        // This starts as the empty list so that a disabled kind adds nothing, and the item
        // subjects reuse it when item metadata is off.
        Collection serviceSubjects = EmptyList.INSTANCE;
        Collection itemSubjects;
        if (itemMetadataEnabled) {
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            itemSubjects = list;
            for (Pair pair : (Iterable<Pair>) items) {
                ParcelItem item = (ParcelItem) pair.getFirst();
                ItemDeliveryInfo deliveryInfo = (ItemDeliveryInfo) pair.getSecond();
                list.add(new ItemMetadataSubject.Item(item, deliveryInfo));
            }
        } else {
            itemSubjects = serviceSubjects;
        }
        if (viewModel.hasServiceFailureMetadata(platform)) {
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(services, 10));
            serviceSubjects = list;
            for (Service service : (Iterable<Service>) services) {
                list.add(new ItemMetadataSubject.Service(service));
            }
        }
        // For example, with items off and two services the result is two Service subjects, and
        // with both kinds off it is empty.
        return CollectionsKt.plus(itemSubjects, (Iterable) serviceSubjects);
    }
}

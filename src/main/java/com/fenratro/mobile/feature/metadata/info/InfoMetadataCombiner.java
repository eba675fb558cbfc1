/*
 * Combines three inputs (a list, a Parcel and a User) into metadata items built by the view model,
 * in one of three shapes picked by type. The shapes are one list for the parcel, a map from item
 * id to list, or a map from service id to list. Every branch passes the same list, the user's
 * platform id and the user's role value to buildMetadataItems, and it replaces a null metadata map
 * with an empty one.
 */
package com.fenratro.mobile.feature.metadata.info;

import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.Service;
import com.fenratro.core.model.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public final
class InfoMetadataCombiner implements Function3 {
    /**
     * 0 selects the parcel list, 1 the per-item map, and any other value the per-service map.
     */
    public final int type;

    public final InfoMetadataViewModelImpl viewModel;

    public
    InfoMetadataCombiner(InfoMetadataViewModelImpl infoMetadataViewModelImpl, int i) {
        this.type = i;
        this.viewModel = infoMetadataViewModelImpl;
    }

    @Override
    public final
    Object invoke(Object obj, Object obj2, Object obj3) {
        InfoMetadataViewModelImpl viewModel = this.viewModel;
        // The arguments arrive untyped in the order list, Parcel, User, and passing them in
        // another order fails these casts.
        List list = (List) obj;
        Parcel parcel = (Parcel) obj2;
        User user = (User) obj3;
        switch (this.type) {
            case 0: {
                // Metadata of the parcel itself
                Map metadata = parcel.metadata;
                return viewModel.buildMetadataItems(list, metadata == null ? MapsKt.emptyMap() : metadata, user.platform.id, user.role.getValue());
            }
            case 1: {
                // Metadata per parcel item, keyed by item id
                String platformId = user.platform.id;
                String role = user.role.getValue();
                Iterable items = parcel.items;
                // The list is sized to the item count when items is a Collection, otherwise to 10.
                // toMap then keeps only the last list when an item id repeats.
                ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ParcelItem item : (Iterable<ParcelItem>) items) {
                    Map itemMetadata = item.metadata;
                    if (itemMetadata == null) {
                        itemMetadata = MapsKt.emptyMap();
                    }
                    List metadataItems = viewModel.buildMetadataItems(list, itemMetadata, platformId, role);
                    entries.add(new Pair(item.id, metadataItems));
                }
                return MapsKt.toMap(entries);
            }
            default: {
                // Metadata per service, keyed by service id
                Iterable services = parcel.services;
                if (services == null) {
                    services = EmptyList.INSTANCE;
                }
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(services, 10));
                // mapCapacity enlarges the expected size so the map need not grow, and small
                // results are raised to 16. For example, 3 services give 3 / 0.75 + 1 = 5, which
                // becomes 16. A repeated service id keeps only its last entry.
                Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Service service : (Iterable<Service>) services) {
                    Map serviceMetadata = service.metadata;
                    if (serviceMetadata == null) {
                        serviceMetadata = MapsKt.emptyMap();
                    }
                    map.put(service.id, viewModel.buildMetadataItems(list, serviceMetadata, user.platform.id, user.role.getValue()));
                }
                return map;
            }
        }
    }
}

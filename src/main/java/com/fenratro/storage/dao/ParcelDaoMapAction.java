/*
 * Binds a DAO and a SQLiteConnection to one of eight relation loaders, so the loader can be run as
 * a Function1 on an ArrayMap supplied later. The connection is fixed at construction and is not
 * taken from invoke. invoke casts its argument to ArrayMap, passes map and connection to the
 * chosen load method, and returns Unit.INSTANCE rather than any loader result.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParcelDaoMapAction implements Function1 {
    // Selects which relation is fetched into the map passed to invoke.
    public final int actionId;
    public final ParcelDao_Impl dao;
    /**
     * Captured at construction; invoke takes only the map from its argument, never a connection.
     */
    public final SQLiteConnection connection;

    public ParcelDaoMapAction(ParcelDao_Impl parcelDao_Impl, SQLiteConnection sQLiteConnection, int i) {
        this.actionId = i;
        this.dao = parcelDao_Impl;
        this.connection = sQLiteConnection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        SQLiteConnection sQLiteConnection = this.connection;
        ParcelDao_Impl parcelDao_Impl = this.dao;
        ArrayMap arrayMap = (ArrayMap) obj;
        // Ids 0 to 6 each pick one loader, e.g. id 3 runs loadParcelItemLogs. Id 7 and any other
        // value, including negatives, fall to loadSentNotifications.
        switch (i) {
            case 0:
                parcelDao_Impl.loadReturnedProducts(sQLiteConnection, arrayMap);
                return unit;
            case 1:
                parcelDao_Impl.loadProducts(sQLiteConnection, arrayMap);
                return unit;
            case 2:
                parcelDao_Impl.loadParcelItems(sQLiteConnection, arrayMap);
                return unit;
            case 3:
                parcelDao_Impl.loadParcelItemLogs(sQLiteConnection, arrayMap);
                return unit;
            case 4:
                parcelDao_Impl.loadParcelServices(sQLiteConnection, arrayMap);
                return unit;
            case 5:
                parcelDao_Impl.loadReturnAssets(sQLiteConnection, arrayMap);
                return unit;
            case 6:
                parcelDao_Impl.loadDeliveryAssets(sQLiteConnection, arrayMap);
                return unit;
            default:
                parcelDao_Impl.loadSentNotifications(sQLiteConnection, arrayMap);
                return unit;
        }
    }
}

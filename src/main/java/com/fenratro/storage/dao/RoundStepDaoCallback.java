/*
 * Packs one of nine relation loaders of RoundStepDao_Impl into a Kotlin Function1, binding the DAO
 * and a SQLiteConnection at construction so only the ArrayMap remains to be passed to invoke. The
 * variant selects the loader: 0 to 7 each map to one load method, and any other value, negative
 * ones included, falls to loadReturnedProducts. Whatever the loader does with the map, invoke
 * returns Unit once it completes.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundStepDaoCallback implements Function1 {
    public final int variant;
    public final RoundStepDao_Impl dao;
    public final SQLiteConnection connection;

    public RoundStepDaoCallback(RoundStepDao_Impl roundStepDao_Impl, SQLiteConnection sQLiteConnection, int i) {
        this.variant = i;
        this.dao = roundStepDao_Impl;
        this.connection = sQLiteConnection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case assigns the same Unit.INSTANCE, so the switch only chooses which loader runs.
        Unit unit;
        switch (this.variant) {
            case 0:
                unit = Unit.INSTANCE;
                // The argument is cast to the raw ArrayMap with no check of its key or value
                // types; a non-ArrayMap argument fails with ClassCastException before the loader
                // is called.
                this.dao.loadParcelServices(this.connection, (ArrayMap) obj);
                break;
            case 1:
                unit = Unit.INSTANCE;
                this.dao.loadDeliveryAssets(this.connection, (ArrayMap) obj);
                break;
            case 2:
                unit = Unit.INSTANCE;
                this.dao.loadReturnAssets(this.connection, (ArrayMap) obj);
                break;
            case 3:
                unit = Unit.INSTANCE;
                this.dao.loadParcelItemLogs(this.connection, (ArrayMap) obj);
                break;
            case 4:
                unit = Unit.INSTANCE;
                this.dao.loadParcels(this.connection, (ArrayMap) obj);
                break;
            case 5:
                unit = Unit.INSTANCE;
                this.dao.loadParcelItems(this.connection, (ArrayMap) obj);
                break;
            case 6:
                unit = Unit.INSTANCE;
                this.dao.loadSentNotifications(this.connection, (ArrayMap) obj);
                break;
            case 7:
                unit = Unit.INSTANCE;
                this.dao.loadProducts(this.connection, (ArrayMap) obj);
                break;
            default:
                unit = Unit.INSTANCE;
                this.dao.loadReturnedProducts(this.connection, (ArrayMap) obj);
                break;
        }
        return unit;
    }
}

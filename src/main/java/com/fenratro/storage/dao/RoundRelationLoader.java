/*
 * Binds a RoundDao_Impl and one connection to a relation fetcher chosen by kind, so that a batch
 * of keys gathered in an ArrayMap can be handed over later with a single call. Each invoke
 * forwards the stored connection and the given map to exactly one fetcher on the DAO. The same DAO
 * fetchers are also called directly by the round query, which passes maps keyed by round id or hub
 * id.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundRelationLoader implements Function1 {
    /**
     * Selects the fetcher; it is set once in the constructor and never changes, so one instance
     * always loads the same relation.
     */
    public final int kind;
    public final RoundDao_Impl dao;
    /**
     * Held for the instance's lifetime rather than passed to invoke, which receives the key map
     * instead; the connection has to stay usable for as long as the loader may be invoked.
     */
    public final SQLiteConnection connection;

    /**
     * Parameter order is dao, connection, kind.
     */
    public RoundRelationLoader(RoundDao_Impl roundDao_Impl, SQLiteConnection sQLiteConnection, int i) {
        this.kind = i;
        this.dao = roundDao_Impl;
        this.connection = sQLiteConnection;
    }

    // Hands a batch of relation keys to the fetcher selected by kind.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-ArrayMap argument fails here with ClassCastException before any fetcher runs.
        ArrayMap map = (ArrayMap) obj;
        // kinds 0 to 11 each have their own fetcher. Any other value, negative ones included, goes
        // to loadRoundLogs. Every kind returns Unit, so the caller sees only what the
        // fetcher leaves in the map.
        switch (this.kind) {
            case 0:
                this.dao.loadParcelItemLogs(this.connection, map);
                return Unit.INSTANCE;
            case 1:
                this.dao.loadHubs(this.connection, map);
                return Unit.INSTANCE;
            case 2:
                this.dao.loadHubContacts(this.connection, map);
                return Unit.INSTANCE;
            case 3:
                this.dao.loadParcels(this.connection, map);
                return Unit.INSTANCE;
            case 4:
                this.dao.loadReturnAssets(this.connection, map);
                return Unit.INSTANCE;
            case 5:
                this.dao.loadParcelServices(this.connection, map);
                return Unit.INSTANCE;
            case 6:
                this.dao.loadProducts(this.connection, map);
                return Unit.INSTANCE;
            case 7:
                this.dao.loadSentNotifications(this.connection, map);
                return Unit.INSTANCE;
            case 8:
                this.dao.loadParcelItems(this.connection, map);
                return Unit.INSTANCE;
            case 9:
                this.dao.loadDeliveryAssets(this.connection, map);
                return Unit.INSTANCE;
            case 10:
                this.dao.loadReturnedProducts(this.connection, map);
                return Unit.INSTANCE;
            case 11:
                this.dao.loadRoundSteps(this.connection, map);
                return Unit.INSTANCE;
            default:
                this.dao.loadRoundLogs(this.connection, map);
                return Unit.INSTANCE;
        }
    }
}

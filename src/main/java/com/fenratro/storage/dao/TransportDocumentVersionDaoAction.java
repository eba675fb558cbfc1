/*
 * Wraps a single TransportDocumentVersionEntity write as a Function1 over a SQLiteConnection, so
 * it can run on whatever connection the caller later passes to invoke. The constructor stores DAO,
 * entity and id. invoke casts its argument and updates or inserts the stored entity through the
 * DAO's adapters.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.TransportDocumentVersionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransportDocumentVersionDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final TransportDocumentVersionDao_Impl dao;
    public final TransportDocumentVersionEntity entity;

    public TransportDocumentVersionDaoAction(TransportDocumentVersionDao_Impl transportDocumentVersionDao_Impl, TransportDocumentVersionEntity transportDocumentVersionEntity, int i) {
        this.actionId = i;
        this.dao = transportDocumentVersionDao_Impl;
        this.entity = transportDocumentVersionEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        TransportDocumentVersionEntity transportDocumentVersionEntity = this.entity;
        TransportDocumentVersionDao_Impl transportDocumentVersionDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // 0 updates and returns handle's result. Every other id inserts and returns Unit.INSTANCE,
        // so id 1 and id 99 both insert.
        switch (i) {
            case 0:
                return transportDocumentVersionDao_Impl.__updateAdapterOfTransportDocumentVersionEntity.handle(sQLiteConnection, transportDocumentVersionEntity);
            default:
                transportDocumentVersionDao_Impl.__insertAdapterOfTransportDocumentVersionEntity.insert(sQLiteConnection, transportDocumentVersionEntity);
                return Unit.INSTANCE;
        }
    }
}

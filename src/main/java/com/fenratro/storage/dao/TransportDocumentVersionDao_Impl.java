package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.TransportDocumentVersionEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO that writes transport document versions through two adapters created once in the
 * constructor and reused for every call.
 */
public final class TransportDocumentVersionDao_Impl extends TransportDocumentVersionDao {
    public final FenratroDatabase_Impl __db;
    public final EntityInsertAdapter<TransportDocumentVersionEntity> __insertAdapterOfTransportDocumentVersionEntity;
    public final EntityDeleteOrUpdateAdapter<TransportDocumentVersionEntity> __updateAdapterOfTransportDocumentVersionEntity;

    public TransportDocumentVersionDao_Impl(FenratroDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfTransportDocumentVersionEntity = new TransportDocumentVersionDao_Impl$1();
        this.__updateAdapterOfTransportDocumentVersionEntity = new TransportDocumentVersionDao_Impl$4();
    }

    @Override // com.fenratro.storage.dao.TransportDocumentVersionDao
    public final Object insert(final TransportDocumentVersionEntity transportDocumentVersionEntity, Continuation<? super Unit> continuation) {
        // Insert and update build the same function type and differ only in the last argument, 1
        // here and 0 in update, so the two values must stay distinct.
        TransportDocumentVersionWriteFunction function = new TransportDocumentVersionWriteFunction(this, transportDocumentVersionEntity, 1);
        return DBUtil.e(this.__db, continuation, function, false, true);
    }

    @Override // com.fenratro.storage.dao.TransportDocumentVersionDao
    public final Object update(final TransportDocumentVersionEntity transportDocumentVersionEntity, Continuation<? super Unit> continuation) {
        TransportDocumentVersionWriteFunction function = new TransportDocumentVersionWriteFunction(this, transportDocumentVersionEntity, 0);
        return DBUtil.e(this.__db, continuation, function, false, true);
    }
}

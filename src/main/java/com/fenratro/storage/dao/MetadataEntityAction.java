/*
 * Wraps one MetadataEntity write so it can run later on the SQLiteConnection passed to invoke.
 * caseIndex 0 inserts through the dao's insertAdapter and returns Unit. Any other value updates
 * through updateAdapter and returns whatever its handle call returns.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.MetadataEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MetadataEntityAction implements Function1 {
    public final MetadataDao_Impl dao;
    public final MetadataEntity entity;
    public final int caseIndex;

    public MetadataEntityAction(MetadataDao_Impl metadataDao_Impl, MetadataEntity metadataEntity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = metadataDao_Impl;
        this.entity = metadataEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        MetadataEntity metadataEntity = this.entity;
        MetadataDao_Impl metadataDao_Impl = this.dao;
        // The argument must be a SQLiteConnection, or the cast throws before any write.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (caseIndex) {
            case 0:
                metadataDao_Impl.insertAdapter.insert(_connection, metadataEntity);
                return Unit.INSTANCE;
            default:
                return metadataDao_Impl.updateAdapter.handle(_connection, metadataEntity);
        }
    }
}

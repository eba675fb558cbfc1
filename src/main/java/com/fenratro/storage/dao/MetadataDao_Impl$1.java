/*
 * Binds one MetadataEntity into the fourteen placeholders of an INSERT OR REPLACE on the metadata
 * table, for Room's EntityInsertAdapter to run. Nullable fields go in as SQL NULL, and enum-like
 * fields are stored through getValue(). List fields are flattened to text with
 * FenratroTypeConverters before binding.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.MetadataEntity;

class MetadataDao_Impl$1 extends EntityInsertAdapter<MetadataEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, MetadataEntity metadataEntity) {
        // Placeholder indices are 1-based and must follow the column order in createQuery, so
        // moving one column means renumbering every later bind.
        sQLiteStatement.bindText(1, metadataEntity.id);
        sQLiteStatement.bindText(2, metadataEntity.providedOn.getValue());
        sQLiteStatement.bindText(3, metadataEntity.scope.getValue());
        if (metadataEntity.condition == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindText(4, metadataEntity.condition);
        }
        sQLiteStatement.bindText(5, metadataEntity.type.getValue());
        sQLiteStatement.bindText(6, metadataEntity.name);
        sQLiteStatement.bindText(7, metadataEntity.platformId);
        // The description goes through a JSON adapter and the enum list through a CSV join, so
        // each ends up as a single text column.
        sQLiteStatement.bindText(8, FenratroTypeConverters.metadataDescriptionListAdapter.toJson(metadataEntity.description));
        sQLiteStatement.bindText(9, FenratroTypeConverters.joinListToCsvOrEmpty(metadataEntity.metadataEnum));
        // required is stored as an integer: true binds 1, false binds 0 and null binds SQL NULL,
        // so all three states survive the round trip.
        Integer num = null;
        Boolean required = metadataEntity.required;
        if (required == null) {
            sQLiteStatement.bindNull(10);
        } else {
            num = required.booleanValue() ? 1 : 0;
            if (num == null) {
                sQLiteStatement.bindNull(10);
            } else {
                sQLiteStatement.bindLong(10, num.intValue());
            }
        }
        if (metadataEntity.min == null) {
            sQLiteStatement.bindNull(11);
        } else {
            sQLiteStatement.bindLong(11, metadataEntity.min.intValue());
        }
        if (metadataEntity.max == null) {
            sQLiteStatement.bindNull(12);
        } else {
            sQLiteStatement.bindLong(12, metadataEntity.max.intValue());
        }
        sQLiteStatement.bindText(13, FenratroTypeConverters.roundMetadataToCsv(metadataEntity.visible));
        if (metadataEntity.pattern == null) {
            sQLiteStatement.bindNull(14);
        } else {
            sQLiteStatement.bindText(14, metadataEntity.pattern);
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key such as the id is deleted and
        // rewritten instead of failing the insert.
        return "INSERT OR REPLACE INTO `metadata` (`id`,`provided_on`,`scope`,`condition`,`type`,`name`,`platform_id`,`description`,`metadata_enum`,`required`,`min`,`max`,`visible`,`pattern`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}

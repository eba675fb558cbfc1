/*
 * Binds one MetadataEntity into an UPDATE OR ABORT on the metadata table for Room's
 * EntityDeleteOrUpdateAdapter. Placeholders 1 to 14 set every column with the same conversions as
 * the insert adapter. Placeholder 15 feeds the WHERE clause with the entity's id, so the row
 * matched is the one with that id, and the id column is rewritten to the value it already holds.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.MetadataEntity;

class MetadataDao_Impl$4 extends EntityDeleteOrUpdateAdapter<MetadataEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, MetadataEntity metadataEntity) {
        // Keep these conversions the same as the insert adapter's, so a row written by update
        // reads back the same as one written by insert.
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
        sQLiteStatement.bindText(8, FenratroTypeConverters.metadataDescriptionListAdapter.toJson(metadataEntity.description));
        sQLiteStatement.bindText(9, FenratroTypeConverters.joinListToCsvOrEmpty(metadataEntity.metadataEnum));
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
        // Index 15 is the WHERE id = ? placeholder; if no row holds that id, the update changes
        // nothing.
        sQLiteStatement.bindText(15, metadataEntity.id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation undo just this statement's changes and raise an
        // error, instead of replacing rows.
        return "UPDATE OR ABORT `metadata` SET `id` = ?,`provided_on` = ?,`scope` = ?,`condition` = ?,`type` = ?,`name` = ?,`platform_id` = ?,`description` = ?,`metadata_enum` = ?,`required` = ?,`min` = ?,`max` = ?,`visible` = ?,`pattern` = ? WHERE `id` = ?";
    }
}

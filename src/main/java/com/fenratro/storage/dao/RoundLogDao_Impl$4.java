/*
 * Binds a RoundLogEntity into an UPDATE OR ABORT on round_log that rewrites all seven columns of
 * the row whose id matches. It uses the same column order and null handling as the insert adapter,
 * and if no row has that id the statement changes nothing.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.RoundLogEntity;
import com.fenratro.storage.entities.UpdatedRoundLogByEntity;

class RoundLogDao_Impl$4 extends EntityDeleteOrUpdateAdapter<RoundLogEntity> {
    @Override
    public final void bind(SQLiteStatement statement, RoundLogEntity entity) {
        statement.bindText(1, FenratroTypeConverters.roundStatusToString(entity.to));
        statement.bindText(2, entity.id);
        String stringFromOffsetDateTime = FenratroTypeConverters.offsetDateTimeToString(entity.time);
        if (stringFromOffsetDateTime == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, stringFromOffsetDateTime);
        }
        statement.bindText(4, entity.roundId);
        // With no by, all three by_ columns are set to NULL, clearing any author stored earlier.
        UpdatedRoundLogByEntity by = entity.by;
        if (by != null) {
            statement.bindText(5, by.id);
            if (by.firstName == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, by.firstName);
            }
            if (by.lastName == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, by.lastName);
            }
        } else {
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
        }
        // Parameter 8 is the WHERE key and repeats the id from parameter 2, so the row is never
        // moved to another id.
        statement.bindText(8, entity.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `round_log` SET `to` = ?,`id` = ?,`when` = ?,`round_id` = ?,`by_id` = ?,`by_firstName` = ?,`by_lastName` = ? WHERE `id` = ?";
    }

    public RoundLogDao_Impl$4() {
    }
}

/*
 * Binds a RoundLogEntity into an INSERT OR REPLACE on round_log, flattening the nested by object
 * into three by_ columns. `to` and `when` are SQL keywords, so the backticks make SQLite read them
 * as column names.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.RoundLogEntity;
import com.fenratro.storage.entities.UpdatedRoundLogByEntity;

class RoundLogDao_Impl$1 extends EntityInsertAdapter<RoundLogEntity> {
    @Override
    public final void bind(SQLiteStatement statement, RoundLogEntity entity) {
        statement.bindText(1, FenratroTypeConverters.roundStatusToString(entity.to));
        statement.bindText(2, entity.id);
        // time goes to the `when` column as the converter's text, and a null result is stored as
        // NULL.
        String stringFromOffsetDateTime = FenratroTypeConverters.offsetDateTimeToString(entity.time);
        if (stringFromOffsetDateTime == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, stringFromOffsetDateTime);
        }
        statement.bindText(4, entity.roundId);
        // A null by stores NULL in all three by_ columns. A present by has its id bound with no
        // null check, while its first and last names may each be NULL.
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
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `round_log` (`to`,`id`,`when`,`round_id`,`by_id`,`by_firstName`,`by_lastName`) VALUES (?,?,?,?,?,?,?)";
    }

    public RoundLogDao_Impl$1() {
    }
}

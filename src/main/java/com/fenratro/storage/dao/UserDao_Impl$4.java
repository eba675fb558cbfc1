/*
 * Update adapter that rewrites every column of the user row whose id equals the entity's id.
 * Positions 1 to 20 are bound the same way as for the insert, including the six flattened
 * timesheet columns, and position 21 binds the id again for the WHERE clause. Since SET and WHERE
 * use the same id, the key never changes, and an entity with no stored row updates nothing.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.TimesheetEntity;
import com.fenratro.storage.entities.TimesheetEntryEntity;
import com.fenratro.storage.entities.TimesheetRangeEntity;
import com.fenratro.storage.entities.UserEntity;

class UserDao_Impl$4 extends EntityDeleteOrUpdateAdapter<UserEntity> {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        // OR ABORT stops this statement on a constraint violation and undoes any change it made.
        return "UPDATE OR ABORT `user` SET `id` = ?,`first_name` = ?,`last_name` = ?,`language` = ?,`email` = ?,`picture` = ?,`ratingTotal` = ?,`ratingCount` = ?,`phone_number` = ?,`user_role_id` = ?,`platform_id` = ?,`collectionPoint` = ?,`unavailable` = ?,`client` = ?,`timesheet_day_id` = ?,`timesheet_day_start_timestamp` = ?,`timesheet_day_stop_timestamp` = ?,`timesheet_break_id` = ?,`timesheet_break_start_timestamp` = ?,`timesheet_break_stop_timestamp` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement statement, UserEntity entity) {
        // Bound without null checks, like the other required text fields below.
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.firstName);
        statement.bindText(3, entity.lastName);
        statement.bindText(4, FenratroTypeConverters.languageToString(entity.language));
        statement.bindText(5, entity.email);
        String picture = entity.picture;
        if (picture == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, picture);
        }
        // The rating total is bound as a double and the count as an integer.
        statement.bindDouble(7, entity.ratingTotal);
        statement.bindLong(8, entity.ratingCount);
        String phoneNumber = entity.phoneNumber;
        if (phoneNumber == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, phoneNumber);
        }
        statement.bindText(10, entity.userRoleId);
        statement.bindText(11, entity.platformId);
        String collectionPoint = entity.collectionPoint;
        if (collectionPoint == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, collectionPoint);
        }
        // Stored as 1 or 0.
        statement.bindLong(13, entity.unavailable ? 1L : 0L);
        String client = entity.client;
        if (client == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, client);
        }
        TimesheetEntity timesheetEntity = entity.timesheetEntity;
        // The branches nest as if and else instead of returning early, because every path must
        // reach the final bind of position 21.
        if (timesheetEntity != null) {
            TimesheetRangeEntity day = timesheetEntity.day;
            if (day != null) {
                statement.bindText(15, day.id);
                // day.start is dereferenced without a check; only the stop entry may be missing,
                // which gives NULL at 17.
                String momentjsTimestampFormatted = FenratroTypeConverters.offsetDateTimeToString(day.start.timestamp);
                if (momentjsTimestampFormatted == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, momentjsTimestampFormatted);
                }
                TimesheetEntryEntity stop = day.stop;
                if (stop != null) {
                    String momentjsTimestampFormatted2 = FenratroTypeConverters.offsetDateTimeToString(stop.timestamp);
                    if (momentjsTimestampFormatted2 == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindText(17, momentjsTimestampFormatted2);
                    }
                } else {
                    statement.bindNull(17);
                }
            } else {
                // With no day range, its id and both timestamps become NULL.
                statement.bindNull(15);
                statement.bindNull(16);
                statement.bindNull(17);
            }
            TimesheetRangeEntity dayBreak = timesheetEntity.dayBreak;
            if (dayBreak != null) {
                statement.bindText(18, dayBreak.id);
                // The break's start must likewise be present; its stop is optional and maps to
                // position 20.
                String momentjsTimestampFormatted3 = FenratroTypeConverters.offsetDateTimeToString(dayBreak.start.timestamp);
                if (momentjsTimestampFormatted3 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, momentjsTimestampFormatted3);
                }
                TimesheetEntryEntity stop2 = dayBreak.stop;
                if (stop2 != null) {
                    String momentjsTimestampFormatted4 = FenratroTypeConverters.offsetDateTimeToString(stop2.timestamp);
                    if (momentjsTimestampFormatted4 == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindText(20, momentjsTimestampFormatted4);
                    }
                } else {
                    statement.bindNull(20);
                }
            } else {
                // With no break range, positions 18 to 20 become NULL.
                statement.bindNull(18);
                statement.bindNull(19);
                statement.bindNull(20);
            }
        } else {
            // No timesheet: positions 15 to 20 get NULL.
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
        }
        // Example: for a user with id u1 the statement ends WHERE id = 'u1', the same value bound
        // to SET at position 1.
        statement.bindText(21, entity.id);
    }

    public UserDao_Impl$4() {}
}

/*
 * Insert adapter that writes a user as one row of twenty columns with INSERT OR REPLACE, so an
 * existing row with the same key is replaced. The user's optional timesheet is flattened into the
 * last six columns: the day range goes into positions 15 to 17 and the break range into 18 to 20.
 * Every path through bind fills all twenty positions, with NULL wherever a part is missing.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.TimesheetEntity;
import com.fenratro.storage.entities.TimesheetEntryEntity;
import com.fenratro.storage.entities.TimesheetRangeEntity;
import com.fenratro.storage.entities.UserEntity;

class UserDao_Impl$1 extends EntityInsertAdapter<UserEntity> {
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`id`,`first_name`,`last_name`,`language`,`email`,`picture`,`ratingTotal`,`ratingCount`,`phone_number`,`user_role_id`,`platform_id`,`collectionPoint`,`unavailable`,`client`,`timesheet_day_id`,`timesheet_day_start_timestamp`,`timesheet_day_stop_timestamp`,`timesheet_break_id`,`timesheet_break_start_timestamp`,`timesheet_break_stop_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, UserEntity entity) {
        // Id, names, email, role id and platform id are bound without a null check, so they are
        // expected to be set.
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.firstName);
        statement.bindText(3, entity.lastName);
        // The language is stored as the converter's text form.
        statement.bindText(4, FenratroTypeConverters.languageToString(entity.language));
        statement.bindText(5, entity.email);
        String picture = entity.picture;
        if (picture == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, picture);
        }
        // ratingTotal is stored as a double and ratingCount as an integer, in two separate
        // columns.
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
        // The boolean becomes 1 or 0, since SQLite has no boolean column type.
        statement.bindLong(13, entity.unavailable ? 1L : 0L);
        String client = entity.client;
        if (client == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, client);
        }
        TimesheetEntity timesheetEntity = entity.timesheetEntity;
        // Example: a timesheet whose day has started but not stopped, with no break, binds the day
        // id at 15, its start text at 16, and NULL at 17 through 20.
        if (timesheetEntity != null) {
            TimesheetRangeEntity day = timesheetEntity.day;
            if (day != null) {
                statement.bindText(15, day.id);
                // day.start is dereferenced without a check, so a day range must carry a start
                // entry; only stop is optional.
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
                // A timesheet without a day range still gets NULL in all three day columns.
                statement.bindNull(15);
                statement.bindNull(16);
                statement.bindNull(17);
            }
            TimesheetRangeEntity dayBreak = timesheetEntity.dayBreak;
            if (dayBreak != null) {
                statement.bindText(18, dayBreak.id);
                // As with the day, the break's start entry must be present.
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
                        // Position 20 is the last slot, so returning here leaves no position
                        // unbound.
                        return;
                    }
                    statement.bindText(20, momentjsTimestampFormatted4);
                    return;
                }
                statement.bindNull(20);
                return;
            }
            // A timesheet without a break range ends with NULL in the three break columns.
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            return;
        }
        // With no timesheet at all, positions 15 to 20 are bound NULL.
        statement.bindNull(15);
        statement.bindNull(16);
        statement.bindNull(17);
        statement.bindNull(18);
        statement.bindNull(19);
        statement.bindNull(20);
    }

    public UserDao_Impl$1() {}
}

/*
 * Adds recipient identification columns to round_step and parcel. Each integer flag is paired with
 * a text method column, once for the step and once each for the pickup, delivery and service cases
 * on a parcel. The integer flags lack NOT NULL and default to 0, so old rows read 0 while later
 * inserts may still store NULL.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_80_81_Impl extends Migration {
  public FenratroDatabase_AutoMigration_80_81_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `round_step` ADD COLUMN `driver_recipient_identification` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `round_step` ADD COLUMN `driver_recipient_identification_method` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `recipient_identification_pin` TEXT DEFAULT NULL");
    // Unlike the other integer flags here, this one defaults to NULL, so existing parcels carry no
    // value rather than 0.
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `recipient_identification_forced` INTEGER DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `pickup_driver_recipient_identification` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `pickup_driver_recipient_identification_method` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `delivery_driver_recipient_identification` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `delivery_driver_recipient_identification_method` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `service_driver_recipient_identification` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `service_driver_recipient_identification_method` TEXT DEFAULT NULL");
  }
}

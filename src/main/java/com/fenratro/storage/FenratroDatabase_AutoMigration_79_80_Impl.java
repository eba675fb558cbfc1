/*
 * Adds nullable text columns that hold a contactless method: one on round_step and three on
 * parcel, for the pickup, delivery and service cases. Each column is added in its own statement
 * and reads NULL on existing rows.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_79_80_Impl extends Migration {
  public FenratroDatabase_AutoMigration_79_80_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `round_step` ADD COLUMN `driver_contactless_method` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `pickup_driver_contactless_method` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `delivery_driver_contactless_method` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `service_driver_contactless_method` TEXT DEFAULT NULL");
  }
}

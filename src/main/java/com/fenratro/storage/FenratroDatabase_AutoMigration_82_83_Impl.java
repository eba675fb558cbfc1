/*
 * Adds delivery quality survey flags: one on platform, and failure and driver pairs on round_step
 * and parcel, with parcel repeating the pair for the pickup, delivery and service cases.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_82_83_Impl extends Migration {
  public FenratroDatabase_AutoMigration_82_83_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    // Only the platform flag is NOT NULL, which SQLite accepts on an added column because a
    // non-null default is given.
    SQLite.execSQL(connection, "ALTER TABLE `platform` ADD COLUMN `delivery_quality_survey` INTEGER NOT NULL DEFAULT 0");
    // The round_step and parcel flags allow NULL but start at 0 on existing rows, so a NULL can
    // only come from later writes.
    SQLite.execSQL(connection, "ALTER TABLE `round_step` ADD COLUMN `failure_delivery_quality_survey` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `round_step` ADD COLUMN `driver_delivery_quality_survey` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `pickup_failure_delivery_quality_survey` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `pickup_driver_delivery_quality_survey` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `delivery_failure_delivery_quality_survey` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `delivery_driver_delivery_quality_survey` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `service_failure_delivery_quality_survey` INTEGER DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `parcel` ADD COLUMN `service_driver_delivery_quality_survey` INTEGER DEFAULT 0");
  }
}

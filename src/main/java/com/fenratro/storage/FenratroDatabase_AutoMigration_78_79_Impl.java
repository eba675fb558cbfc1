/*
 * Creates a table of services attached to parcels, plus an index on its parcel_id column. The
 * primary key pairs id with parcel_id, so one service id may appear under different parcels but
 * only once per parcel.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_78_79_Impl extends Migration {
  public FenratroDatabase_AutoMigration_78_79_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    // Deleting a parcel row removes its services through the cascading foreign key. The referenced
    // parcel table is not created here.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `parcel_service` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT, `description` TEXT, `reference` TEXT, `item_reference` TEXT, `duration` INTEGER, `metadata` TEXT, `parcel_id` TEXT NOT NULL, PRIMARY KEY(`id`, `parcel_id`), FOREIGN KEY(`parcel_id`) REFERENCES `parcel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_parcel_service_parcel_id` ON `parcel_service` (`parcel_id`)");
  }
}

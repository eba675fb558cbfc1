/*
 * Adds two nullable text columns, associated and associated_name, to the round table. Existing
 * rounds read NULL in both, and nothing here ties the two values together.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_81_82_Impl extends Migration {
  public FenratroDatabase_AutoMigration_81_82_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `round` ADD COLUMN `associated` TEXT DEFAULT NULL");
    SQLite.execSQL(connection, "ALTER TABLE `round` ADD COLUMN `associated_name` TEXT DEFAULT NULL");
  }
}

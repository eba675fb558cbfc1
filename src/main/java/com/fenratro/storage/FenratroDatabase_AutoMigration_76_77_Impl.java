/*
 * Adds a nullable text column to round_step. Existing rows read NULL, and the explicit DEFAULT
 * NULL gives the same result as omitting the default.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_76_77_Impl extends Migration {
  public FenratroDatabase_AutoMigration_76_77_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `round_step` ADD COLUMN `charging_address` TEXT DEFAULT NULL");
  }
}

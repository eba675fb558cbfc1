/*
 * Adds a nullable text column, charging_state, to round_step. Rows already present hold NULL until
 * written, so readers must handle a missing value.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_77_78_Impl extends Migration {
  public FenratroDatabase_AutoMigration_77_78_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `round_step` ADD COLUMN `charging_state` TEXT DEFAULT NULL");
  }
}

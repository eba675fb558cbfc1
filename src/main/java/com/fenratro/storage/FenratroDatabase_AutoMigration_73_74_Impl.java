/*
 * Adds a non-null integer flag column to the platform table. Existing rows get 0 from the DEFAULT
 * clause, which SQLite requires when adding a NOT NULL column.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_73_74_Impl extends Migration {
  public FenratroDatabase_AutoMigration_73_74_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `platform` ADD COLUMN `hide_route_info_on_preparation` INTEGER NOT NULL DEFAULT 0");
  }
}

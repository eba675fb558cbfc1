/*
 * Adds two non-null integer flag columns to the platform table, one per statement, because
 * SQLite's ALTER TABLE adds a single column at a time. Each starts at 0 on existing rows, and NOT
 * NULL is accepted only because a default is given.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_74_75_Impl extends Migration {
  public FenratroDatabase_AutoMigration_74_75_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `platform` ADD COLUMN `digital_transport_document` INTEGER NOT NULL DEFAULT 0");
    SQLite.execSQL(connection, "ALTER TABLE `platform` ADD COLUMN `require_digital_transport_document_on_start` INTEGER NOT NULL DEFAULT 0");
  }
}

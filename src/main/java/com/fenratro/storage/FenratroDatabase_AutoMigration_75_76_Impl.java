/*
 * Creates a table of versioned document records for each round and sender, holding status,
 * generation time and an optional name, failure code, size and url. The primary key of round_id,
 * sender_id and version lets each version number appear once per round and sender pair, and no
 * extra index is created.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_75_76_Impl extends Migration {
  public FenratroDatabase_AutoMigration_75_76_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transport_document_version` (`round_id` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `reference` TEXT NOT NULL, `version` INTEGER NOT NULL, `status` TEXT NOT NULL, `display_name` TEXT, `generated_at` TEXT NOT NULL, `failure_code` TEXT, `size_bytes` INTEGER, `url` TEXT, PRIMARY KEY(`round_id`, `sender_id`, `version`))");
  }
}

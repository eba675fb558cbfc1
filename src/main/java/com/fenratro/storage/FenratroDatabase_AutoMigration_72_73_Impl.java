/*
 * Creates a table that links each NFC tag id to one set of round, task, item and cp ids plus a
 * creation time, then indexes it by round_id. Because nfc_tag_id alone is the primary key, each
 * tag id can appear in at most one row.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_72_73_Impl extends Migration {
  public FenratroDatabase_AutoMigration_72_73_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nfc_tag_association` (`nfc_tag_id` TEXT NOT NULL, `round_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `cp_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`nfc_tag_id`))");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_nfc_tag_association_round_id` ON `nfc_tag_association` (`round_id`)");
  }
}

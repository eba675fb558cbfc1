/*
 * Moves a database from schema 83 to 84 as one of the steps that
 * FenratroDatabase_Impl.createAutoMigrations returns. migrate runs its statements in a fixed order
 * on the connection it is given, and each statement relies on the table state left by the one
 * before it.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_83_84_Impl extends Migration {
  public FenratroDatabase_AutoMigration_83_84_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    // rejected_reason_id joins the key of rejected_reason_description. SQLite cannot change a key
    // in place, so the table is rebuilt with its rows and its index.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_rejected_reason_description` (`language` TEXT NOT NULL, `text` TEXT NOT NULL, `rejected_reason_id` TEXT NOT NULL, PRIMARY KEY(`language`, `text`, `rejected_reason_id`), FOREIGN KEY(`rejected_reason_id`) REFERENCES `rejected_reason`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Columns are named on both sides, so the copy does not depend on the column order of the old
    // table.
    SQLite.execSQL(connection, "INSERT INTO `_new_rejected_reason_description` (`language`,`text`,`rejected_reason_id`) SELECT `language`,`text`,`rejected_reason_id` FROM `rejected_reason_description`");
    SQLite.execSQL(connection, "DROP TABLE `rejected_reason_description`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_rejected_reason_description` RENAME TO `rejected_reason_description`");
    // Dropping the old table also dropped its index, so the index is made again on the renamed
    // table.
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_rejected_reason_description_rejected_reason_id` ON `rejected_reason_description` (`rejected_reason_id`)");
    // Fails the migration if any copied row points at a rejected_reason id that does not exist.
    DBUtil.foreignKeyCheck(connection, "rejected_reason_description");
  }
}

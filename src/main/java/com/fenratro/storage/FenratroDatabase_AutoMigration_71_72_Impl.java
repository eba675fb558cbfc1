/*
 * Adds two tables: a parent table keyed by id and indexed on round_id, and a child table of
 * min/max ranges keyed by parent id and type. The child's foreign key points at the parent, and
 * the statements create the parent before the child that references it.
 */
package com.fenratro.storage;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class FenratroDatabase_AutoMigration_71_72_Impl extends Migration {
  public FenratroDatabase_AutoMigration_71_72_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `control_parameter` (`id` TEXT NOT NULL, `round_id` TEXT NOT NULL, `name` TEXT NOT NULL, `measurement_level` TEXT NOT NULL, `parameter_reading` TEXT NOT NULL, `nfc_script` TEXT, `platform` TEXT NOT NULL, PRIMARY KEY(`id`))");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_control_parameter_round_id` ON `control_parameter` (`round_id`)");
    // The composite key allows one range per type for each parent. Deleting a parent row cascades
    // to its ranges, while updating a parent id leaves them unchanged.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `measurement_range` (`control_parameter_id` TEXT NOT NULL, `type` TEXT NOT NULL, `min` REAL NOT NULL, `max` REAL NOT NULL, PRIMARY KEY(`control_parameter_id`, `type`), FOREIGN KEY(`control_parameter_id`) REFERENCES `control_parameter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_measurement_range_control_parameter_id` ON `measurement_range` (`control_parameter_id`)");
  }
}

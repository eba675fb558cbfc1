/*
 * Persists round steps in SQLite through Room and rebuilds parcels with all their child rows. Two
 * statement adapters flatten a RoundStepEntity into the 46 columns of `round_step`: one inserts or
 * replaces, the other updates by id. replaceForRound deletes the steps of a round whose ids are
 * not in a kept list. The load methods fill maps keyed by id. loadParcels first gathers parcel
 * ids, then runs one loader per child table, then reads the parcel rows again and wraps each with
 * its filled lists. Every loader binds its map keys into an IN list and writes its results back
 * into the map it was given.
 */
package com.fenratro.storage.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.PaymentType
import com.fenratro.api.models.ServiceStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.BuildingInfo
import com.fenratro.core.model.ContactlessMethod
import com.fenratro.core.model.DamageInfo
import com.fenratro.core.model.LocationCoordinates
import com.fenratro.core.model.TimeWindow
import com.fenratro.storage.FenratroDatabase_Impl
import com.fenratro.storage.FenratroTypeConverters
import com.fenratro.storage.entities.CollectEntity
import com.fenratro.storage.entities.ContactEntity
import com.fenratro.storage.entities.DeliveryAssetEntity
import com.fenratro.storage.entities.DriverEntity
import com.fenratro.storage.entities.LocationEntity
import com.fenratro.storage.entities.ParcelEntity
import com.fenratro.storage.entities.ParcelItemEntity
import com.fenratro.storage.entities.ParcelItemLogEntity
import com.fenratro.storage.entities.ParcelItemWithRelations
import com.fenratro.storage.entities.ParcelRequiresEntity
import com.fenratro.storage.entities.ParcelServiceEntity
import com.fenratro.storage.entities.ParcelWithRelations
import com.fenratro.storage.entities.ProductEntity
import com.fenratro.storage.entities.RecipientIdentificationResultEntity
import com.fenratro.storage.entities.ReturnAssetEntity
import com.fenratro.storage.entities.ReturnedProductEntity
import com.fenratro.storage.entities.RoundStepEntity
import com.fenratro.storage.entities.RoundStepRequiresEntity
import com.fenratro.storage.entities.RoundStepWithParcel
import com.fenratro.storage.entities.SentNotificationEntity
import java.time.OffsetDateTime

/**
 * Implements RoundStepDao against FenratroDatabase_Impl. The suppressions cover the unchecked cast
 * in queryRoundStepById and the deprecation and projection warnings. Suspend methods open their
 * own transaction through the database field. The public load methods instead take a connection
 * that the caller already holds, so they run inside whatever transaction that caller opened.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class RoundStepDao_Impl(
  __db: FenratroDatabase_Impl,
) : RoundStepDao() {
  /**
   * Database that every suspend method passes to performSuspending. The load methods never read
   * it; they work only on the connection they are handed. It is exposed as a plain field so that
   * code outside the class reads it without an accessor.
   */
  @JvmField
  public val __db: FenratroDatabase_Impl

  /**
   * Built once in init and reused by every insert call. The adapter carries only the SQL text and
   * the bind logic. It keeps no connection, so the same instance serves calls made on different
   * connections. Room prepares, binds and steps the statement each time insert is called.
   */
  @JvmField
  public val __insertAdapterOfRoundStepEntity: EntityInsertAdapter<RoundStepEntity>

  /**
   * Update counterpart of the insert adapter. It is built in init and used only by update, whose
   * row count comes from this adapter's handle call.
   */
  @JvmField
  public val __updateAdapterOfRoundStepEntity: EntityDeleteOrUpdateAdapter<RoundStepEntity>
  /**
   * __db is assigned before the adapters are built. Neither adapter reads it: each statement runs
   * on the connection that performSuspending hands to the block. The order here only has to leave
   * every val assigned before the constructor returns.
   */
  init {
    this.__db = __db
    // Anonymous subclass that supplies the INSERT text and the matching bind. Its createQuery
    // column list and its bind indexes must agree one to one, because parameter n fills the n-th
    // column named in the query.
    this.__insertAdapterOfRoundStepEntity = object : EntityInsertAdapter<RoundStepEntity>() {
      // OR REPLACE means that a row already holding the same id is deleted and the new row is
      // written in its place, so insert doubles as a full overwrite. Every column is rewritten,
      // including those that the entity now leaves null. The 46 question marks map in order to the
      // 46 names, from `id` at 1 to `stop` at 46.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `round_step` (`id`,`coordinates`,`type`,`travel_time`,`service_time`,`violation_time`,`stop_sequence`,`travel_distance`,`arrive_time`,`depart_time`,`task_id`,`sequence`,`round_id`,`charging_address`,`charging_state`,`stop_on_site`,`failure_photo`,`failure_delivery_quality_survey`,`driver_prep_check_list`,`driver_prep_batch_scan_items`,`driver_batch_scan_items`,`driver_prep_scan`,`driver_scan`,`driver_signature`,`driver_signature_and_comment`,`driver_signature_and_item_concerns`,`driver_contactless`,`driver_contactless_method`,`driver_recipient_identification`,`driver_recipient_identification_method`,`driver_delivery_quality_survey`,`driver_comment`,`driver_photo`,`drop_off_on_site`,`drop_off_prep_check_list`,`drop_off_prep_scan`,`drop_off_scan`,`drop_off_signature`,`drop_off_signature_and_comment`,`drop_off_signature_and_item_concerns`,`drop_off_contactless`,`drop_off_comment`,`drop_off_photo`,`dispatcher_scan`,`start`,`stop`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the 46 placeholders in column-list order. SQLite types columns loosely, so an index
      // that is off by one would usually store a value in the neighbouring column without any
      // error. Any change to the column list or the entity layout has to be matched here and in
      // the update bind.
      protected override fun bind(statement: SQLiteStatement, entity: RoundStepEntity) {
        // id is the primary key and is bound as non-null text. Column 1 of the table is
        // always set.
        statement.bindText(1, entity.id)
        // Coordinates always pass through metadataDescriptionsToCsv and are bound as non-null
        // text. Unlike most fields here there is no null branch, so this column never receives
        // NULL from either adapter.
        val _tmp: String = FenratroTypeConverters.metadataDescriptionsToCsv(entity.coordinates)
        statement.bindText(2, _tmp)
        // Only the value string of the type is stored, not the enum itself. A null type reaches
        // the null branch and binds NULL at 3.
        val _tmp_1: String? = entity.type?.value
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        // The three durations are non-null doubles and are bound directly at 4, 5 and 6.
        // travelDistance below is nullable and goes through the null check instead.
        statement.bindDouble(4, entity.travelTime)
        statement.bindDouble(5, entity.serviceTime)
        statement.bindDouble(6, entity.violationTime)
        // Each nullable Int is read once into a local, then bound as a Long or as NULL. For
        // example, stopSequence 3 binds 3L at 7, while a null stopSequence binds NULL at 7.
        val _tmpStopSequence: Int? = entity.stopSequence
        if (_tmpStopSequence == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpStopSequence.toLong())
        }
        val _tmpTravelDistance: Double? = entity.travelDistance
        if (_tmpTravelDistance == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpTravelDistance)
        }
        // Date-times are stored as whatever text offsetDateTimeToString returns. When the
        // converter returns null, the column gets NULL. departTime at 10 follows the same rule.
        val _tmp_2: String? = FenratroTypeConverters.offsetDateTimeToString(entity.arriveTime)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: String? = FenratroTypeConverters.offsetDateTimeToString(entity.departTime)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmpTaskId: String? = entity.taskId
        if (_tmpTaskId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTaskId)
        }
        val _tmpSequence: Int? = entity.sequence
        if (_tmpSequence == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpSequence.toLong())
        }
        // roundId is bound as non-null text. replaceForRound filters on this column, so a step
        // takes part in that clean-up only under the round stored here.
        statement.bindText(13, entity.roundId)
        val _tmpChargingAddress: String? = entity.chargingAddress
        if (_tmpChargingAddress == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpChargingAddress)
        }
        // chargingState is stored as the converter's text, or NULL when the converter returns
        // null. The meaning of that text is left entirely to FenratroTypeConverters.
        val _tmp_4: String? = FenratroTypeConverters.chargingStateToString(entity.chargingState)
        if (_tmp_4 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_4)
        }
        // The embedded requires block spans parameters 16 to 44, which is 29 columns. The same
        // order of fields reappears, offset by 49, as the pickup columns 65 to 93 that loadParcels
        // reads from `parcel`.
        val _tmpRequires: RoundStepRequiresEntity? = entity.requires
        if (_tmpRequires != null) {
          // Flags are stored as 1 or 0. For example, stopOnSite true and failurePhoto false bind 1
          // at 16 and 0 at 17. Every flag always gets a value, so a present requires never leaves
          // all of columns 16 to 44 NULL. That keeps it distinguishable from a null requires for a
          // reader that treats an all-NULL block as absent.
          statement.bindLong(16, if (_tmpRequires.stopOnSite) 1L else 0L)
          statement.bindLong(17, if (_tmpRequires.failurePhoto) 1L else 0L)
          statement.bindLong(18, if (_tmpRequires.failureDeliveryQualitySurvey) 1L else 0L)
          statement.bindLong(19, if (_tmpRequires.driverPrepCheckList) 1L else 0L)
          statement.bindLong(20, if (_tmpRequires.driverPrepBatchScanItems) 1L else 0L)
          statement.bindLong(21, if (_tmpRequires.driverBatchScanItems) 1L else 0L)
          statement.bindLong(22, if (_tmpRequires.driverPrepScan) 1L else 0L)
          statement.bindLong(23, if (_tmpRequires.driverScan) 1L else 0L)
          statement.bindLong(24, if (_tmpRequires.driverSignature) 1L else 0L)
          statement.bindLong(25, if (_tmpRequires.driverSignatureAndComment) 1L else 0L)
          statement.bindLong(26, if (_tmpRequires.driverSignatureAndItemConcerns) 1L else 0L)
          statement.bindLong(27, if (_tmpRequires.driverContactless) 1L else 0L)
          // The two method fields are the only values inside the block that can be NULL when the
          // block itself is present. Column 28 can therefore be NULL while the flags around it
          // hold 0 or 1.
          val _tmp_5: String? =
              FenratroTypeConverters.contactlessMethodToString(_tmpRequires.driverContactlessMethod)
          if (_tmp_5 == null) {
            statement.bindNull(28)
          } else {
            statement.bindText(28, _tmp_5)
          }
          statement.bindLong(29, if (_tmpRequires.driverRecipientIdentification) 1L else 0L)
          // The recipient identification method is typed as a ContactlessMethod and reuses
          // contactlessMethodToString. Columns 28 and 30 therefore share one text encoding.
          val _tmp_6: String? =
              FenratroTypeConverters.contactlessMethodToString(_tmpRequires.driverRecipientIdentificationMethod)
          if (_tmp_6 == null) {
            statement.bindNull(30)
          } else {
            statement.bindText(30, _tmp_6)
          }
          statement.bindLong(31, if (_tmpRequires.driverDeliveryQualitySurvey) 1L else 0L)
          statement.bindLong(32, if (_tmpRequires.driverComment) 1L else 0L)
          statement.bindLong(33, if (_tmpRequires.driverPhoto) 1L else 0L)
          statement.bindLong(34, if (_tmpRequires.dropOffStopOnSite) 1L else 0L)
          statement.bindLong(35, if (_tmpRequires.dropOffPrepCheckList) 1L else 0L)
          statement.bindLong(36, if (_tmpRequires.dropOffPrepScan) 1L else 0L)
          statement.bindLong(37, if (_tmpRequires.dropOffScan) 1L else 0L)
          statement.bindLong(38, if (_tmpRequires.dropOffSignature) 1L else 0L)
          statement.bindLong(39, if (_tmpRequires.dropOffSignatureAndComment) 1L else 0L)
          statement.bindLong(40, if (_tmpRequires.dropOffSignatureAndItemConcerns) 1L else 0L)
          statement.bindLong(41, if (_tmpRequires.dropOffContactless) 1L else 0L)
          statement.bindLong(42, if (_tmpRequires.dropOffComment) 1L else 0L)
          statement.bindLong(43, if (_tmpRequires.dropOffPhoto) 1L else 0L)
          statement.bindLong(44, if (_tmpRequires.dispatcherScan) 1L else 0L)
        } else {
          // A null requires writes NULL to all 29 columns, 16 to 44. That includes the flags,
          // which never get NULL when the block is present.
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
        }
        // The time window fills 45 `start` and 46 `stop`. A missing window binds NULL to both. A
        // window whose start and stop both convert to null is stored the same way, so the two
        // cases cannot be told apart in the table.
        val _tmpTimeWindow: TimeWindow? = entity.timeWindow
        if (_tmpTimeWindow != null) {
          val _tmp_7: String? = FenratroTypeConverters.offsetDateTimeToString(_tmpTimeWindow.start)
          if (_tmp_7 == null) {
            statement.bindNull(45)
          } else {
            statement.bindText(45, _tmp_7)
          }
          val _tmp_8: String? = FenratroTypeConverters.offsetDateTimeToString(_tmpTimeWindow.stop)
          if (_tmp_8 == null) {
            statement.bindNull(46)
          } else {
            statement.bindText(46, _tmp_8)
          }
        } else {
          statement.bindNull(45)
          statement.bindNull(46)
        }
      }
    }
    // Rewrites an existing round step, matched by id. This adapter's handle method returns how
    // many rows changed, which update passes back to its caller.
    this.__updateAdapterOfRoundStepEntity = object : EntityDeleteOrUpdateAdapter<RoundStepEntity>()
        {
      // OR ABORT makes a constraint violation abort only this statement, which then throws and
      // leaves earlier changes in the surrounding transaction in place. The SET list repeats the
      // insert column order, so parameters 1 to 46 line up the same way, and a 47th parameter
      // feeds the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `round_step` SET `id` = ?,`coordinates` = ?,`type` = ?,`travel_time` = ?,`service_time` = ?,`violation_time` = ?,`stop_sequence` = ?,`travel_distance` = ?,`arrive_time` = ?,`depart_time` = ?,`task_id` = ?,`sequence` = ?,`round_id` = ?,`charging_address` = ?,`charging_state` = ?,`stop_on_site` = ?,`failure_photo` = ?,`failure_delivery_quality_survey` = ?,`driver_prep_check_list` = ?,`driver_prep_batch_scan_items` = ?,`driver_batch_scan_items` = ?,`driver_prep_scan` = ?,`driver_scan` = ?,`driver_signature` = ?,`driver_signature_and_comment` = ?,`driver_signature_and_item_concerns` = ?,`driver_contactless` = ?,`driver_contactless_method` = ?,`driver_recipient_identification` = ?,`driver_recipient_identification_method` = ?,`driver_delivery_quality_survey` = ?,`driver_comment` = ?,`driver_photo` = ?,`drop_off_on_site` = ?,`drop_off_prep_check_list` = ?,`drop_off_prep_scan` = ?,`drop_off_scan` = ?,`drop_off_signature` = ?,`drop_off_signature_and_comment` = ?,`drop_off_signature_and_item_concerns` = ?,`drop_off_contactless` = ?,`drop_off_comment` = ?,`drop_off_photo` = ?,`dispatcher_scan` = ?,`start` = ?,`stop` = ? WHERE `id` = ?"

      // Binds 1 to 46 exactly as the insert adapter's bind does. A change to either bind must be
      // repeated in the other, or updated rows would be laid out differently from inserted ones.
      protected override fun bind(statement: SQLiteStatement, entity: RoundStepEntity) {
        statement.bindText(1, entity.id)
        val _tmp: String = FenratroTypeConverters.metadataDescriptionsToCsv(entity.coordinates)
        statement.bindText(2, _tmp)
        val _tmp_1: String? = entity.type?.value
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        statement.bindDouble(4, entity.travelTime)
        statement.bindDouble(5, entity.serviceTime)
        statement.bindDouble(6, entity.violationTime)
        val _tmpStopSequence: Int? = entity.stopSequence
        if (_tmpStopSequence == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpStopSequence.toLong())
        }
        val _tmpTravelDistance: Double? = entity.travelDistance
        if (_tmpTravelDistance == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpTravelDistance)
        }
        val _tmp_2: String? = FenratroTypeConverters.offsetDateTimeToString(entity.arriveTime)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: String? = FenratroTypeConverters.offsetDateTimeToString(entity.departTime)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmpTaskId: String? = entity.taskId
        if (_tmpTaskId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTaskId)
        }
        val _tmpSequence: Int? = entity.sequence
        if (_tmpSequence == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpSequence.toLong())
        }
        statement.bindText(13, entity.roundId)
        val _tmpChargingAddress: String? = entity.chargingAddress
        if (_tmpChargingAddress == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpChargingAddress)
        }
        val _tmp_4: String? = FenratroTypeConverters.chargingStateToString(entity.chargingState)
        if (_tmp_4 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_4)
        }
        // Same 29-column requires layout as the insert bind, at indexes 16 to 44. A null requires
        // again clears every one of them to NULL, so an update can wipe requirements that are
        // already stored.
        val _tmpRequires: RoundStepRequiresEntity? = entity.requires
        if (_tmpRequires != null) {
          statement.bindLong(16, if (_tmpRequires.stopOnSite) 1L else 0L)
          statement.bindLong(17, if (_tmpRequires.failurePhoto) 1L else 0L)
          statement.bindLong(18, if (_tmpRequires.failureDeliveryQualitySurvey) 1L else 0L)
          statement.bindLong(19, if (_tmpRequires.driverPrepCheckList) 1L else 0L)
          statement.bindLong(20, if (_tmpRequires.driverPrepBatchScanItems) 1L else 0L)
          statement.bindLong(21, if (_tmpRequires.driverBatchScanItems) 1L else 0L)
          statement.bindLong(22, if (_tmpRequires.driverPrepScan) 1L else 0L)
          statement.bindLong(23, if (_tmpRequires.driverScan) 1L else 0L)
          statement.bindLong(24, if (_tmpRequires.driverSignature) 1L else 0L)
          statement.bindLong(25, if (_tmpRequires.driverSignatureAndComment) 1L else 0L)
          statement.bindLong(26, if (_tmpRequires.driverSignatureAndItemConcerns) 1L else 0L)
          statement.bindLong(27, if (_tmpRequires.driverContactless) 1L else 0L)
          val _tmp_5: String? =
              FenratroTypeConverters.contactlessMethodToString(_tmpRequires.driverContactlessMethod)
          if (_tmp_5 == null) {
            statement.bindNull(28)
          } else {
            statement.bindText(28, _tmp_5)
          }
          statement.bindLong(29, if (_tmpRequires.driverRecipientIdentification) 1L else 0L)
          val _tmp_6: String? =
              FenratroTypeConverters.contactlessMethodToString(_tmpRequires.driverRecipientIdentificationMethod)
          if (_tmp_6 == null) {
            statement.bindNull(30)
          } else {
            statement.bindText(30, _tmp_6)
          }
          statement.bindLong(31, if (_tmpRequires.driverDeliveryQualitySurvey) 1L else 0L)
          statement.bindLong(32, if (_tmpRequires.driverComment) 1L else 0L)
          statement.bindLong(33, if (_tmpRequires.driverPhoto) 1L else 0L)
          statement.bindLong(34, if (_tmpRequires.dropOffStopOnSite) 1L else 0L)
          statement.bindLong(35, if (_tmpRequires.dropOffPrepCheckList) 1L else 0L)
          statement.bindLong(36, if (_tmpRequires.dropOffPrepScan) 1L else 0L)
          statement.bindLong(37, if (_tmpRequires.dropOffScan) 1L else 0L)
          statement.bindLong(38, if (_tmpRequires.dropOffSignature) 1L else 0L)
          statement.bindLong(39, if (_tmpRequires.dropOffSignatureAndComment) 1L else 0L)
          statement.bindLong(40, if (_tmpRequires.dropOffSignatureAndItemConcerns) 1L else 0L)
          statement.bindLong(41, if (_tmpRequires.dropOffContactless) 1L else 0L)
          statement.bindLong(42, if (_tmpRequires.dropOffComment) 1L else 0L)
          statement.bindLong(43, if (_tmpRequires.dropOffPhoto) 1L else 0L)
          statement.bindLong(44, if (_tmpRequires.dispatcherScan) 1L else 0L)
        } else {
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
        }
        // Same window rule as in the insert bind: NULL at both 45 and 46 when the window is
        // absent. An update therefore clears a stored window when the entity has none.
        val _tmpTimeWindow: TimeWindow? = entity.timeWindow
        if (_tmpTimeWindow != null) {
          val _tmp_7: String? = FenratroTypeConverters.offsetDateTimeToString(_tmpTimeWindow.start)
          if (_tmp_7 == null) {
            statement.bindNull(45)
          } else {
            statement.bindText(45, _tmp_7)
          }
          val _tmp_8: String? = FenratroTypeConverters.offsetDateTimeToString(_tmpTimeWindow.stop)
          if (_tmp_8 == null) {
            statement.bindNull(46)
          } else {
            statement.bindText(46, _tmp_8)
          }
        } else {
          statement.bindNull(45)
          statement.bindNull(46)
        }
        // Parameter 47 is the `WHERE id = ?` slot. id is bound both here and at position 1,
        // so an update rewrites every column of the matching row but never changes its id.
        statement.bindText(47, entity.id)
      }
    }
  }

  /**
   * Inserts or replaces one round step. It returns nothing, so callers get neither a row id nor
   * any sign of whether an older row was replaced.
   */
  public override suspend fun insert(roundStep: RoundStepEntity) {
    // The flags are isReadOnly false and inTransaction true. The adapter's statement runs in a
    // write transaction that commits when the block returns and rolls back if the block throws.
    androidx.`room`.util.performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfRoundStepEntity.insert(_connection, roundStep)
    }
  }

  /**
   * Updates the row whose id matches roundStep.id. A result of 0 means no row had that id; nothing
   * is inserted in that case.
   */
  public override suspend fun update(roundStep: RoundStepEntity): Int {
    // handle returns the number of rows changed, so callers can tell whether a row with this id
    // existed.
    return androidx.`room`.util.performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfRoundStepEntity.handle(_connection, roundStep)
    }
  }

  /**
   * Runs RoundStepLookup, built from this DAO and the id, inside a transaction with isReadOnly and
   * inTransaction both true. The cast gives the lookup the function type that performSuspending
   * expects, and the suppression silences the warning for that cast. Whatever statements the
   * lookup runs share that one read transaction.
   */
  @Suppress("UNCHECKED_CAST")
  public override suspend fun queryRoundStepById(id: String): RoundStepWithParcel? =
      androidx.`room`.util.performSuspending(__db, true, true,
          RoundStepLookup(this, id, 0) as (SQLiteConnection) -> RoundStepWithParcel?)

  /**
   * Deletes the steps of one round whose ids are not in ids, so the caller keeps exactly the
   * listed steps. Steps of other rounds are never touched, and no rows are inserted here. The SQL
   * text is built before entering the transaction because its length depends only on ids.size.
   */
  public override suspend fun replaceForRound(roundId: String, ids: List<String>) {
    val _sql: String = buildString {
      // For example, roundId "r1" and ids ["a", "b"] give `... round_id = ? AND  id NOT IN (?,?)`.
      // That deletes every step of r1 except a and b.
      append("DELETE FROM round_step WHERE round_id = ? AND  id NOT IN (")
      val _inputSize: Int = ids.size
      // appendPlaceholders writes one question mark per id, separated by commas. SQLite accepts an
      // empty list after IN, and `id NOT IN ()` is true for every row, so an empty ids list
      // deletes every step of the round.
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    // Prepared inside the block because the statement belongs to the connection that
    // performSuspending supplies. The write transaction rolls the delete back if stepping throws.
    androidx.`room`.util.performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Parameter 1 is roundId. The ids fill 2 onwards in list order, so the last id lands at
      // ids.size + 1, which matches the placeholder count plus the leading round parameter.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, roundId)
      _argIndex = 2
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // A DELETE returns no rows, so the Boolean from step is ignored. The finally block closes
      // the statement even when step throws.
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Appends delivery assets to the list stored under each parcel id key in map. The caller
   * pre-fills the keys with empty lists and reads them afterwards. Keys that match no rows keep
   * the empty list they came with.
   */
  public fun loadDeliveryAssets(_connection: SQLiteConnection, map: ArrayMap<String,
      ArrayList<DeliveryAssetEntity>>) {
    // An empty map has nothing to bind, so the method returns at once and leaves the map
    // unchanged.
    if (map.isEmpty()) return
    // Large key sets are fetched in chunks to stay below SQLite's bound variable limit.
    if (map.size > 999) {
      // The true flag marks the values as lists that rows are appended to. Every list loader
      // passes true; loadParcels, which writes whole values with put, passes false.
      recursiveFetchArrayMap(map, true) { map ->
        loadDeliveryAssets(_connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The result columns come back in the order written here. The reads below use the fixed
    // indexes 0 to 4, so reordering this list means changing those indexes too.
    _stringBuilder.append("SELECT `asset_id`,`name`,`price`,`amount`,`parcel_id` FROM `delivery_asset` WHERE `parcel_id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Prepared before the try block, so a failure while binding would leave the statement
    // unclosed. Preparing itself happens before the statement exists.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound from 1 in the map's iteration order. The order does not matter for the
    // result, because rows are matched back by their parcel_id value and not by position. Only the
    // count has to equal the number of placeholders.
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex gives -1 when the result has no column of that name. The early return sits
      // inside try, so the finally block still closes the statement, and every list stays empty.
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "parcel_id")
      if (_stmtIndexMap == -1) {
        return
      }
      // Each step moves to the next matching row, and the loop ends when step returns false. Rows
      // arrive in whatever order SQLite picks, since the query has no ORDER BY.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_stmtIndexMap)
        // Rows are matched to lists by the parcel_id text. A row whose key has no entry is
        // skipped. Several rows with one key all go into that key's list in scan order.
        val _values: ArrayList<DeliveryAssetEntity>? = map[_tmpKey]
        if (_values != null) {
          val _tmpAssetId: String
          _tmpAssetId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(2)
          val _tmpAmount: Int
          // The amount is read as a Long and narrowed with toInt, which keeps the low 32 bits. A
          // stored value outside the Int range would wrap.
          _tmpAmount = _stmt.getLong(3).toInt()
          val _tmpParcelId: String
          _tmpParcelId = _stmt.getText(4)
          // The constructor takes asset id, name, price, amount and parcel id, in the same order
          // as the selected columns.
          _values.add(DeliveryAssetEntity(_tmpAssetId, _tmpName, _tmpPrice, _tmpAmount, _tmpParcelId))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills map, keyed by round step id, with one ParcelWithRelations per key that has a parcel row.
   * Keys with no row keep the value the caller put there. The method reads the parcel rows twice:
   * once to collect parcel ids for the seven child loaders, and once to build each parcel with its
   * filled lists.
   */
  public fun loadParcels(_connection: SQLiteConnection, map: ArrayMap<String,
      ParcelWithRelations?>) {
    if (map.isEmpty()) return
    // The recursive call passes false here, unlike the list loaders. This loader puts whole values
    // into the map it receives instead of appending to lists the caller already holds, so the
    // results written into each chunk have to reach the caller's map.
    if (map.size > 999) {
      recursiveFetchArrayMap(map, false) { map ->
        loadParcels(_connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Positions in this list define every index used below. Index 0 is the parcel id and 6 is
    // round_step_id. Contact takes 26 to 35, location 36 to 44 and source 45 to 53. The three
    // 29-column requires blocks take 65 to 93, 94 to 122 and 123 to 151, and the driver takes 152
    // to 155.
    _stringBuilder.append("SELECT `id`,`round_name`,`delivery_status`,`service_type`,`progress`,`task_id`,`round_step_id`,`client`,`instructions`,`category`,`dimensions`,`notification_sms_enabled`,`notification_email_enabled`,`metadata`,`endpoint`,`contactless_pin`,`recipient_identification_pin`,`payment_type`,`price`,`category_names`,`has_dependency`,`dependency`,`initial_sequence`,`platform`,`sequence`,`by`,`contact_name`,`contact_person`,`contact_phone`,`contact_extraPhones`,`contact_digicode1`,`contact_interphoneCode`,`contact_floor`,`contact_hasElevator`,`contact_hasInterphone`,`contact_digicode2`,`location_address_lines`,`location_street`,`location_number`,`location_address`,`location_city`,`location_zip`,`location_country`,`location_building`,`location_geometry`,`source_address_lines`,`source_street`,`source_number`,`source_address`,`source_city`,`source_zip`,`source_country`,`source_building`,`source_geometry`,`recipient_identification_forced`,`activated`,`time_window_start`,`time_window_stop`,`point`,`point_name`,`point_id`,`start`,`stop`,`estimated_time_window_start`,`estimated_time_window_stop`,`pickup_stop_on_site`,`pickup_failure_photo`,`pickup_failure_delivery_quality_survey`,`pickup_driver_prep_check_list`,`pickup_driver_prep_batch_scan_items`,`pickup_driver_batch_scan_items`,`pickup_driver_prep_scan`,`pickup_driver_scan`,`pickup_driver_signature`,`pickup_driver_signature_and_comment`,`pickup_driver_signature_and_item_concerns`,`pickup_driver_contactless`,`pickup_driver_contactless_method`,`pickup_driver_recipient_identification`,`pickup_driver_recipient_identification_method`,`pickup_driver_delivery_quality_survey`,`pickup_driver_comment`,`pickup_driver_photo`,`pickup_drop_off_on_site`,`pickup_drop_off_prep_check_list`,`pickup_drop_off_prep_scan`,`pickup_drop_off_scan`,`pickup_drop_off_signature`,`pickup_drop_off_signature_and_comment`,`pickup_drop_off_signature_and_item_concerns`,`pickup_drop_off_contactless`,`pickup_drop_off_comment`,`pickup_drop_off_photo`,`pickup_dispatcher_scan`,`delivery_stop_on_site`,`delivery_failure_photo`,`delivery_failure_delivery_quality_survey`,`delivery_driver_prep_check_list`,`delivery_driver_prep_batch_scan_items`,`delivery_driver_batch_scan_items`,`delivery_driver_prep_scan`,`delivery_driver_scan`,`delivery_driver_signature`,`delivery_driver_signature_and_comment`,`delivery_driver_signature_and_item_concerns`,`delivery_driver_contactless`,`delivery_driver_contactless_method`,`delivery_driver_recipient_identification`,`delivery_driver_recipient_identification_method`,`delivery_driver_delivery_quality_survey`,`delivery_driver_comment`,`delivery_driver_photo`,`delivery_drop_off_on_site`,`delivery_drop_off_prep_check_list`,`delivery_drop_off_prep_scan`,`delivery_drop_off_scan`,`delivery_drop_off_signature`,`delivery_drop_off_signature_and_comment`,`delivery_drop_off_signature_and_item_concerns`,`delivery_drop_off_contactless`,`delivery_drop_off_comment`,`delivery_drop_off_photo`,`delivery_dispatcher_scan`,`service_stop_on_site`,`service_failure_photo`,`service_failure_delivery_quality_survey`,`service_driver_prep_check_list`,`service_driver_prep_batch_scan_items`,`service_driver_batch_scan_items`,`service_driver_prep_scan`,`service_driver_scan`,`service_driver_signature`,`service_driver_signature_and_comment`,`service_driver_signature_and_item_concerns`,`service_driver_contactless`,`service_driver_contactless_method`,`service_driver_recipient_identification`,`service_driver_recipient_identification_method`,`service_driver_delivery_quality_survey`,`service_driver_comment`,`service_driver_photo`,`service_drop_off_on_site`,`service_drop_off_prep_check_list`,`service_drop_off_prep_scan`,`service_drop_off_scan`,`service_drop_off_signature`,`service_drop_off_signature_and_comment`,`service_drop_off_signature_and_item_concerns`,`service_drop_off_contactless`,`service_drop_off_comment`,`service_drop_off_photo`,`service_dispatcher_scan`,`driver_id`,`driver_lastName`,`driver_firstName`,`driver_picture` FROM `parcel` WHERE `round_step_id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is looked up by name rather than taken as index 6. With the column missing,
      // the method returns through the finally block, and the map keeps its incoming values.
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "round_step_id")
      if (_stmtIndexMap == -1) {
        return
      }
      // One map per child table, each keyed by parcel id. The loaders append into these lists, and
      // the second pass hands the same list objects to ParcelWithRelations.
      val _collection: ArrayMap<String, ArrayList<ParcelItemWithRelations>> = ArrayMap()
      val _collection_1: ArrayMap<String, ArrayList<ParcelServiceEntity>> = ArrayMap()
      val _collection_2: ArrayMap<String, ArrayList<SentNotificationEntity>> = ArrayMap()
      val _collection_3: ArrayMap<String, ArrayList<ProductEntity>> = ArrayMap()
      val _collection_4: ArrayMap<String, ArrayList<ReturnedProductEntity>> = ArrayMap()
      val _collection_5: ArrayMap<String, ArrayList<DeliveryAssetEntity>> = ArrayMap()
      val _collection_6: ArrayMap<String, ArrayList<ReturnAssetEntity>> = ArrayMap()
      // First pass collects the parcel ids so each child relation is loaded once.
      while (_stmt.step()) {
        // Every child map is keyed by parcel id (column 0), not by round step id. The containsKey
        // guard keeps the first list when the scan returns the same parcel id twice, so children
        // are never split across lists.
        val _tmpKey: String = _stmt.getText(0)
        if (!_collection.containsKey(_tmpKey)) {
          _collection.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: String = _stmt.getText(0)
        if (!_collection_1.containsKey(_tmpKey_1)) {
          _collection_1.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: String = _stmt.getText(0)
        if (!_collection_2.containsKey(_tmpKey_2)) {
          _collection_2.put(_tmpKey_2, ArrayList())
        }
        val _tmpKey_3: String = _stmt.getText(0)
        if (!_collection_3.containsKey(_tmpKey_3)) {
          _collection_3.put(_tmpKey_3, ArrayList())
        }
        val _tmpKey_4: String = _stmt.getText(0)
        if (!_collection_4.containsKey(_tmpKey_4)) {
          _collection_4.put(_tmpKey_4, ArrayList())
        }
        val _tmpKey_5: String = _stmt.getText(0)
        if (!_collection_5.containsKey(_tmpKey_5)) {
          _collection_5.put(_tmpKey_5, ArrayList())
        }
        val _tmpKey_6: String = _stmt.getText(0)
        if (!_collection_6.containsKey(_tmpKey_6)) {
          _collection_6.put(_tmpKey_6, ArrayList())
        }
      }
      // reset rewinds the statement to run again. SQLite keeps bound values across a reset, so the
      // second pass sees the same round step ids without binding them again.
      _stmt.reset()
      // The children are loaded between the two passes, while no parcel row is being read. Each
      // loader fills lists keyed by parcel id. loadParcelItems also pulls in item logs, so by the
      // second pass every list a parcel needs is complete.
      loadParcelItems(_connection, _collection)
      loadParcelServices(_connection, _collection_1)
      loadSentNotifications(_connection, _collection_2)
      loadProducts(_connection, _collection_3)
      loadReturnedProducts(_connection, _collection_4)
      loadDeliveryAssets(_connection, _collection_5)
      loadReturnAssets(_connection, _collection_6)
      // The second pass builds one parcel per row whose round_step_id is present in map. Each step
      // reads the row's columns by the fixed indexes listed in the query.
      while (_stmt.step()) {
        // round_step_id may be NULL in the table. A row with NULL there cannot be matched to any
        // key, and the next check skips it.
        val _tmpKey_7: String?
        if (_stmt.isNull(_stmtIndexMap)) {
          _tmpKey_7 = null
        } else {
          _tmpKey_7 = _stmt.getText(_stmtIndexMap)
        }
        if (_tmpKey_7 != null) {
          // The IN filter should already limit rows to the map's keys. The check also guards
          // against a key that appears in the result but not in this map.
          if (map.containsKey(_tmpKey_7)) {
            val _tmpParcel: ParcelEntity
            val _tmpId: String
            _tmpId = _stmt.getText(0)
            val _tmpRoundName: String?
            if (_stmt.isNull(1)) {
              _tmpRoundName = null
            } else {
              _tmpRoundName = _stmt.getText(1)
            }
            val _tmpDeliveryStatus: DeliveryStatus
            // The delivery status text is passed to parseDeliveryStatus without a null check, and
            // the result is held as a non-null DeliveryStatus. Progress at 4 is handled the same
            // way.
            _tmpDeliveryStatus = FenratroTypeConverters.parseDeliveryStatus(_stmt.getText(2))
            val _tmpServiceType: ServiceType?
            _tmpServiceType = FenratroTypeConverters.parseServiceType(_stmt.getText(3))
            val _tmpProgress: ParcelProgress
            _tmpProgress = FenratroTypeConverters.parseParcelProgress(_stmt.getText(4))
            val _tmpTaskId: String?
            _tmpTaskId = _stmt.getText(5)
            val _tmpRoundStepId: String?
            if (_stmt.isNull(6)) {
              _tmpRoundStepId = null
            } else {
              _tmpRoundStepId = _stmt.getText(6)
            }
            val _tmpClient: String?
            _tmpClient = _stmt.getText(7)
            val _tmpInstructions: String?
            if (_stmt.isNull(8)) {
              _tmpInstructions = null
            } else {
              _tmpInstructions = _stmt.getText(8)
            }
            val _tmpCategory: String?
            if (_stmt.isNull(9)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _stmt.getText(9)
            }
            val _tmpDimensions: Map<String, Double>?
            val _tmp_1: String?
            if (_stmt.isNull(10)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(10)
            }
            // A NULL dimensions column is passed to parseDoubleMap as null, so the converter
            // decides what an absent map becomes. Category names at 661 skip the converter
            // instead.
            _tmpDimensions = FenratroTypeConverters.parseDoubleMap(_tmp_1)
            val _tmpNotificationSmsEnabled: Boolean
            val _tmp_2: Int
            // SQLite has no Boolean type. The flag is read as a Long, narrowed, and compared with
            // 0, so any non-zero value means true. Email at 612 follows the same rule.
            _tmp_2 = _stmt.getLong(11).toInt()
            _tmpNotificationSmsEnabled = _tmp_2 != 0
            val _tmpNotificationEmailEnabled: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(12).toInt()
            _tmpNotificationEmailEnabled = _tmp_3 != 0
            val _tmpMetadata: Map<String, Any?>?
            val _tmp_4: String?
            if (_stmt.isNull(13)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(13)
            }
            _tmpMetadata = FenratroTypeConverters.parseObjectMap(_tmp_4)
            val _tmpEndpoint: String?
            if (_stmt.isNull(14)) {
              _tmpEndpoint = null
            } else {
              _tmpEndpoint = _stmt.getText(14)
            }
            val _tmpContactlessPin: String?
            if (_stmt.isNull(15)) {
              _tmpContactlessPin = null
            } else {
              _tmpContactlessPin = _stmt.getText(15)
            }
            val _tmpRecipientIdentificationPin: String?
            if (_stmt.isNull(16)) {
              _tmpRecipientIdentificationPin = null
            } else {
              _tmpRecipientIdentificationPin = _stmt.getText(16)
            }
            val _tmpPaymentType: PaymentType?
            val _tmp_5: String?
            if (_stmt.isNull(17)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(17)
            }
            _tmpPaymentType = FenratroTypeConverters.parsePaymentType(_tmp_5)
            val _tmpPrice: Double?
            if (_stmt.isNull(18)) {
              _tmpPrice = null
            } else {
              _tmpPrice = _stmt.getDouble(18)
            }
            val _tmpCategoryNames: List<String>?
            val _tmp_6: String?
            if (_stmt.isNull(19)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(19)
            }
            // let calls splitToList only for non-null text. A NULL category_names column therefore
            // stays null rather than becoming a list.
            _tmpCategoryNames = _tmp_6?.let { FenratroTypeConverters.splitToList(it) }
            val _tmpHasDependency: String?
            if (_stmt.isNull(20)) {
              _tmpHasDependency = null
            } else {
              _tmpHasDependency = _stmt.getText(20)
            }
            val _tmpDependency: String?
            if (_stmt.isNull(21)) {
              _tmpDependency = null
            } else {
              _tmpDependency = _stmt.getText(21)
            }
            val _tmpInitialSequence: Int?
            if (_stmt.isNull(22)) {
              _tmpInitialSequence = null
            } else {
              _tmpInitialSequence = _stmt.getLong(22).toInt()
            }
            val _tmpPlatform: String
            // platform is read with getText without a null check and is held as a non-null String.
            _tmpPlatform = _stmt.getText(23)
            val _tmpSequence: Int?
            if (_stmt.isNull(24)) {
              _tmpSequence = null
            } else {
              _tmpSequence = _stmt.getLong(24).toInt()
            }
            val _tmpBy: String?
            if (_stmt.isNull(25)) {
              _tmpBy = null
            } else {
              _tmpBy = _stmt.getText(25)
            }
            // The contact is null only when all ten of its columns, 26 to 35, are NULL. For
            // example, a row with only contact_floor (32) set to 2.0 yields a contact whose name,
            // person and phone are null, holding a BuildingInfo with floor 2.0.
            val _tmpContact: ContactEntity?
            val _tmp_7: Boolean
            _tmp_7 = _stmt.isNull(26)
            val _tmp_8: Boolean
            _tmp_8 = _stmt.isNull(27)
            val _tmp_9: Boolean
            _tmp_9 = _stmt.isNull(28)
            val _tmp_10: Boolean
            _tmp_10 = _stmt.isNull(29)
            val _tmp_11: Boolean
            _tmp_11 = _stmt.isNull(30)
            val _tmp_12: Boolean
            _tmp_12 = _stmt.isNull(31)
            val _tmp_13: Boolean
            _tmp_13 = _stmt.isNull(32)
            val _tmp_14: Boolean
            _tmp_14 = _stmt.isNull(33)
            val _tmp_15: Boolean
            _tmp_15 = _stmt.isNull(34)
            val _tmp_16: Boolean
            _tmp_16 = _stmt.isNull(35)
            if (_tmp_7 && _tmp_8 && _tmp_9 && _tmp_10 && _tmp_11 && _tmp_12 && _tmp_13 && _tmp_14 && _tmp_15 && _tmp_16) {
              _tmpContact = null
            } else {
              val _tmpName: String?
              if (_stmt.isNull(26)) {
                _tmpName = null
              } else {
                _tmpName = _stmt.getText(26)
              }
              val _tmpPerson: String?
              if (_stmt.isNull(27)) {
                _tmpPerson = null
              } else {
                _tmpPerson = _stmt.getText(27)
              }
              val _tmpPhone: String?
              if (_stmt.isNull(28)) {
                _tmpPhone = null
              } else {
                _tmpPhone = _stmt.getText(28)
              }
              val _tmpExtraPhones: List<String>?
              val _tmp_17: String?
              if (_stmt.isNull(29)) {
                _tmp_17 = null
              } else {
                _tmp_17 = _stmt.getText(29)
              }
              _tmpExtraPhones = _tmp_17?.let { FenratroTypeConverters.splitToList(it) }
              // Building info is a nested block over columns 30 to 35. It is null when all six are
              // NULL, even if the contact's name or phones are present.
              val _tmpBuildingInfo: BuildingInfo?
              val _tmp_18: Boolean
              _tmp_18 = _stmt.isNull(30)
              val _tmp_19: Boolean
              _tmp_19 = _stmt.isNull(31)
              val _tmp_20: Boolean
              _tmp_20 = _stmt.isNull(32)
              val _tmp_21: Boolean
              _tmp_21 = _stmt.isNull(33)
              val _tmp_22: Boolean
              _tmp_22 = _stmt.isNull(34)
              val _tmp_23: Boolean
              _tmp_23 = _stmt.isNull(35)
              if (_tmp_18 && _tmp_19 && _tmp_20 && _tmp_21 && _tmp_22 && _tmp_23) {
                _tmpBuildingInfo = null
              } else {
                val _tmpDigicode1: String?
                if (_stmt.isNull(30)) {
                  _tmpDigicode1 = null
                } else {
                  _tmpDigicode1 = _stmt.getText(30)
                }
                val _tmpInterphoneCode: String?
                if (_stmt.isNull(31)) {
                  _tmpInterphoneCode = null
                } else {
                  _tmpInterphoneCode = _stmt.getText(31)
                }
                val _tmpFloor: Double?
                if (_stmt.isNull(32)) {
                  _tmpFloor = null
                } else {
                  _tmpFloor = _stmt.getDouble(32)
                }
                val _tmpHasElevator: Boolean?
                val _tmp_24: Int?
                if (_stmt.isNull(33)) {
                  _tmp_24 = null
                } else {
                  _tmp_24 = _stmt.getLong(33).toInt()
                }
                // This gives a three-state Boolean: NULL reads as null, 0 as false, and any other
                // value as true. hasInterphone at 797 uses the same conversion.
                _tmpHasElevator = _tmp_24?.let { _tmp: Int ->
                  val _tmp_1_1: Boolean
                  _tmp_1_1 = _tmp != 0
                  _tmp_1_1
                }
                val _tmpHasInterphone: Boolean?
                val _tmp_25: Int?
                if (_stmt.isNull(34)) {
                  _tmp_25 = null
                } else {
                  _tmp_25 = _stmt.getLong(34).toInt()
                }
                _tmpHasInterphone = _tmp_25?.let { _tmp_1: Int ->
                  val _tmp_3_1: Boolean
                  _tmp_3_1 = _tmp_1 != 0
                  _tmp_3_1
                }
                val _tmpDigicode2: String?
                if (_stmt.isNull(35)) {
                  _tmpDigicode2 = null
                } else {
                  _tmpDigicode2 = _stmt.getText(35)
                }
                // The constructor order differs from the column order. Floor (32), hasElevator
                // (33) and hasInterphone (34) come first, then digicode1 (30), interphoneCode (31)
                // and digicode2 (35).
                _tmpBuildingInfo = BuildingInfo(_tmpFloor, _tmpHasElevator, _tmpHasInterphone,
                    _tmpDigicode1, _tmpInterphoneCode, _tmpDigicode2)
              }
              // ContactEntity takes name, person, building info, phone and extra phones, so
              // building info sits between values read from 27 and 28.
              _tmpContact = ContactEntity(_tmpName, _tmpPerson, _tmpBuildingInfo, _tmpPhone,
                  _tmpExtraPhones)
            }
            // The location is always built, never null, unlike source and contact. Only its
            // geometry part can be null.
            val _tmpLocation: LocationEntity
            val _tmpAddressLines: List<String>
            val _tmp_26: String
            _tmp_26 = _stmt.getText(36)
            // Address lines are read without a null check and always passed to splitToList, so the
            // location always gets a non-null list.
            _tmpAddressLines = FenratroTypeConverters.splitToList(_tmp_26)
            val _tmpStreet: String?
            if (_stmt.isNull(37)) {
              _tmpStreet = null
            } else {
              _tmpStreet = _stmt.getText(37)
            }
            val _tmpNumber: String?
            if (_stmt.isNull(38)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _stmt.getText(38)
            }
            val _tmpAddress: String?
            if (_stmt.isNull(39)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _stmt.getText(39)
            }
            val _tmpCity: String?
            if (_stmt.isNull(40)) {
              _tmpCity = null
            } else {
              _tmpCity = _stmt.getText(40)
            }
            val _tmpZip: String?
            if (_stmt.isNull(41)) {
              _tmpZip = null
            } else {
              _tmpZip = _stmt.getText(41)
            }
            val _tmpCountry: String?
            if (_stmt.isNull(42)) {
              _tmpCountry = null
            } else {
              _tmpCountry = _stmt.getText(42)
            }
            val _tmpBuilding: String?
            if (_stmt.isNull(43)) {
              _tmpBuilding = null
            } else {
              _tmpBuilding = _stmt.getText(43)
            }
            // Geometry depends on column 44 alone. NULL gives a null LocationCoordinates.
            // Otherwise the text goes through parseDoubleList, and the result is wrapped even if
            // the converter returns null.
            val _tmpGeometry: LocationCoordinates?
            val _tmp_27: Boolean
            _tmp_27 = _stmt.isNull(44)
            if (_tmp_27) {
              _tmpGeometry = null
            } else {
              val _tmpCoordinates: List<Double>?
              val _tmp_28: String?
              if (_stmt.isNull(44)) {
                _tmp_28 = null
              } else {
                _tmp_28 = _stmt.getText(44)
              }
              _tmpCoordinates = _tmp_28?.let { FenratroTypeConverters.parseDoubleList(it) }
              _tmpGeometry = LocationCoordinates(_tmpCoordinates)
            }
            _tmpLocation = LocationEntity(_tmpAddressLines, _tmpStreet, _tmpNumber, _tmpAddress,
                _tmpCity, _tmpZip, _tmpCountry, _tmpBuilding, _tmpGeometry)
            // Source is null only when all nine columns, 45 to 53, are NULL. One non-null column,
            // such as a source city, is enough to build a LocationEntity.
            val _tmpSource: LocationEntity?
            val _tmp_29: Boolean
            _tmp_29 = _stmt.isNull(45)
            val _tmp_30: Boolean
            _tmp_30 = _stmt.isNull(46)
            val _tmp_31: Boolean
            _tmp_31 = _stmt.isNull(47)
            val _tmp_32: Boolean
            _tmp_32 = _stmt.isNull(48)
            val _tmp_33: Boolean
            _tmp_33 = _stmt.isNull(49)
            val _tmp_34: Boolean
            _tmp_34 = _stmt.isNull(50)
            val _tmp_35: Boolean
            _tmp_35 = _stmt.isNull(51)
            val _tmp_36: Boolean
            _tmp_36 = _stmt.isNull(52)
            val _tmp_37: Boolean
            _tmp_37 = _stmt.isNull(53)
            if (_tmp_29 && _tmp_30 && _tmp_31 && _tmp_32 && _tmp_33 && _tmp_34 && _tmp_35 && _tmp_36 && _tmp_37) {
              _tmpSource = null
            } else {
              val _tmpAddressLines_1: List<String>
              val _tmp_38: String
              _tmp_38 = _stmt.getText(45)
              _tmpAddressLines_1 = FenratroTypeConverters.splitToList(_tmp_38)
              val _tmpStreet_1: String?
              if (_stmt.isNull(46)) {
                _tmpStreet_1 = null
              } else {
                _tmpStreet_1 = _stmt.getText(46)
              }
              val _tmpNumber_1: String?
              if (_stmt.isNull(47)) {
                _tmpNumber_1 = null
              } else {
                _tmpNumber_1 = _stmt.getText(47)
              }
              val _tmpAddress_1: String?
              if (_stmt.isNull(48)) {
                _tmpAddress_1 = null
              } else {
                _tmpAddress_1 = _stmt.getText(48)
              }
              val _tmpCity_1: String?
              if (_stmt.isNull(49)) {
                _tmpCity_1 = null
              } else {
                _tmpCity_1 = _stmt.getText(49)
              }
              val _tmpZip_1: String?
              if (_stmt.isNull(50)) {
                _tmpZip_1 = null
              } else {
                _tmpZip_1 = _stmt.getText(50)
              }
              val _tmpCountry_1: String?
              if (_stmt.isNull(51)) {
                _tmpCountry_1 = null
              } else {
                _tmpCountry_1 = _stmt.getText(51)
              }
              val _tmpBuilding_1: String?
              if (_stmt.isNull(52)) {
                _tmpBuilding_1 = null
              } else {
                _tmpBuilding_1 = _stmt.getText(52)
              }
              val _tmpGeometry_1: LocationCoordinates?
              val _tmp_39: Boolean
              _tmp_39 = _stmt.isNull(53)
              if (_tmp_39) {
                _tmpGeometry_1 = null
              } else {
                val _tmpCoordinates_1: List<Double>?
                val _tmp_40: String?
                if (_stmt.isNull(53)) {
                  _tmp_40 = null
                } else {
                  _tmp_40 = _stmt.getText(53)
                }
                _tmpCoordinates_1 = _tmp_40?.let { FenratroTypeConverters.parseDoubleList(it) }
                _tmpGeometry_1 = LocationCoordinates(_tmpCoordinates_1)
              }
              _tmpSource = LocationEntity(_tmpAddressLines_1, _tmpStreet_1, _tmpNumber_1,
                  _tmpAddress_1, _tmpCity_1, _tmpZip_1, _tmpCountry_1, _tmpBuilding_1, _tmpGeometry_1)
            }
            // The recipient identification result depends on column 54 alone. NULL gives null; any
            // value becomes a RecipientIdentificationResultEntity whose single flag is that value
            // compared with 0.
            val _tmpRecipientIdentification: RecipientIdentificationResultEntity?
            val _tmp_41: Boolean
            _tmp_41 = _stmt.isNull(54)
            if (_tmp_41) {
              _tmpRecipientIdentification = null
            } else {
              val _tmpForced: Boolean
              val _tmp_42: Int
              _tmp_42 = _stmt.getLong(54).toInt()
              _tmpForced = _tmp_42 != 0
              _tmpRecipientIdentification = RecipientIdentificationResultEntity(_tmpForced)
            }
            // Column 55 is read as a non-null 0 or 1 flag, with no null check. It becomes the
            // first CollectEntity argument.
            val _tmpRecipientIdentificationForced: Boolean
            val _tmp_43: Int
            _tmp_43 = _stmt.getLong(55).toInt()
            _tmpRecipientIdentificationForced = _tmp_43 != 0
            val _tmpStart: OffsetDateTime?
            val _tmp_44: String?
            if (_stmt.isNull(56)) {
              _tmp_44 = null
            } else {
              _tmp_44 = _stmt.getText(56)
            }
            _tmpStart = FenratroTypeConverters.parseOffsetDateTime(_tmp_44)
            val _tmpStop: OffsetDateTime?
            val _tmp_45: String?
            if (_stmt.isNull(57)) {
              _tmp_45 = null
            } else {
              _tmp_45 = _stmt.getText(57)
            }
            _tmpStop = FenratroTypeConverters.parseOffsetDateTime(_tmp_45)
            val _tmpPoint: String?
            if (_stmt.isNull(58)) {
              _tmpPoint = null
            } else {
              _tmpPoint = _stmt.getText(58)
            }
            val _tmpName_1: String?
            if (_stmt.isNull(59)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _stmt.getText(59)
            }
            val _tmpId_1: String?
            if (_stmt.isNull(60)) {
              _tmpId_1 = null
            } else {
              _tmpId_1 = _stmt.getText(60)
            }
            // The collect block is always built, even when every value in it is null. Its fields
            // come from columns 55 to 60 in the order the constructor lists them.
            val _tmpCollect: CollectEntity =
                CollectEntity(_tmpRecipientIdentificationForced, _tmpStart, _tmpStop, _tmpPoint,
                _tmpName_1, _tmpId_1)
            // The time window is null only when columns 61 and 62 are both NULL. If just one is
            // set, for example 61 set and 62 NULL, the window is built with a null stop.
            val _tmpTimeWindow: TimeWindow?
            val _tmp_46: Boolean
            _tmp_46 = _stmt.isNull(61)
            val _tmp_47: Boolean
            _tmp_47 = _stmt.isNull(62)
            if (_tmp_46 && _tmp_47) {
              _tmpTimeWindow = null
            } else {
              val _tmpStart_1: OffsetDateTime?
              val _tmp_48: String?
              if (_stmt.isNull(61)) {
                _tmp_48 = null
              } else {
                _tmp_48 = _stmt.getText(61)
              }
              _tmpStart_1 = FenratroTypeConverters.parseOffsetDateTime(_tmp_48)
              val _tmpStop_1: OffsetDateTime?
              val _tmp_49: String?
              if (_stmt.isNull(62)) {
                _tmp_49 = null
              } else {
                _tmp_49 = _stmt.getText(62)
              }
              _tmpStop_1 = FenratroTypeConverters.parseOffsetDateTime(_tmp_49)
              _tmpTimeWindow = TimeWindow(_tmpStart_1, _tmpStop_1)
            }
            // The estimated window follows the same rule over columns 63 and 64. It is null only
            // when both columns are NULL.
            val _tmpEstimatedTimeWindow: TimeWindow?
            val _tmp_50: Boolean
            _tmp_50 = _stmt.isNull(63)
            val _tmp_51: Boolean
            _tmp_51 = _stmt.isNull(64)
            if (_tmp_50 && _tmp_51) {
              _tmpEstimatedTimeWindow = null
            } else {
              val _tmpStart_2: OffsetDateTime?
              val _tmp_52: String?
              if (_stmt.isNull(63)) {
                _tmp_52 = null
              } else {
                _tmp_52 = _stmt.getText(63)
              }
              _tmpStart_2 = FenratroTypeConverters.parseOffsetDateTime(_tmp_52)
              val _tmpStop_2: OffsetDateTime?
              val _tmp_53: String?
              if (_stmt.isNull(64)) {
                _tmp_53 = null
              } else {
                _tmp_53 = _stmt.getText(64)
              }
              _tmpStop_2 = FenratroTypeConverters.parseOffsetDateTime(_tmp_53)
              _tmpEstimatedTimeWindow = TimeWindow(_tmpStart_2, _tmpStop_2)
            }
            // The requires value covers all 87 columns, 65 to 151. It is null only when every one
            // of them is NULL. Otherwise the three parts, pickup, delivery and service, are each
            // decided separately below.
            val _tmpRequires: ParcelRequiresEntity?
            val _tmp_54: Boolean
            _tmp_54 = _stmt.isNull(65)
            val _tmp_55: Boolean
            _tmp_55 = _stmt.isNull(66)
            val _tmp_56: Boolean
            _tmp_56 = _stmt.isNull(67)
            val _tmp_57: Boolean
            _tmp_57 = _stmt.isNull(68)
            val _tmp_58: Boolean
            _tmp_58 = _stmt.isNull(69)
            val _tmp_59: Boolean
            _tmp_59 = _stmt.isNull(70)
            val _tmp_60: Boolean
            _tmp_60 = _stmt.isNull(71)
            val _tmp_61: Boolean
            _tmp_61 = _stmt.isNull(72)
            val _tmp_62: Boolean
            _tmp_62 = _stmt.isNull(73)
            val _tmp_63: Boolean
            _tmp_63 = _stmt.isNull(74)
            val _tmp_64: Boolean
            _tmp_64 = _stmt.isNull(75)
            val _tmp_65: Boolean
            _tmp_65 = _stmt.isNull(76)
            val _tmp_66: Boolean
            _tmp_66 = _stmt.isNull(77)
            val _tmp_67: Boolean
            _tmp_67 = _stmt.isNull(78)
            val _tmp_68: Boolean
            _tmp_68 = _stmt.isNull(79)
            val _tmp_69: Boolean
            _tmp_69 = _stmt.isNull(80)
            val _tmp_70: Boolean
            _tmp_70 = _stmt.isNull(81)
            val _tmp_71: Boolean
            _tmp_71 = _stmt.isNull(82)
            val _tmp_72: Boolean
            _tmp_72 = _stmt.isNull(83)
            val _tmp_73: Boolean
            _tmp_73 = _stmt.isNull(84)
            val _tmp_74: Boolean
            _tmp_74 = _stmt.isNull(85)
            val _tmp_75: Boolean
            _tmp_75 = _stmt.isNull(86)
            val _tmp_76: Boolean
            _tmp_76 = _stmt.isNull(87)
            val _tmp_77: Boolean
            _tmp_77 = _stmt.isNull(88)
            val _tmp_78: Boolean
            _tmp_78 = _stmt.isNull(89)
            val _tmp_79: Boolean
            _tmp_79 = _stmt.isNull(90)
            val _tmp_80: Boolean
            _tmp_80 = _stmt.isNull(91)
            val _tmp_81: Boolean
            _tmp_81 = _stmt.isNull(92)
            val _tmp_82: Boolean
            _tmp_82 = _stmt.isNull(93)
            val _tmp_83: Boolean
            _tmp_83 = _stmt.isNull(94)
            val _tmp_84: Boolean
            _tmp_84 = _stmt.isNull(95)
            val _tmp_85: Boolean
            _tmp_85 = _stmt.isNull(96)
            val _tmp_86: Boolean
            _tmp_86 = _stmt.isNull(97)
            val _tmp_87: Boolean
            _tmp_87 = _stmt.isNull(98)
            val _tmp_88: Boolean
            _tmp_88 = _stmt.isNull(99)
            val _tmp_89: Boolean
            _tmp_89 = _stmt.isNull(100)
            val _tmp_90: Boolean
            _tmp_90 = _stmt.isNull(101)
            val _tmp_91: Boolean
            _tmp_91 = _stmt.isNull(102)
            val _tmp_92: Boolean
            _tmp_92 = _stmt.isNull(103)
            val _tmp_93: Boolean
            _tmp_93 = _stmt.isNull(104)
            val _tmp_94: Boolean
            _tmp_94 = _stmt.isNull(105)
            val _tmp_95: Boolean
            _tmp_95 = _stmt.isNull(106)
            val _tmp_96: Boolean
            _tmp_96 = _stmt.isNull(107)
            val _tmp_97: Boolean
            _tmp_97 = _stmt.isNull(108)
            val _tmp_98: Boolean
            _tmp_98 = _stmt.isNull(109)
            val _tmp_99: Boolean
            _tmp_99 = _stmt.isNull(110)
            val _tmp_100: Boolean
            _tmp_100 = _stmt.isNull(111)
            val _tmp_101: Boolean
            _tmp_101 = _stmt.isNull(112)
            val _tmp_102: Boolean
            _tmp_102 = _stmt.isNull(113)
            val _tmp_103: Boolean
            _tmp_103 = _stmt.isNull(114)
            val _tmp_104: Boolean
            _tmp_104 = _stmt.isNull(115)
            val _tmp_105: Boolean
            _tmp_105 = _stmt.isNull(116)
            val _tmp_106: Boolean
            _tmp_106 = _stmt.isNull(117)
            val _tmp_107: Boolean
            _tmp_107 = _stmt.isNull(118)
            val _tmp_108: Boolean
            _tmp_108 = _stmt.isNull(119)
            val _tmp_109: Boolean
            _tmp_109 = _stmt.isNull(120)
            val _tmp_110: Boolean
            _tmp_110 = _stmt.isNull(121)
            val _tmp_111: Boolean
            _tmp_111 = _stmt.isNull(122)
            val _tmp_112: Boolean
            _tmp_112 = _stmt.isNull(123)
            val _tmp_113: Boolean
            _tmp_113 = _stmt.isNull(124)
            val _tmp_114: Boolean
            _tmp_114 = _stmt.isNull(125)
            val _tmp_115: Boolean
            _tmp_115 = _stmt.isNull(126)
            val _tmp_116: Boolean
            _tmp_116 = _stmt.isNull(127)
            val _tmp_117: Boolean
            _tmp_117 = _stmt.isNull(128)
            val _tmp_118: Boolean
            _tmp_118 = _stmt.isNull(129)
            val _tmp_119: Boolean
            _tmp_119 = _stmt.isNull(130)
            val _tmp_120: Boolean
            _tmp_120 = _stmt.isNull(131)
            val _tmp_121: Boolean
            _tmp_121 = _stmt.isNull(132)
            val _tmp_122: Boolean
            _tmp_122 = _stmt.isNull(133)
            val _tmp_123: Boolean
            _tmp_123 = _stmt.isNull(134)
            val _tmp_124: Boolean
            _tmp_124 = _stmt.isNull(135)
            val _tmp_125: Boolean
            _tmp_125 = _stmt.isNull(136)
            val _tmp_126: Boolean
            _tmp_126 = _stmt.isNull(137)
            val _tmp_127: Boolean
            _tmp_127 = _stmt.isNull(138)
            val _tmp_128: Boolean
            _tmp_128 = _stmt.isNull(139)
            val _tmp_129: Boolean
            _tmp_129 = _stmt.isNull(140)
            val _tmp_130: Boolean
            _tmp_130 = _stmt.isNull(141)
            val _tmp_131: Boolean
            _tmp_131 = _stmt.isNull(142)
            val _tmp_132: Boolean
            _tmp_132 = _stmt.isNull(143)
            val _tmp_133: Boolean
            _tmp_133 = _stmt.isNull(144)
            val _tmp_134: Boolean
            _tmp_134 = _stmt.isNull(145)
            val _tmp_135: Boolean
            _tmp_135 = _stmt.isNull(146)
            val _tmp_136: Boolean
            _tmp_136 = _stmt.isNull(147)
            val _tmp_137: Boolean
            _tmp_137 = _stmt.isNull(148)
            val _tmp_138: Boolean
            _tmp_138 = _stmt.isNull(149)
            val _tmp_139: Boolean
            _tmp_139 = _stmt.isNull(150)
            val _tmp_140: Boolean
            _tmp_140 = _stmt.isNull(151)
            // This single test needs all 87 isNull results, so no column is read as a value until
            // at least one column of the block is known to be non-NULL.
            if (_tmp_54 && _tmp_55 && _tmp_56 && _tmp_57 && _tmp_58 && _tmp_59 && _tmp_60 && _tmp_61 && _tmp_62 && _tmp_63 && _tmp_64 && _tmp_65 && _tmp_66 && _tmp_67 && _tmp_68 && _tmp_69 && _tmp_70 && _tmp_71 && _tmp_72 && _tmp_73 && _tmp_74 && _tmp_75 && _tmp_76 && _tmp_77 && _tmp_78 && _tmp_79 && _tmp_80 && _tmp_81 && _tmp_82 && _tmp_83 && _tmp_84 && _tmp_85 && _tmp_86 && _tmp_87 && _tmp_88 && _tmp_89 && _tmp_90 && _tmp_91 && _tmp_92 && _tmp_93 && _tmp_94 && _tmp_95 && _tmp_96 && _tmp_97 && _tmp_98 && _tmp_99 && _tmp_100 && _tmp_101 && _tmp_102 && _tmp_103 && _tmp_104 && _tmp_105 && _tmp_106 && _tmp_107 && _tmp_108 && _tmp_109 && _tmp_110 && _tmp_111 && _tmp_112 && _tmp_113 && _tmp_114 && _tmp_115 && _tmp_116 && _tmp_117 && _tmp_118 && _tmp_119 && _tmp_120 && _tmp_121 && _tmp_122 && _tmp_123 && _tmp_124 && _tmp_125 && _tmp_126 && _tmp_127 && _tmp_128 && _tmp_129 && _tmp_130 && _tmp_131 && _tmp_132 && _tmp_133 && _tmp_134 && _tmp_135 && _tmp_136 && _tmp_137 && _tmp_138 && _tmp_139 && _tmp_140) {
              _tmpRequires = null
            } else {
              // Pickup covers columns 65 to 93 in the same field order as round_step columns 16 to
              // 44, offset by 49. For example, the contactless method stored at 28 there is read
              // at 77 here.
              val _tmpPickup: RoundStepRequiresEntity?
              val _tmp_141: Boolean
              _tmp_141 = _stmt.isNull(65)
              val _tmp_142: Boolean
              _tmp_142 = _stmt.isNull(66)
              val _tmp_143: Boolean
              _tmp_143 = _stmt.isNull(67)
              val _tmp_144: Boolean
              _tmp_144 = _stmt.isNull(68)
              val _tmp_145: Boolean
              _tmp_145 = _stmt.isNull(69)
              val _tmp_146: Boolean
              _tmp_146 = _stmt.isNull(70)
              val _tmp_147: Boolean
              _tmp_147 = _stmt.isNull(71)
              val _tmp_148: Boolean
              _tmp_148 = _stmt.isNull(72)
              val _tmp_149: Boolean
              _tmp_149 = _stmt.isNull(73)
              val _tmp_150: Boolean
              _tmp_150 = _stmt.isNull(74)
              val _tmp_151: Boolean
              _tmp_151 = _stmt.isNull(75)
              val _tmp_152: Boolean
              _tmp_152 = _stmt.isNull(76)
              val _tmp_153: Boolean
              _tmp_153 = _stmt.isNull(77)
              val _tmp_154: Boolean
              _tmp_154 = _stmt.isNull(78)
              val _tmp_155: Boolean
              _tmp_155 = _stmt.isNull(79)
              val _tmp_156: Boolean
              _tmp_156 = _stmt.isNull(80)
              val _tmp_157: Boolean
              _tmp_157 = _stmt.isNull(81)
              val _tmp_158: Boolean
              _tmp_158 = _stmt.isNull(82)
              val _tmp_159: Boolean
              _tmp_159 = _stmt.isNull(83)
              val _tmp_160: Boolean
              _tmp_160 = _stmt.isNull(84)
              val _tmp_161: Boolean
              _tmp_161 = _stmt.isNull(85)
              val _tmp_162: Boolean
              _tmp_162 = _stmt.isNull(86)
              val _tmp_163: Boolean
              _tmp_163 = _stmt.isNull(87)
              val _tmp_164: Boolean
              _tmp_164 = _stmt.isNull(88)
              val _tmp_165: Boolean
              _tmp_165 = _stmt.isNull(89)
              val _tmp_166: Boolean
              _tmp_166 = _stmt.isNull(90)
              val _tmp_167: Boolean
              _tmp_167 = _stmt.isNull(91)
              val _tmp_168: Boolean
              _tmp_168 = _stmt.isNull(92)
              val _tmp_169: Boolean
              _tmp_169 = _stmt.isNull(93)
              if (_tmp_141 && _tmp_142 && _tmp_143 && _tmp_144 && _tmp_145 && _tmp_146 && _tmp_147 && _tmp_148 && _tmp_149 && _tmp_150 && _tmp_151 && _tmp_152 && _tmp_153 && _tmp_154 && _tmp_155 && _tmp_156 && _tmp_157 && _tmp_158 && _tmp_159 && _tmp_160 && _tmp_161 && _tmp_162 && _tmp_163 && _tmp_164 && _tmp_165 && _tmp_166 && _tmp_167 && _tmp_168 && _tmp_169) {
                _tmpPickup = null
              } else {
                val _tmpStopOnSite: Boolean
                val _tmp_170: Int
                // Inside a present block, a NULL flag column is not treated as absent: SQLite's
                // integer read gives 0 for NULL, so that flag reads as false.
                _tmp_170 = _stmt.getLong(65).toInt()
                _tmpStopOnSite = _tmp_170 != 0
                val _tmpFailurePhoto: Boolean
                val _tmp_171: Int
                _tmp_171 = _stmt.getLong(66).toInt()
                _tmpFailurePhoto = _tmp_171 != 0
                val _tmpFailureDeliveryQualitySurvey: Boolean
                val _tmp_172: Int
                _tmp_172 = _stmt.getLong(67).toInt()
                _tmpFailureDeliveryQualitySurvey = _tmp_172 != 0
                val _tmpDriverPrepCheckList: Boolean
                val _tmp_173: Int
                _tmp_173 = _stmt.getLong(68).toInt()
                _tmpDriverPrepCheckList = _tmp_173 != 0
                val _tmpDriverPrepBatchScanItems: Boolean
                val _tmp_174: Int
                _tmp_174 = _stmt.getLong(69).toInt()
                _tmpDriverPrepBatchScanItems = _tmp_174 != 0
                val _tmpDriverBatchScanItems: Boolean
                val _tmp_175: Int
                _tmp_175 = _stmt.getLong(70).toInt()
                _tmpDriverBatchScanItems = _tmp_175 != 0
                val _tmpDriverPrepScan: Boolean
                val _tmp_176: Int
                _tmp_176 = _stmt.getLong(71).toInt()
                _tmpDriverPrepScan = _tmp_176 != 0
                val _tmpDriverScan: Boolean
                val _tmp_177: Int
                _tmp_177 = _stmt.getLong(72).toInt()
                _tmpDriverScan = _tmp_177 != 0
                val _tmpDriverSignature: Boolean
                val _tmp_178: Int
                _tmp_178 = _stmt.getLong(73).toInt()
                _tmpDriverSignature = _tmp_178 != 0
                val _tmpDriverSignatureAndComment: Boolean
                val _tmp_179: Int
                _tmp_179 = _stmt.getLong(74).toInt()
                _tmpDriverSignatureAndComment = _tmp_179 != 0
                val _tmpDriverSignatureAndItemConcerns: Boolean
                val _tmp_180: Int
                _tmp_180 = _stmt.getLong(75).toInt()
                _tmpDriverSignatureAndItemConcerns = _tmp_180 != 0
                val _tmpDriverContactless: Boolean
                val _tmp_181: Int
                _tmp_181 = _stmt.getLong(76).toInt()
                _tmpDriverContactless = _tmp_181 != 0
                val _tmpDriverContactlessMethod: ContactlessMethod?
                val _tmp_182: String?
                if (_stmt.isNull(77)) {
                  _tmp_182 = null
                } else {
                  _tmp_182 = _stmt.getText(77)
                }
                // Only the two method columns keep NULL as null inside the block.
                // parseContactlessMethod receives the text or null and decides the result.
                _tmpDriverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(_tmp_182)
                val _tmpDriverRecipientIdentification: Boolean
                val _tmp_183: Int
                _tmp_183 = _stmt.getLong(78).toInt()
                _tmpDriverRecipientIdentification = _tmp_183 != 0
                val _tmpDriverRecipientIdentificationMethod: ContactlessMethod?
                val _tmp_184: String?
                if (_stmt.isNull(79)) {
                  _tmp_184 = null
                } else {
                  _tmp_184 = _stmt.getText(79)
                }
                _tmpDriverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(_tmp_184)
                val _tmpDriverDeliveryQualitySurvey: Boolean
                val _tmp_185: Int
                _tmp_185 = _stmt.getLong(80).toInt()
                _tmpDriverDeliveryQualitySurvey = _tmp_185 != 0
                val _tmpDriverComment: Boolean
                val _tmp_186: Int
                _tmp_186 = _stmt.getLong(81).toInt()
                _tmpDriverComment = _tmp_186 != 0
                val _tmpDriverPhoto: Boolean
                val _tmp_187: Int
                _tmp_187 = _stmt.getLong(82).toInt()
                _tmpDriverPhoto = _tmp_187 != 0
                val _tmpDropOffStopOnSite: Boolean
                val _tmp_188: Int
                _tmp_188 = _stmt.getLong(83).toInt()
                _tmpDropOffStopOnSite = _tmp_188 != 0
                val _tmpDropOffPrepCheckList: Boolean
                val _tmp_189: Int
                _tmp_189 = _stmt.getLong(84).toInt()
                _tmpDropOffPrepCheckList = _tmp_189 != 0
                val _tmpDropOffPrepScan: Boolean
                val _tmp_190: Int
                _tmp_190 = _stmt.getLong(85).toInt()
                _tmpDropOffPrepScan = _tmp_190 != 0
                val _tmpDropOffScan: Boolean
                val _tmp_191: Int
                _tmp_191 = _stmt.getLong(86).toInt()
                _tmpDropOffScan = _tmp_191 != 0
                val _tmpDropOffSignature: Boolean
                val _tmp_192: Int
                _tmp_192 = _stmt.getLong(87).toInt()
                _tmpDropOffSignature = _tmp_192 != 0
                val _tmpDropOffSignatureAndComment: Boolean
                val _tmp_193: Int
                _tmp_193 = _stmt.getLong(88).toInt()
                _tmpDropOffSignatureAndComment = _tmp_193 != 0
                val _tmpDropOffSignatureAndItemConcerns: Boolean
                val _tmp_194: Int
                _tmp_194 = _stmt.getLong(89).toInt()
                _tmpDropOffSignatureAndItemConcerns = _tmp_194 != 0
                val _tmpDropOffContactless: Boolean
                val _tmp_195: Int
                _tmp_195 = _stmt.getLong(90).toInt()
                _tmpDropOffContactless = _tmp_195 != 0
                val _tmpDropOffComment: Boolean
                val _tmp_196: Int
                _tmp_196 = _stmt.getLong(91).toInt()
                _tmpDropOffComment = _tmp_196 != 0
                val _tmpDropOffPhoto: Boolean
                val _tmp_197: Int
                _tmp_197 = _stmt.getLong(92).toInt()
                _tmpDropOffPhoto = _tmp_197 != 0
                val _tmpDispatcherScan: Boolean
                val _tmp_198: Int
                _tmp_198 = _stmt.getLong(93).toInt()
                _tmpDispatcherScan = _tmp_198 != 0
                // The constructor arguments follow the column order 65 to 93 exactly. Adding a
                // field to RoundStepRequiresEntity means adding a column to each of the three
                // prefixed blocks and to the round_step bind.
                _tmpPickup = RoundStepRequiresEntity(_tmpStopOnSite, _tmpFailurePhoto,
                    _tmpFailureDeliveryQualitySurvey, _tmpDriverPrepCheckList,
                    _tmpDriverPrepBatchScanItems, _tmpDriverBatchScanItems, _tmpDriverPrepScan,
                    _tmpDriverScan, _tmpDriverSignature, _tmpDriverSignatureAndComment,
                    _tmpDriverSignatureAndItemConcerns, _tmpDriverContactless,
                    _tmpDriverContactlessMethod, _tmpDriverRecipientIdentification,
                    _tmpDriverRecipientIdentificationMethod, _tmpDriverDeliveryQualitySurvey,
                    _tmpDriverComment, _tmpDriverPhoto, _tmpDropOffStopOnSite,
                    _tmpDropOffPrepCheckList, _tmpDropOffPrepScan, _tmpDropOffScan,
                    _tmpDropOffSignature, _tmpDropOffSignatureAndComment,
                    _tmpDropOffSignatureAndItemConcerns, _tmpDropOffContactless, _tmpDropOffComment,
                    _tmpDropOffPhoto, _tmpDispatcherScan)
              }
              // Delivery covers columns 94 to 122, an offset of 78 from the round_step layout. For
              // example, the contactless method is read at 106.
              val _tmpDelivery: RoundStepRequiresEntity?
              val _tmp_199: Boolean
              _tmp_199 = _stmt.isNull(94)
              val _tmp_200: Boolean
              _tmp_200 = _stmt.isNull(95)
              val _tmp_201: Boolean
              _tmp_201 = _stmt.isNull(96)
              val _tmp_202: Boolean
              _tmp_202 = _stmt.isNull(97)
              val _tmp_203: Boolean
              _tmp_203 = _stmt.isNull(98)
              val _tmp_204: Boolean
              _tmp_204 = _stmt.isNull(99)
              val _tmp_205: Boolean
              _tmp_205 = _stmt.isNull(100)
              val _tmp_206: Boolean
              _tmp_206 = _stmt.isNull(101)
              val _tmp_207: Boolean
              _tmp_207 = _stmt.isNull(102)
              val _tmp_208: Boolean
              _tmp_208 = _stmt.isNull(103)
              val _tmp_209: Boolean
              _tmp_209 = _stmt.isNull(104)
              val _tmp_210: Boolean
              _tmp_210 = _stmt.isNull(105)
              val _tmp_211: Boolean
              _tmp_211 = _stmt.isNull(106)
              val _tmp_212: Boolean
              _tmp_212 = _stmt.isNull(107)
              val _tmp_213: Boolean
              _tmp_213 = _stmt.isNull(108)
              val _tmp_214: Boolean
              _tmp_214 = _stmt.isNull(109)
              val _tmp_215: Boolean
              _tmp_215 = _stmt.isNull(110)
              val _tmp_216: Boolean
              _tmp_216 = _stmt.isNull(111)
              val _tmp_217: Boolean
              _tmp_217 = _stmt.isNull(112)
              val _tmp_218: Boolean
              _tmp_218 = _stmt.isNull(113)
              val _tmp_219: Boolean
              _tmp_219 = _stmt.isNull(114)
              val _tmp_220: Boolean
              _tmp_220 = _stmt.isNull(115)
              val _tmp_221: Boolean
              _tmp_221 = _stmt.isNull(116)
              val _tmp_222: Boolean
              _tmp_222 = _stmt.isNull(117)
              val _tmp_223: Boolean
              _tmp_223 = _stmt.isNull(118)
              val _tmp_224: Boolean
              _tmp_224 = _stmt.isNull(119)
              val _tmp_225: Boolean
              _tmp_225 = _stmt.isNull(120)
              val _tmp_226: Boolean
              _tmp_226 = _stmt.isNull(121)
              val _tmp_227: Boolean
              _tmp_227 = _stmt.isNull(122)
              if (_tmp_199 && _tmp_200 && _tmp_201 && _tmp_202 && _tmp_203 && _tmp_204 && _tmp_205
                  && _tmp_206 && _tmp_207 && _tmp_208 && _tmp_209 && _tmp_210 && _tmp_211 &&
                  _tmp_212 && _tmp_213 && _tmp_214 && _tmp_215 && _tmp_216 && _tmp_217 && _tmp_218
                  && _tmp_219 && _tmp_220 && _tmp_221 && _tmp_222 && _tmp_223 && _tmp_224 &&
                  _tmp_225 && _tmp_226 && _tmp_227) {
                _tmpDelivery = null
              } else {
                val _tmpStopOnSite_1: Boolean
                val _tmp_228: Int
                _tmp_228 = _stmt.getLong(94).toInt()
                _tmpStopOnSite_1 = _tmp_228 != 0
                val _tmpFailurePhoto_1: Boolean
                val _tmp_229: Int
                _tmp_229 = _stmt.getLong(95).toInt()
                _tmpFailurePhoto_1 = _tmp_229 != 0
                val _tmpFailureDeliveryQualitySurvey_1: Boolean
                val _tmp_230: Int
                _tmp_230 = _stmt.getLong(96).toInt()
                _tmpFailureDeliveryQualitySurvey_1 = _tmp_230 != 0
                val _tmpDriverPrepCheckList_1: Boolean
                val _tmp_231: Int
                _tmp_231 = _stmt.getLong(97).toInt()
                _tmpDriverPrepCheckList_1 = _tmp_231 != 0
                val _tmpDriverPrepBatchScanItems_1: Boolean
                val _tmp_232: Int
                _tmp_232 = _stmt.getLong(98).toInt()
                _tmpDriverPrepBatchScanItems_1 = _tmp_232 != 0
                val _tmpDriverBatchScanItems_1: Boolean
                val _tmp_233: Int
                _tmp_233 = _stmt.getLong(99).toInt()
                _tmpDriverBatchScanItems_1 = _tmp_233 != 0
                val _tmpDriverPrepScan_1: Boolean
                val _tmp_234: Int
                _tmp_234 = _stmt.getLong(100).toInt()
                _tmpDriverPrepScan_1 = _tmp_234 != 0
                val _tmpDriverScan_1: Boolean
                val _tmp_235: Int
                _tmp_235 = _stmt.getLong(101).toInt()
                _tmpDriverScan_1 = _tmp_235 != 0
                val _tmpDriverSignature_1: Boolean
                val _tmp_236: Int
                _tmp_236 = _stmt.getLong(102).toInt()
                _tmpDriverSignature_1 = _tmp_236 != 0
                val _tmpDriverSignatureAndComment_1: Boolean
                val _tmp_237: Int
                _tmp_237 = _stmt.getLong(103).toInt()
                _tmpDriverSignatureAndComment_1 = _tmp_237 != 0
                val _tmpDriverSignatureAndItemConcerns_1: Boolean
                val _tmp_238: Int
                _tmp_238 = _stmt.getLong(104).toInt()
                _tmpDriverSignatureAndItemConcerns_1 = _tmp_238 != 0
                val _tmpDriverContactless_1: Boolean
                val _tmp_239: Int
                _tmp_239 = _stmt.getLong(105).toInt()
                _tmpDriverContactless_1 = _tmp_239 != 0
                val _tmpDriverContactlessMethod_1: ContactlessMethod?
                val _tmp_240: String?
                if (_stmt.isNull(106)) {
                  _tmp_240 = null
                } else {
                  _tmp_240 = _stmt.getText(106)
                }
                _tmpDriverContactlessMethod_1 = FenratroTypeConverters.parseContactlessMethod(_tmp_240)
                val _tmpDriverRecipientIdentification_1: Boolean
                val _tmp_241: Int
                _tmp_241 = _stmt.getLong(107).toInt()
                _tmpDriverRecipientIdentification_1 = _tmp_241 != 0
                val _tmpDriverRecipientIdentificationMethod_1: ContactlessMethod?
                val _tmp_242: String?
                if (_stmt.isNull(108)) {
                  _tmp_242 = null
                } else {
                  _tmp_242 = _stmt.getText(108)
                }
                _tmpDriverRecipientIdentificationMethod_1 = FenratroTypeConverters.parseContactlessMethod(_tmp_242)
                val _tmpDriverDeliveryQualitySurvey_1: Boolean
                val _tmp_243: Int
                _tmp_243 = _stmt.getLong(109).toInt()
                _tmpDriverDeliveryQualitySurvey_1 = _tmp_243 != 0
                val _tmpDriverComment_1: Boolean
                val _tmp_244: Int
                _tmp_244 = _stmt.getLong(110).toInt()
                _tmpDriverComment_1 = _tmp_244 != 0
                val _tmpDriverPhoto_1: Boolean
                val _tmp_245: Int
                _tmp_245 = _stmt.getLong(111).toInt()
                _tmpDriverPhoto_1 = _tmp_245 != 0
                val _tmpDropOffStopOnSite_1: Boolean
                val _tmp_246: Int
                _tmp_246 = _stmt.getLong(112).toInt()
                _tmpDropOffStopOnSite_1 = _tmp_246 != 0
                val _tmpDropOffPrepCheckList_1: Boolean
                val _tmp_247: Int
                _tmp_247 = _stmt.getLong(113).toInt()
                _tmpDropOffPrepCheckList_1 = _tmp_247 != 0
                val _tmpDropOffPrepScan_1: Boolean
                val _tmp_248: Int
                _tmp_248 = _stmt.getLong(114).toInt()
                _tmpDropOffPrepScan_1 = _tmp_248 != 0
                val _tmpDropOffScan_1: Boolean
                val _tmp_249: Int
                _tmp_249 = _stmt.getLong(115).toInt()
                _tmpDropOffScan_1 = _tmp_249 != 0
                val _tmpDropOffSignature_1: Boolean
                val _tmp_250: Int
                _tmp_250 = _stmt.getLong(116).toInt()
                _tmpDropOffSignature_1 = _tmp_250 != 0
                val _tmpDropOffSignatureAndComment_1: Boolean
                val _tmp_251: Int
                _tmp_251 = _stmt.getLong(117).toInt()
                _tmpDropOffSignatureAndComment_1 = _tmp_251 != 0
                val _tmpDropOffSignatureAndItemConcerns_1: Boolean
                val _tmp_252: Int
                _tmp_252 = _stmt.getLong(118).toInt()
                _tmpDropOffSignatureAndItemConcerns_1 = _tmp_252 != 0
                val _tmpDropOffContactless_1: Boolean
                val _tmp_253: Int
                _tmp_253 = _stmt.getLong(119).toInt()
                _tmpDropOffContactless_1 = _tmp_253 != 0
                val _tmpDropOffComment_1: Boolean
                val _tmp_254: Int
                _tmp_254 = _stmt.getLong(120).toInt()
                _tmpDropOffComment_1 = _tmp_254 != 0
                val _tmpDropOffPhoto_1: Boolean
                val _tmp_255: Int
                _tmp_255 = _stmt.getLong(121).toInt()
                _tmpDropOffPhoto_1 = _tmp_255 != 0
                val _tmpDispatcherScan_1: Boolean
                val _tmp_256: Int
                _tmp_256 = _stmt.getLong(122).toInt()
                _tmpDispatcherScan_1 = _tmp_256 != 0
                _tmpDelivery = RoundStepRequiresEntity(_tmpStopOnSite_1, _tmpFailurePhoto_1,
                    _tmpFailureDeliveryQualitySurvey_1, _tmpDriverPrepCheckList_1,
                    _tmpDriverPrepBatchScanItems_1, _tmpDriverBatchScanItems_1, _tmpDriverPrepScan_1,
                    _tmpDriverScan_1, _tmpDriverSignature_1, _tmpDriverSignatureAndComment_1,
                    _tmpDriverSignatureAndItemConcerns_1, _tmpDriverContactless_1,
                    _tmpDriverContactlessMethod_1, _tmpDriverRecipientIdentification_1,
                    _tmpDriverRecipientIdentificationMethod_1, _tmpDriverDeliveryQualitySurvey_1,
                    _tmpDriverComment_1, _tmpDriverPhoto_1, _tmpDropOffStopOnSite_1,
                    _tmpDropOffPrepCheckList_1, _tmpDropOffPrepScan_1, _tmpDropOffScan_1,
                    _tmpDropOffSignature_1, _tmpDropOffSignatureAndComment_1,
                    _tmpDropOffSignatureAndItemConcerns_1, _tmpDropOffContactless_1,
                    _tmpDropOffComment_1, _tmpDropOffPhoto_1, _tmpDispatcherScan_1)
              }
              // Service covers columns 123 to 151, an offset of 107. For example, the contactless
              // method is read at 135 and the dispatcher scan at 151.
              val _tmpService: RoundStepRequiresEntity?
              val _tmp_257: Boolean
              _tmp_257 = _stmt.isNull(123)
              val _tmp_258: Boolean
              _tmp_258 = _stmt.isNull(124)
              val _tmp_259: Boolean
              _tmp_259 = _stmt.isNull(125)
              val _tmp_260: Boolean
              _tmp_260 = _stmt.isNull(126)
              val _tmp_261: Boolean
              _tmp_261 = _stmt.isNull(127)
              val _tmp_262: Boolean
              _tmp_262 = _stmt.isNull(128)
              val _tmp_263: Boolean
              _tmp_263 = _stmt.isNull(129)
              val _tmp_264: Boolean
              _tmp_264 = _stmt.isNull(130)
              val _tmp_265: Boolean
              _tmp_265 = _stmt.isNull(131)
              val _tmp_266: Boolean
              _tmp_266 = _stmt.isNull(132)
              val _tmp_267: Boolean
              _tmp_267 = _stmt.isNull(133)
              val _tmp_268: Boolean
              _tmp_268 = _stmt.isNull(134)
              val _tmp_269: Boolean
              _tmp_269 = _stmt.isNull(135)
              val _tmp_270: Boolean
              _tmp_270 = _stmt.isNull(136)
              val _tmp_271: Boolean
              _tmp_271 = _stmt.isNull(137)
              val _tmp_272: Boolean
              _tmp_272 = _stmt.isNull(138)
              val _tmp_273: Boolean
              _tmp_273 = _stmt.isNull(139)
              val _tmp_274: Boolean
              _tmp_274 = _stmt.isNull(140)
              val _tmp_275: Boolean
              _tmp_275 = _stmt.isNull(141)
              val _tmp_276: Boolean
              _tmp_276 = _stmt.isNull(142)
              val _tmp_277: Boolean
              _tmp_277 = _stmt.isNull(143)
              val _tmp_278: Boolean
              _tmp_278 = _stmt.isNull(144)
              val _tmp_279: Boolean
              _tmp_279 = _stmt.isNull(145)
              val _tmp_280: Boolean
              _tmp_280 = _stmt.isNull(146)
              val _tmp_281: Boolean
              _tmp_281 = _stmt.isNull(147)
              val _tmp_282: Boolean
              _tmp_282 = _stmt.isNull(148)
              val _tmp_283: Boolean
              _tmp_283 = _stmt.isNull(149)
              val _tmp_284: Boolean
              _tmp_284 = _stmt.isNull(150)
              val _tmp_285: Boolean
              _tmp_285 = _stmt.isNull(151)
              if (_tmp_257 && _tmp_258 && _tmp_259 && _tmp_260 && _tmp_261 && _tmp_262 && _tmp_263
                  && _tmp_264 && _tmp_265 && _tmp_266 && _tmp_267 && _tmp_268 && _tmp_269 &&
                  _tmp_270 && _tmp_271 && _tmp_272 && _tmp_273 && _tmp_274 && _tmp_275 && _tmp_276
                  && _tmp_277 && _tmp_278 && _tmp_279 && _tmp_280 && _tmp_281 && _tmp_282 &&
                  _tmp_283 && _tmp_284 && _tmp_285) {
                _tmpService = null
              } else {
                val _tmpStopOnSite_2: Boolean
                val _tmp_286: Int
                _tmp_286 = _stmt.getLong(123).toInt()
                _tmpStopOnSite_2 = _tmp_286 != 0
                val _tmpFailurePhoto_2: Boolean
                val _tmp_287: Int
                _tmp_287 = _stmt.getLong(124).toInt()
                _tmpFailurePhoto_2 = _tmp_287 != 0
                val _tmpFailureDeliveryQualitySurvey_2: Boolean
                val _tmp_288: Int
                _tmp_288 = _stmt.getLong(125).toInt()
                _tmpFailureDeliveryQualitySurvey_2 = _tmp_288 != 0
                val _tmpDriverPrepCheckList_2: Boolean
                val _tmp_289: Int
                _tmp_289 = _stmt.getLong(126).toInt()
                _tmpDriverPrepCheckList_2 = _tmp_289 != 0
                val _tmpDriverPrepBatchScanItems_2: Boolean
                val _tmp_290: Int
                _tmp_290 = _stmt.getLong(127).toInt()
                _tmpDriverPrepBatchScanItems_2 = _tmp_290 != 0
                val _tmpDriverBatchScanItems_2: Boolean
                val _tmp_291: Int
                _tmp_291 = _stmt.getLong(128).toInt()
                _tmpDriverBatchScanItems_2 = _tmp_291 != 0
                val _tmpDriverPrepScan_2: Boolean
                val _tmp_292: Int
                _tmp_292 = _stmt.getLong(129).toInt()
                _tmpDriverPrepScan_2 = _tmp_292 != 0
                val _tmpDriverScan_2: Boolean
                val _tmp_293: Int
                _tmp_293 = _stmt.getLong(130).toInt()
                _tmpDriverScan_2 = _tmp_293 != 0
                val _tmpDriverSignature_2: Boolean
                val _tmp_294: Int
                _tmp_294 = _stmt.getLong(131).toInt()
                _tmpDriverSignature_2 = _tmp_294 != 0
                val _tmpDriverSignatureAndComment_2: Boolean
                val _tmp_295: Int
                _tmp_295 = _stmt.getLong(132).toInt()
                _tmpDriverSignatureAndComment_2 = _tmp_295 != 0
                val _tmpDriverSignatureAndItemConcerns_2: Boolean
                val _tmp_296: Int
                _tmp_296 = _stmt.getLong(133).toInt()
                _tmpDriverSignatureAndItemConcerns_2 = _tmp_296 != 0
                val _tmpDriverContactless_2: Boolean
                val _tmp_297: Int
                _tmp_297 = _stmt.getLong(134).toInt()
                _tmpDriverContactless_2 = _tmp_297 != 0
                val _tmpDriverContactlessMethod_2: ContactlessMethod?
                val _tmp_298: String?
                if (_stmt.isNull(135)) {
                  _tmp_298 = null
                } else {
                  _tmp_298 = _stmt.getText(135)
                }
                _tmpDriverContactlessMethod_2 = FenratroTypeConverters.parseContactlessMethod(_tmp_298)
                val _tmpDriverRecipientIdentification_2: Boolean
                val _tmp_299: Int
                _tmp_299 = _stmt.getLong(136).toInt()
                _tmpDriverRecipientIdentification_2 = _tmp_299 != 0
                val _tmpDriverRecipientIdentificationMethod_2: ContactlessMethod?
                val _tmp_300: String?
                if (_stmt.isNull(137)) {
                  _tmp_300 = null
                } else {
                  _tmp_300 = _stmt.getText(137)
                }
                _tmpDriverRecipientIdentificationMethod_2 = FenratroTypeConverters.parseContactlessMethod(_tmp_300)
                val _tmpDriverDeliveryQualitySurvey_2: Boolean
                val _tmp_301: Int
                _tmp_301 = _stmt.getLong(138).toInt()
                _tmpDriverDeliveryQualitySurvey_2 = _tmp_301 != 0
                val _tmpDriverComment_2: Boolean
                val _tmp_302: Int
                _tmp_302 = _stmt.getLong(139).toInt()
                _tmpDriverComment_2 = _tmp_302 != 0
                val _tmpDriverPhoto_2: Boolean
                val _tmp_303: Int
                _tmp_303 = _stmt.getLong(140).toInt()
                _tmpDriverPhoto_2 = _tmp_303 != 0
                val _tmpDropOffStopOnSite_2: Boolean
                val _tmp_304: Int
                _tmp_304 = _stmt.getLong(141).toInt()
                _tmpDropOffStopOnSite_2 = _tmp_304 != 0
                val _tmpDropOffPrepCheckList_2: Boolean
                val _tmp_305: Int
                _tmp_305 = _stmt.getLong(142).toInt()
                _tmpDropOffPrepCheckList_2 = _tmp_305 != 0
                val _tmpDropOffPrepScan_2: Boolean
                val _tmp_306: Int
                _tmp_306 = _stmt.getLong(143).toInt()
                _tmpDropOffPrepScan_2 = _tmp_306 != 0
                val _tmpDropOffScan_2: Boolean
                val _tmp_307: Int
                _tmp_307 = _stmt.getLong(144).toInt()
                _tmpDropOffScan_2 = _tmp_307 != 0
                val _tmpDropOffSignature_2: Boolean
                val _tmp_308: Int
                _tmp_308 = _stmt.getLong(145).toInt()
                _tmpDropOffSignature_2 = _tmp_308 != 0
                val _tmpDropOffSignatureAndComment_2: Boolean
                val _tmp_309: Int
                _tmp_309 = _stmt.getLong(146).toInt()
                _tmpDropOffSignatureAndComment_2 = _tmp_309 != 0
                val _tmpDropOffSignatureAndItemConcerns_2: Boolean
                val _tmp_310: Int
                _tmp_310 = _stmt.getLong(147).toInt()
                _tmpDropOffSignatureAndItemConcerns_2 = _tmp_310 != 0
                val _tmpDropOffContactless_2: Boolean
                val _tmp_311: Int
                _tmp_311 = _stmt.getLong(148).toInt()
                _tmpDropOffContactless_2 = _tmp_311 != 0
                val _tmpDropOffComment_2: Boolean
                val _tmp_312: Int
                _tmp_312 = _stmt.getLong(149).toInt()
                _tmpDropOffComment_2 = _tmp_312 != 0
                val _tmpDropOffPhoto_2: Boolean
                val _tmp_313: Int
                _tmp_313 = _stmt.getLong(150).toInt()
                _tmpDropOffPhoto_2 = _tmp_313 != 0
                val _tmpDispatcherScan_2: Boolean
                val _tmp_314: Int
                _tmp_314 = _stmt.getLong(151).toInt()
                _tmpDispatcherScan_2 = _tmp_314 != 0
                _tmpService = RoundStepRequiresEntity(_tmpStopOnSite_2, _tmpFailurePhoto_2,
                    _tmpFailureDeliveryQualitySurvey_2, _tmpDriverPrepCheckList_2,
                    _tmpDriverPrepBatchScanItems_2, _tmpDriverBatchScanItems_2, _tmpDriverPrepScan_2,
                    _tmpDriverScan_2, _tmpDriverSignature_2, _tmpDriverSignatureAndComment_2,
                    _tmpDriverSignatureAndItemConcerns_2, _tmpDriverContactless_2,
                    _tmpDriverContactlessMethod_2, _tmpDriverRecipientIdentification_2,
                    _tmpDriverRecipientIdentificationMethod_2, _tmpDriverDeliveryQualitySurvey_2,
                    _tmpDriverComment_2, _tmpDriverPhoto_2, _tmpDropOffStopOnSite_2,
                    _tmpDropOffPrepCheckList_2, _tmpDropOffPrepScan_2, _tmpDropOffScan_2,
                    _tmpDropOffSignature_2, _tmpDropOffSignatureAndComment_2,
                    _tmpDropOffSignatureAndItemConcerns_2, _tmpDropOffContactless_2,
                    _tmpDropOffComment_2, _tmpDropOffPhoto_2, _tmpDispatcherScan_2)
              }
              // ParcelRequiresEntity is built whenever any of the 87 columns is non-NULL. Its
              // other parts can still be null; for example, a row with only delivery flags set
              // gives null pickup and null service.
              _tmpRequires = ParcelRequiresEntity(_tmpPickup, _tmpDelivery, _tmpService)
            }
            // The driver is null only when all of columns 152 to 155 are NULL. Otherwise id, last
            // name and first name are read as non-null text, and only the picture keeps a null
            // check.
            val _tmpDriver: DriverEntity?
            val _tmp_315: Boolean
            _tmp_315 = _stmt.isNull(152)
            val _tmp_316: Boolean
            _tmp_316 = _stmt.isNull(153)
            val _tmp_317: Boolean
            _tmp_317 = _stmt.isNull(154)
            val _tmp_318: Boolean
            _tmp_318 = _stmt.isNull(155)
            if (_tmp_315 && _tmp_316 && _tmp_317 && _tmp_318) {
              _tmpDriver = null
            } else {
              val _tmpId_2: String
              _tmpId_2 = _stmt.getText(152)
              val _tmpLastName: String
              _tmpLastName = _stmt.getText(153)
              val _tmpFirstName: String
              _tmpFirstName = _stmt.getText(154)
              val _tmpPicture: String?
              if (_stmt.isNull(155)) {
                _tmpPicture = null
              } else {
                _tmpPicture = _stmt.getText(155)
              }
              _tmpDriver = DriverEntity(_tmpId_2, _tmpLastName, _tmpFirstName, _tmpPicture)
            }
            // The constructor order differs from the column order. For example, contact comes
            // before roundStepId, and collect and the two windows sit after price. Each argument
            // must therefore be matched by name, not by index.
            _tmpParcel = ParcelEntity(_tmpId, _tmpRoundName, _tmpDeliveryStatus, _tmpServiceType,
                _tmpProgress, _tmpTaskId, _tmpContact, _tmpRoundStepId, _tmpClient,
                _tmpLocation, _tmpSource, _tmpInstructions, _tmpCategory, _tmpDimensions,
                _tmpNotificationSmsEnabled, _tmpNotificationEmailEnabled, _tmpMetadata,
                _tmpEndpoint, _tmpContactlessPin, _tmpRecipientIdentificationPin,
                _tmpRecipientIdentification, _tmpPaymentType, _tmpPrice, _tmpCollect,
                _tmpTimeWindow, _tmpEstimatedTimeWindow, _tmpCategoryNames, _tmpHasDependency,
                _tmpDependency, _tmpInitialSequence, _tmpRequires, _tmpPlatform, _tmpDriver,
                _tmpSequence, _tmpBy)
            // Children are looked up by parcel id (column 0) in the maps that the loaders filled.
            // The list object handed over is the one the loader appended to.
            val _tmpItemsRaw: MutableList<ParcelItemWithRelations>? = _collection[_stmt.getText(0)]
            val _tmpItems: List<ParcelItemWithRelations>
            // The empty-list branch covers a parcel id that has no entry. The first pass added
            // every id it scanned, so this branch is reached only if the second scan returns a row
            // the first did not.
            if (_tmpItemsRaw == null) {
              _tmpItems = kotlin.collections.emptyList()
            } else {
              _tmpItems = _tmpItemsRaw
            }
            val _tmpServicesRaw: MutableList<ParcelServiceEntity>? = _collection_1[_stmt.getText(0)]
            val _tmpServices: List<ParcelServiceEntity>
            if (_tmpServicesRaw == null) {
              _tmpServices = kotlin.collections.emptyList()
            } else {
              _tmpServices = _tmpServicesRaw
            }
            val _tmpSentNotificationsRaw: MutableList<SentNotificationEntity>? =
                _collection_2[_stmt.getText(0)]
            val _tmpSentNotifications: List<SentNotificationEntity>
            if (_tmpSentNotificationsRaw == null) {
              _tmpSentNotifications = kotlin.collections.emptyList()
            } else {
              _tmpSentNotifications = _tmpSentNotificationsRaw
            }
            val _tmpProductsRaw: MutableList<ProductEntity>? = _collection_3[_stmt.getText(0)]
            val _tmpProducts: List<ProductEntity>
            if (_tmpProductsRaw == null) {
              _tmpProducts = kotlin.collections.emptyList()
            } else {
              _tmpProducts = _tmpProductsRaw
            }
            val _tmpReturnedProductsRaw: MutableList<ReturnedProductEntity>? =
                _collection_4[_stmt.getText(0)]
            val _tmpReturnedProducts: List<ReturnedProductEntity>
            if (_tmpReturnedProductsRaw == null) {
              _tmpReturnedProducts = kotlin.collections.emptyList()
            } else {
              _tmpReturnedProducts = _tmpReturnedProductsRaw
            }
            val _tmpDeliveryAssetsRaw: MutableList<DeliveryAssetEntity>? =
                _collection_5[_stmt.getText(0)]
            val _tmpDeliveryAssets: List<DeliveryAssetEntity>
            if (_tmpDeliveryAssetsRaw == null) {
              _tmpDeliveryAssets = kotlin.collections.emptyList()
            } else {
              _tmpDeliveryAssets = _tmpDeliveryAssetsRaw
            }
            val _tmpReturnAssetsRaw: MutableList<ReturnAssetEntity>? =
                _collection_6[_stmt.getText(0)]
            val _tmpReturnAssets: List<ReturnAssetEntity>
            if (_tmpReturnAssetsRaw == null) {
              _tmpReturnAssets = kotlin.collections.emptyList()
            } else {
              _tmpReturnAssets = _tmpReturnAssetsRaw
            }
            // The value is stored under the round step id. When the scan returns several parcels
            // for one round step, each put replaces the previous one, and the map keeps whichever
            // the scan returned last.
            map.put(_tmpKey_7, ParcelWithRelations(_tmpParcel, _tmpItems, _tmpServices,
                _tmpSentNotifications, _tmpProducts, _tmpReturnedProducts, _tmpDeliveryAssets,
                _tmpReturnAssets))
          }
        }
      }
    } finally {
      // The finally block closes the parcel statement after both passes, on normal exit, on the
      // early return and on any exception. The child loaders close their own statements.
      _stmt.close()
    }
  }

  /**
   * Appends items, each with its logs, to the list stored under each parcel id key. Like
   * loadParcels, it reads its rows twice: first to collect item ids for the logs, then to build
   * the items.
   */
  public fun loadParcelItems(_connection: SQLiteConnection, map: ArrayMap<String,
      ArrayList<ParcelItemWithRelations>>) {
    if (map.isEmpty()) return
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { map ->
        loadParcelItems(_connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`type`,`status`,`name`,`barcode`,`quantity`,`parcel_id`,`dimensions`,`metadata`,`processedQuantity`,`group`,`labels`,`reference`,`created_by_user_id`,`confirmed`,`pictures` FROM `parcel_item` WHERE `parcel_id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "parcel_id")
      if (_stmtIndexMap == -1) {
        return
      }
      // Started at capacity 0 and grown as item ids are added. It is keyed by item id, the lookup
      // that loadParcelItemLogs expects.
      val _collectionLog: ArrayMap<String, ArrayList<ParcelItemLogEntity>> = ArrayMap(0)
      while (_stmt.step()) {
        // Log lists are keyed by item id (column 0), not by parcel id. The guard keeps one list
        // per item even if the scan repeats an id.
        val _tmpKey: String = _stmt.getText(0)
        if (!_collectionLog.containsKey(_tmpKey)) {
          _collectionLog.put(_tmpKey, ArrayList())
        }
      }
      // Rewinds the item statement with its parcel id bindings intact, so the second pass returns
      // the same rows.
      _stmt.reset()
      // The logs are loaded before the second pass, so each ParcelItemWithRelations receives a
      // list that is already filled.
      loadParcelItemLogs(_connection, _collectionLog)
      while (_stmt.step()) {
        // In this pass the row is matched to the caller's map by parcel_id, while the logs are
        // matched by item id.
        val _tmpKey_1: String = _stmt.getText(_stmtIndexMap)
        val _values: ArrayList<ParcelItemWithRelations>? = map[_tmpKey_1]
        if (_values != null) {
          val _tmpItem: ParcelItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpType: String?
          if (_stmt.isNull(1)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(1)
          }
          val _tmpItemStatus: DeliveryStatus?
          val _tmp: String?
          if (_stmt.isNull(2)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(2)
          }
          // A NULL status column gives a null item status without calling the converter. On the
          // parcel itself, the delivery status is parsed with no null check.
          _tmpItemStatus = _tmp?.let { FenratroTypeConverters.parseDeliveryStatus(it) }
          val _tmpName: String?
          if (_stmt.isNull(3)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(3)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(4)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(4)
          }
          val _tmpQuantity: Int
          // Quantity is non-null: it is read as a Long and narrowed to Int, while
          // processedQuantity at 9 keeps NULL as null.
          _tmpQuantity = _stmt.getLong(5).toInt()
          val _tmpParcelId: String
          _tmpParcelId = _stmt.getText(6)
          val _tmpDimensions: Map<String, Double>?
          val _tmp_2: String?
          if (_stmt.isNull(7)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(7)
          }
          _tmpDimensions = FenratroTypeConverters.parseDoubleMap(_tmp_2)
          val _tmpMetadata: Map<String, Any?>?
          val _tmp_3: String?
          if (_stmt.isNull(8)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(8)
          }
          _tmpMetadata = FenratroTypeConverters.parseObjectMap(_tmp_3)
          val _tmpProcessedQuantity: Int?
          if (_stmt.isNull(9)) {
            _tmpProcessedQuantity = null
          } else {
            _tmpProcessedQuantity = _stmt.getLong(9).toInt()
          }
          val _tmpGroup: String?
          if (_stmt.isNull(10)) {
            _tmpGroup = null
          } else {
            _tmpGroup = _stmt.getText(10)
          }
          val _tmpLabels: List<String>?
          val _tmp_4: String?
          if (_stmt.isNull(11)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(11)
          }
          _tmpLabels = _tmp_4?.let { FenratroTypeConverters.splitToList(it) }
          val _tmpReference: String?
          if (_stmt.isNull(12)) {
            _tmpReference = null
          } else {
            _tmpReference = _stmt.getText(12)
          }
          val _tmpCreatedByUserId: String?
          if (_stmt.isNull(13)) {
            _tmpCreatedByUserId = null
          } else {
            _tmpCreatedByUserId = _stmt.getText(13)
          }
          val _tmpConfirmed: Boolean
          val _tmp_5: Int
          // The confirmed flag is read as non-null 0 or 1, and pictures at 15 are read as non-null
          // text split into a list. Together they form the damage info.
          _tmp_5 = _stmt.getLong(14).toInt()
          _tmpConfirmed = _tmp_5 != 0
          val _tmpPictures: List<String>
          val _tmp_6: String
          _tmp_6 = _stmt.getText(15)
          _tmpPictures = FenratroTypeConverters.splitToList(_tmp_6)
          // Damage info is always built, so an item never has null damage info, even when nothing
          // is confirmed and the pictures text is empty.
          val _tmpDamageInfo: DamageInfo = DamageInfo(_tmpConfirmed, _tmpPictures)
          // The constructor places damage info between quantity and parcel id, although its two
          // columns, 14 and 15, are selected near the end.
          _tmpItem = ParcelItemEntity(_tmpId, _tmpType, _tmpItemStatus, _tmpName, _tmpBarcode,
              _tmpQuantity, _tmpDamageInfo, _tmpParcelId, _tmpDimensions, _tmpMetadata,
              _tmpProcessedQuantity, _tmpGroup, _tmpLabels, _tmpReference, _tmpCreatedByUserId)
          // Logs are looked up by the item id. Because the first pass added every id, this
          // normally finds the list that loadParcelItemLogs filled.
          val _tmpLogsRaw: MutableList<ParcelItemLogEntity>? = _collectionLog[_stmt.getText(0)]
          val _tmpLogs: List<ParcelItemLogEntity>
          if (_tmpLogsRaw == null) {
            _tmpLogs = kotlin.collections.emptyList()
          } else {
            _tmpLogs = _tmpLogsRaw
          }
          _values.add(ParcelItemWithRelations(_tmpItem, _tmpLogs))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends log rows to the list stored under each item id key. The parcel_item_id column selects
   * the rows and matches them to lists; parcel_id is only copied into each entity.
   */
  public fun loadParcelItemLogs(_connection: SQLiteConnection, map: ArrayMap<String,
      ArrayList<ParcelItemLogEntity>>) {
    if (map.isEmpty()) return
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { map ->
        loadParcelItemLogs(_connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The filter is on parcel_item_id, so the keys must be item ids. Passing parcel ids would
    // match nothing, and the lists would stay empty.
    _stringBuilder.append("SELECT `to`,`when`,`parcel_item_id`,`parcel_id` FROM `parcel_item_log` WHERE `parcel_item_id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "parcel_item_id")
      if (_stmtIndexMap == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_stmtIndexMap)
        val _values: ArrayList<ParcelItemLogEntity>? = map[_tmpKey]
        if (_values != null) {
          val _item_1: ParcelItemLogEntity
          val _tmpTo: DeliveryStatus
          // The target status text goes to parseDeliveryStatus without a null check and is held as
          // non-null.
          _tmpTo = FenratroTypeConverters.parseDeliveryStatus(_stmt.getText(0))
          val _tmpWhen: OffsetDateTime
          val _tmp: String?
          if (_stmt.isNull(1)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(1)
          }
          val _tmp_1: OffsetDateTime? = FenratroTypeConverters.parseOffsetDateTime(_tmp)
          // A NULL `when`, or text that parseOffsetDateTime turns into null, throws
          // IllegalStateException. The exception leaves this loader after the finally block closes
          // the statement, and it aborts every load above it in the same call.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
          } else {
            _tmpWhen = _tmp_1
          }
          val _tmpParcelItemId: String
          _tmpParcelItemId = _stmt.getText(2)
          val _tmpParcelId: String
          _tmpParcelId = _stmt.getText(3)
          // The constructor takes the status, time, item id and parcel id in column order.
          _item_1 = ParcelItemLogEntity(_tmpTo, _tmpWhen, _tmpParcelItemId, _tmpParcelId)
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends services to the list stored under each parcel id key, reading from `parcel_service`.
   */
  public fun loadParcelServices(_connection: SQLiteConnection, map: ArrayMap<String,
      ArrayList<ParcelServiceEntity>>) {
    if (map.isEmpty()) return
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { map ->
        loadParcelServices(_connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`status`,`type`,`description`,`reference`,`item_reference`,`duration`,`metadata`,`parcel_id` FROM `parcel_service` WHERE `parcel_id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "parcel_id")
      if (_stmtIndexMap == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_stmtIndexMap)
        val _values: ArrayList<ParcelServiceEntity>? = map[_tmpKey]
        if (_values != null) {
          val _item_1: ParcelServiceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpStatus: ServiceStatus
          // The status is parsed from text with no null check and held as a non-null
          // ServiceStatus.
          _tmpStatus = FenratroTypeConverters.parseServiceStatus(_stmt.getText(2))
          val _tmpType: String?
          if (_stmt.isNull(3)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(3)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(4)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(4)
          }
          val _tmpReference: String?
          if (_stmt.isNull(5)) {
            _tmpReference = null
          } else {
            _tmpReference = _stmt.getText(5)
          }
          val _tmpItemReference: String?
          if (_stmt.isNull(6)) {
            _tmpItemReference = null
          } else {
            _tmpItemReference = _stmt.getText(6)
          }
          val _tmpDuration: Int?
          if (_stmt.isNull(7)) {
            _tmpDuration = null
          } else {
            // A non-null duration is narrowed from Long to Int, and NULL stays null. The unit is
            // not set here.
            _tmpDuration = _stmt.getLong(7).toInt()
          }
          val _tmpMetadata: Map<String, Any?>?
          val _tmp: String?
          if (_stmt.isNull(8)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(8)
          }
          // A NULL metadata column is passed to parseObjectMap as null, so the converter decides
          // what an absent map becomes.
          _tmpMetadata = FenratroTypeConverters.parseObjectMap(_tmp)
          val _tmpParcelId: String
          _tmpParcelId = _stmt.getText(9)
          _item_1 = ParcelServiceEntity(_tmpId, _tmpName, _tmpStatus, _tmpType, _tmpDescription,
              _tmpReference, _tmpItemReference, _tmpDuration, _tmpMetadata, _tmpParcelId)
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends sent notifications to the list stored under each parcel id key, reading from
   * `sent_notification`.
   */
  public fun loadSentNotifications(_connection: SQLiteConnection, map: ArrayMap<String,
      ArrayList<SentNotificationEntity>>) {
    if (map.isEmpty()) return
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { map ->
        loadSentNotifications(_connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`by`,`notification_id`,`sent_date`,`parcel_id` FROM `sent_notification` WHERE `parcel_id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "parcel_id")
      if (_stmtIndexMap == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_stmtIndexMap)
        val _values: ArrayList<SentNotificationEntity>? = map[_tmpKey]
        if (_values != null) {
          val _item_1: SentNotificationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpBy: String
          // by and notification_id are read without null checks and held as non-null strings. Only
          // the sent date at 3 can be null.
          _tmpBy = _stmt.getText(1)
          val _tmpNotificationId: String
          _tmpNotificationId = _stmt.getText(2)
          val _tmpSentDate: OffsetDateTime?
          val _tmp: String?
          if (_stmt.isNull(3)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(3)
          }
          // A NULL sent date is passed to parseOffsetDateTime as null. Unlike the item log time, a
          // null result is kept and does not throw.
          _tmpSentDate = FenratroTypeConverters.parseOffsetDateTime(_tmp)
          val _tmpParcelId: String
          _tmpParcelId = _stmt.getText(4)
          _item_1 = SentNotificationEntity(_tmpId, _tmpBy, _tmpNotificationId, _tmpSentDate,
              _tmpParcelId)
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends products to the list stored under each parcel id key, reading from `product`.
   */
  public fun loadProducts(_connection: SQLiteConnection, map: ArrayMap<String,
      ArrayList<ProductEntity>>) {
    if (map.isEmpty()) return
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { map ->
        loadProducts(_connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The entity id comes from the `_id` column, while `productId` is a separate nullable column
    // at index 1. The two must not be confused when the indexes change.
    _stringBuilder.append("SELECT `_id`,`productId`,`name`,`type`,`quantity`,`description`,`barcode`,`unit_price`,`is_substitution`,`quantity_rejected`,`parcel_id`,`rejected_reason` FROM `product` WHERE `parcel_id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "parcel_id")
      if (_stmtIndexMap == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_stmtIndexMap)
        val _values: ArrayList<ProductEntity>? = map[_tmpKey]
        if (_values != null) {
          val _item_1: ProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpProductId: String?
          if (_stmt.isNull(1)) {
            _tmpProductId = null
          } else {
            _tmpProductId = _stmt.getText(1)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpType: String?
          if (_stmt.isNull(3)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(3)
          }
          val _tmpQuantity: Double
          // Product quantity is a non-null Double. Returned products store their quantity as an
          // Int instead.
          _tmpQuantity = _stmt.getDouble(4)
          val _tmpDescription: String?
          if (_stmt.isNull(5)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(5)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(6)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(6)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(7)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(7)
          }
          val _tmpIsSubstitution: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(8)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(8).toInt()
          }
          // isSubstitution has three states: NULL reads as null, 0 as false, and any other value
          // as true.
          _tmpIsSubstitution = _tmp?.let { _tmp_1: Int ->
            val _tmp_2: Boolean
            _tmp_2 = _tmp_1 != 0
            _tmp_2
          }
          val _tmpQuantityRejected: Double?
          if (_stmt.isNull(9)) {
            _tmpQuantityRejected = null
          } else {
            // quantity_rejected keeps NULL as null, so a product with no rejection data differs
            // from one with 0 rejected.
            _tmpQuantityRejected = _stmt.getDouble(9)
          }
          val _tmpParcelId: String
          _tmpParcelId = _stmt.getText(10)
          val _tmpRejectedReason: String?
          if (_stmt.isNull(11)) {
            _tmpRejectedReason = null
          } else {
            _tmpRejectedReason = _stmt.getText(11)
          }
          _item_1 = ProductEntity(_tmpId, _tmpProductId, _tmpName, _tmpType, _tmpQuantity,
              _tmpDescription, _tmpBarcode, _tmpUnitPrice, _tmpIsSubstitution, _tmpQuantityRejected,
              _tmpParcelId, _tmpRejectedReason)
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends return assets to the list stored under each parcel id key. The column layout is the
   * same as the delivery assets, but it reads from `return_asset`.
   */
  public fun loadReturnAssets(_connection: SQLiteConnection, map: ArrayMap<String,
      ArrayList<ReturnAssetEntity>>) {
    if (map.isEmpty()) return
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { map ->
        loadReturnAssets(_connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `asset_id`,`name`,`price`,`amount`,`parcel_id` FROM `return_asset` WHERE `parcel_id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "parcel_id")
      if (_stmtIndexMap == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_stmtIndexMap)
        val _values: ArrayList<ReturnAssetEntity>? = map[_tmpKey]
        if (_values != null) {
          val _item_1: ReturnAssetEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(2)
          val _tmpAmount: Int
          // As with delivery assets, the amount is narrowed from Long to Int, keeping the low 32
          // bits.
          _tmpAmount = _stmt.getLong(3).toInt()
          val _tmpParcelId: String
          _tmpParcelId = _stmt.getText(4)
          _item_1 = ReturnAssetEntity(_tmpId, _tmpName, _tmpPrice, _tmpAmount, _tmpParcelId)
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends returned products to the list stored under each parcel id key, reading from
   * `returned_product`.
   */
  public fun loadReturnedProducts(_connection: SQLiteConnection, map: ArrayMap<String,
      ArrayList<ReturnedProductEntity>>) {
    if (map.isEmpty()) return
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { map ->
        loadReturnedProducts(_connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `product_id`,`name`,`quantity`,`barcode`,`unit_price`,`type`,`description`,`parcel_id`,`group_id` FROM `returned_product` WHERE `parcel_id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "parcel_id")
      if (_stmtIndexMap == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_stmtIndexMap)
        val _values: ArrayList<ReturnedProductEntity>? = map[_tmpKey]
        if (_values != null) {
          val _item_1: ReturnedProductEntity
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpQuantity: Int
          // Quantity is non-null here: it is read as a Long and narrowed to Int, while unit price
          // at 4 keeps NULL as null.
          _tmpQuantity = _stmt.getLong(2).toInt()
          val _tmpBarcode: String?
          if (_stmt.isNull(3)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(3)
          }
          val _tmpUnitPrice: Double?
          if (_stmt.isNull(4)) {
            _tmpUnitPrice = null
          } else {
            _tmpUnitPrice = _stmt.getDouble(4)
          }
          val _tmpType: String?
          if (_stmt.isNull(5)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(5)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(6)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(6)
          }
          val _tmpParcelId: String
          _tmpParcelId = _stmt.getText(7)
          val _tmpGroupId: String?
          if (_stmt.isNull(8)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _stmt.getText(8)
          }
          // The constructor order follows the column order, with parcel id eighth and group id
          // last.
          _item_1 = ReturnedProductEntity(_tmpProductId, _tmpName, _tmpQuantity, _tmpBarcode,
              _tmpUnitPrice, _tmpType, _tmpDescription, _tmpParcelId, _tmpGroupId)
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}

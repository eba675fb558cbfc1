/*
 * Packs many unrelated one-argument operations into a single Function1 whose invoke branches on
 * the integer selector fixed at construction. Selectors 0 to 3 turn API model values and doubles
 * into strings. Selectors 4 to 15 each take an open SQLiteConnection, prepare one SQL statement,
 * step it and close it in a finally block, returning a mapped entity, a list, a count or Unit. The
 * remaining selectors and the fallback are small helpers for type rendering, sequences, null
 * tests, coroutine dispatchers and kotlinx.serialization lookups. Nothing is kept between calls
 * except the selector, and the caller must pass the argument type that the chosen branch casts to.
 */
package com.fenratro.storage

import androidx.sqlite.SQLiteConnection

import com.fenratro.api.models.Privilege
import com.fenratro.api.models.Scope
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.LocationCoordinates
import com.fenratro.core.model.SyncRequestType
import com.fenratro.storage.dao.SyncPayloadDao_Impl
import com.fenratro.storage.entities.HubEntity
import com.fenratro.storage.entities.ImagesToClearEntity
import com.fenratro.storage.entities.LocationEntity
import com.fenratro.storage.entities.PendingOptimizationEntity
import com.fenratro.storage.entities.SyncPayloadEntity
import com.fenratro.storage.entities.sfs.SfsFlowEntity

import java.util.Date

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

import org.koin.ext.getFullName

/**
 * Single function object whose behaviour is picked by [selector]: value mappings for the type
 * converters, the storage queries and a few small helper lambdas.
 */
class StorageQueryFunction(
    @JvmField val selector: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    constructor(selector: Int, argument: Any?) : this(selector)

    /**
     * Each branch first casts p1 to the one type it needs, so an argument that does not match the
     * selector fails with ClassCastException before any statement is prepared. The static return
     * type is Any?, so callers cast the result back to what their branch produces: a String, an
     * entity, a list, an Int, Unit, a Boolean, an iterator or a serializer.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? = when (this.selector) {
        // Selectors 0 to 2 unwrap an API model to its value property, the form a column holds.
        0 -> (p1 as Scope).value
        1 -> (p1 as Privilege).value
        2 -> (p1 as ServiceType).value
        // Uses Kotlin's Double to string conversion, so 1.5 gives "1.5" and 1.0 gives "1.0", not
        // "1".
        3 -> (p1 as Double).toString()
        4 -> {
            // Reads at most one hub row. The explicit column list fixes the positions that are
            // hard-coded as cursor indexes below, so adding, removing or reordering a column in
            // this SELECT means renumbering every index that follows it.
            val _stmt = (p1 as SQLiteConnection).prepare("SELECT `address_lines`, `street`, `number`, `address`, `city`, `zip`, `country`, `building`, `geometry`, `hub`.`id` AS `id`, `hub`.`name` AS `name` FROM hub LIMIT 1")
            val _result = try {
                val _cursorIndexOfAddressLines = 0
                val _cursorIndexOfStreet = 1
                val _cursorIndexOfNumber = 2
                val _cursorIndexOfAddress = 3
                val _cursorIndexOfCity = 4
                val _cursorIndexOfZip = 5
                val _cursorIndexOfCountry = 6
                val _cursorIndexOfBuilding = 7
                val _cursorIndexOfGeometry = 8
                val _cursorIndexOfId = 9
                val _cursorIndexOfName = 10
                val _result: HubEntity?
                if (_stmt.step()) {
                    val _tmpLocation: LocationEntity
                    val _tmpAddressLines: List<String>
                    // address_lines is read without an isNull check, so the column is expected to
                    // be non-null. Its stored text is split back into a List<String> by the shared
                    // converter.
                    _tmpAddressLines = FenratroTypeConverters.splitToList(_stmt.getText(_cursorIndexOfAddressLines))
                    val _tmpStreet: String?
                    if (_stmt.isNull(_cursorIndexOfStreet)) {
                        _tmpStreet = null
                    } else {
                        _tmpStreet = _stmt.getText(_cursorIndexOfStreet)
                    }
                    val _tmpNumber: String?
                    if (_stmt.isNull(_cursorIndexOfNumber)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getText(_cursorIndexOfNumber)
                    }
                    val _tmpAddress: String?
                    if (_stmt.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _stmt.getText(_cursorIndexOfAddress)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_cursorIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_cursorIndexOfCity)
                    }
                    val _tmpZip: String?
                    if (_stmt.isNull(_cursorIndexOfZip)) {
                        _tmpZip = null
                    } else {
                        _tmpZip = _stmt.getText(_cursorIndexOfZip)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_cursorIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_cursorIndexOfCountry)
                    }
                    val _tmpBuilding: String?
                    if (_stmt.isNull(_cursorIndexOfBuilding)) {
                        _tmpBuilding = null
                    } else {
                        _tmpBuilding = _stmt.getText(_cursorIndexOfBuilding)
                    }
                    val _tmpGeometry: LocationCoordinates?
                    if (_stmt.isNull(_cursorIndexOfGeometry)) {
                        _tmpGeometry = null
                    } else {
                        val _tmpGeometryText: String?
                        if (_stmt.isNull(_cursorIndexOfGeometry)) {
                            _tmpGeometryText = null
                        } else {
                            _tmpGeometryText = _stmt.getText(_cursorIndexOfGeometry)
                        }
                        val _tmpGeometryValues: List<Double>?
                        if (_tmpGeometryText != null) {
                            _tmpGeometryValues = FenratroTypeConverters.parseDoubleList(_tmpGeometryText)
                        } else {
                            _tmpGeometryValues = null
                        }
                        _tmpGeometry = LocationCoordinates(_tmpGeometryValues)
                    }
                    // The nine location fields are assembled into a LocationEntity first, which is
                    // then nested inside the HubEntity together with the id and name from the last
                    // two columns.
                    _tmpLocation = LocationEntity(_tmpAddressLines, _tmpStreet, _tmpNumber, _tmpAddress,
                        _tmpCity, _tmpZip, _tmpCountry, _tmpBuilding, _tmpGeometry)
                    val _tmpId: String
                    // id and name are read without null checks, so they are assumed to be present
                    // whenever a row exists.
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    _result = HubEntity(_tmpId, _tmpName, _tmpLocation)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing the statement in finally releases it even when a converter or
                // constructor throws while the row is being mapped. The value is only returned
                // after the close.
                _stmt.close()
            }
            _result
        }
        5 -> {
            // Returns every row, newest first by synced_at. An empty table gives an empty list,
            // not null.
            val _stmt = (p1 as SQLiteConnection).prepare("SELECT `images_to_clear`.`id` AS `id`, `images_to_clear`.`image_path` AS `image_path`, `images_to_clear`.`synced_at` AS `synced_at`, `images_to_clear`.`file_size` AS `file_size` FROM images_to_clear ORDER BY synced_at DESC")
            val _result = try {
                val _cursorIndexOfId = 0
                val _cursorIndexOfImagePath = 1
                val _cursorIndexOfSyncedAt = 2
                val _cursorIndexOfFileSize = 3
                val _result: MutableList<ImagesToClearEntity> = mutableListOf<ImagesToClearEntity>()
                while (_stmt.step()) {
                    val _item: ImagesToClearEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpImagePath: String
                    _tmpImagePath = _stmt.getText(_cursorIndexOfImagePath)
                    val _tmpSyncedAt: Long?
                    if (_stmt.isNull(_cursorIndexOfSyncedAt)) {
                        _tmpSyncedAt = null
                    } else {
                        _tmpSyncedAt = _stmt.getLong(_cursorIndexOfSyncedAt)
                    }
                    val _tmp: Date?
                    if (_tmpSyncedAt == null) {
                        _tmp = null
                    } else {
                        _tmp = Date(_tmpSyncedAt)
                    }
                    // ImagesToClearEntity takes a non-null Date, so a single row with a NULL
                    // synced_at makes error() throw IllegalStateException. That aborts the whole
                    // query, the statement is still closed by the finally block, and no partial
                    // list is returned.
                    if (_tmp == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    }
                    val _tmpFileSize: Long?
                    if (_stmt.isNull(_cursorIndexOfFileSize)) {
                        _tmpFileSize = null
                    } else {
                        _tmpFileSize = _stmt.getLong(_cursorIndexOfFileSize)
                    }
                    _item = ImagesToClearEntity(_tmpId, _tmpImagePath, _tmp, _tmpFileSize)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
            _result
        }
        6 -> {
            // Deletes every parcel row. step() runs the statement once and its Boolean result is
            // not used, so Unit is returned whether zero or many rows were removed. Selectors 8,
            // 9, 10, 13 and 14 follow the same pattern for other tables.
            val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM parcel")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        7 -> {
            // Collects each pending optimization id into its own entity. The ids are read without
            // null checks, and an empty table gives an empty list.
            val _stmt = (p1 as SQLiteConnection).prepare("SELECT `pending_optimization`.`optimizationId` AS `optimizationId` FROM pending_optimization")
            val _result = try {
                val _cursorIndexOfOptimizationId = 0
                val _result: MutableList<PendingOptimizationEntity> =
                    mutableListOf<PendingOptimizationEntity>()
                while (_stmt.step()) {
                    val _item: PendingOptimizationEntity
                    val _tmpOptimizationId: String
                    _tmpOptimizationId = _stmt.getText(_cursorIndexOfOptimizationId)
                    _item = PendingOptimizationEntity(_tmpOptimizationId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
            _result
        }
        8 -> {
            val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM platform")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        9 -> {
            val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM role")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        10 -> {
            val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM round")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        11 -> {
            // COUNT(id) counts only rows with a non-null id. An aggregate query always produces
            // one row, so the 0 fallback applies only if step() returns false.
            val _stmt = (p1 as SQLiteConnection).prepare("SELECT COUNT(id) FROM sync_payload")
            val _result = try {
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    // The count comes back as a Long and is narrowed with toInt. Values beyond
                    // Int.MAX_VALUE would wrap around rather than fail.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
            _result
        }
        12 -> {
            // Loads every queued sync payload. There is no ORDER BY, so the list comes back in
            // whatever order SQLite scans the table.
            val _stmt = (p1 as SQLiteConnection).prepare("SELECT `sync_payload`.`id` AS `id`, `sync_payload`.`serialized_payload` AS `serialized_payload`, `sync_payload`.`request_type` AS `request_type`, `sync_payload`.`parcel_id` AS `parcel_id`, `sync_payload`.`timestamp` AS `timestamp` FROM sync_payload")
            val _result = try {
                val _cursorIndexOfId = 0
                val _cursorIndexOfSerializedPayload = 1
                val _cursorIndexOfRequestType = 2
                val _cursorIndexOfParcelId = 3
                val _cursorIndexOfTimestamp = 4
                val _result: MutableList<SyncPayloadEntity> = mutableListOf<SyncPayloadEntity>()
                while (_stmt.step()) {
                    val _item: SyncPayloadEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpSerializedPayload: String
                    _tmpSerializedPayload = _stmt.getText(_cursorIndexOfSerializedPayload)
                    val _tmpRequestType: SyncRequestType
                    // The request_type text is turned back into a SyncRequestType by the DAO's
                    // converter. This column is read without a null check.
                    _tmpRequestType =
                        SyncPayloadDao_Impl.requestTypeFromString(_stmt.getText(_cursorIndexOfRequestType))
                    val _tmpParcelId: String?
                    if (_stmt.isNull(_cursorIndexOfParcelId)) {
                        _tmpParcelId = null
                    } else {
                        _tmpParcelId = _stmt.getText(_cursorIndexOfParcelId)
                    }
                    val _tmpTimestamp: Long?
                    if (_stmt.isNull(_cursorIndexOfTimestamp)) {
                        _tmpTimestamp = null
                    } else {
                        _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp)
                    }
                    val _tmp: Date?
                    if (_tmpTimestamp == null) {
                        _tmp = null
                    } else {
                        _tmp = Date(_tmpTimestamp)
                    }
                    _item = SyncPayloadEntity(_tmpId, _tmpSerializedPayload, _tmpRequestType,
                        _tmpParcelId, _tmp)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
            _result
        }
        13 -> {
            // Removes every queued sync payload. A later count through selector 11 then returns 0.
            val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM sync_payload")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        14 -> {
            // Deletes every user row and returns Unit.
            val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM user")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        15 -> {
            // Reads at most one sfs_flow row and yields null when the table is empty. Column
            // positions 0 to 13 follow this SELECT list exactly.
            val _stmt = (p1 as SQLiteConnection).prepare("SELECT `sfs_flow`.`id` AS `id`, `sfs_flow`.`name` AS `name`, `sfs_flow`.`flux` AS `flux`, `sfs_flow`.`maxPlanningDays` AS `maxPlanningDays`, `sfs_flow`.`planningFlow` AS `planningFlow`, `sfs_flow`.`allowOverbookingCurrentTimeslot` AS `allowOverbookingCurrentTimeslot`, `sfs_flow`.`enforceCutoffTime` AS `enforceCutoffTime`, `sfs_flow`.`ignoreCapacityConstraint` AS `ignoreCapacityConstraint`, `sfs_flow`.`allowFromTrackingPage` AS `allowFromTrackingPage`, `sfs_flow`.`numberOfDays` AS `numberOfDays`, `sfs_flow`.`numberOfReplanings` AS `numberOfReplanings`, `sfs_flow`.`isMaximumDaysReplaningsEnabled` AS `isMaximumDaysReplaningsEnabled`, `sfs_flow`.`isMaximumNumberReplaningsEnabled` AS `isMaximumNumberReplaningsEnabled`, `sfs_flow`.`flexibleTimewindows` AS `flexibleTimewindows` FROM sfs_flow LIMIT 1")
            val _result = try {
                val _cursorIndexOfId = 0
                val _cursorIndexOfName = 1
                val _cursorIndexOfFlux = 2
                val _cursorIndexOfMaxPlanningDays = 3
                val _cursorIndexOfPlanningFlow = 4
                val _cursorIndexOfAllowOverbookingCurrentTimeslot = 5
                val _cursorIndexOfEnforceCutoffTime = 6
                val _cursorIndexOfIgnoreCapacityConstraint = 7
                val _cursorIndexOfAllowFromTrackingPage = 8
                val _cursorIndexOfNumberOfDays = 9
                val _cursorIndexOfNumberOfReplanings = 10
                val _cursorIndexOfIsMaximumDaysReplaningsEnabled = 11
                val _cursorIndexOfIsMaximumNumberReplaningsEnabled = 12
                val _cursorIndexOfFlexibleTimewindows = 13
                val _result: SfsFlowEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpFlux: String
                    _tmpFlux = _stmt.getText(_cursorIndexOfFlux)
                    val _tmpMaxPlanningDays: Int
                    // SQLite integers come back as Long and are narrowed with toInt, so values
                    // outside the Int range would wrap around.
                    _tmpMaxPlanningDays = _stmt.getLong(_cursorIndexOfMaxPlanningDays).toInt()
                    val _tmpPlanningFlow: Boolean
                    val _tmpPlanningFlowValue: Int
                    // Booleans are stored as integers, and any non-zero value maps to true. So 0
                    // gives false, and both 1 and 2 give true. The same test is applied to each
                    // flag column below.
                    _tmpPlanningFlowValue = _stmt.getLong(_cursorIndexOfPlanningFlow).toInt()
                    _tmpPlanningFlow = _tmpPlanningFlowValue != 0
                    val _tmpAllowOverbookingCurrentTimeslot: Boolean
                    val _tmpAllowOverbookingCurrentTimeslotValue: Int
                    _tmpAllowOverbookingCurrentTimeslotValue = _stmt.getLong(_cursorIndexOfAllowOverbookingCurrentTimeslot).toInt()
                    _tmpAllowOverbookingCurrentTimeslot = _tmpAllowOverbookingCurrentTimeslotValue != 0
                    val _tmpEnforceCutoffTime: Boolean
                    val _tmpEnforceCutoffTimeValue: Int
                    _tmpEnforceCutoffTimeValue = _stmt.getLong(_cursorIndexOfEnforceCutoffTime).toInt()
                    _tmpEnforceCutoffTime = _tmpEnforceCutoffTimeValue != 0
                    val _tmpIgnoreCapacityConstraint: Boolean
                    val _tmpIgnoreCapacityConstraintValue: Int
                    _tmpIgnoreCapacityConstraintValue = _stmt.getLong(_cursorIndexOfIgnoreCapacityConstraint).toInt()
                    _tmpIgnoreCapacityConstraint = _tmpIgnoreCapacityConstraintValue != 0
                    val _tmpAllowFromTrackingPage: Boolean
                    val _tmpAllowFromTrackingPageValue: Int
                    _tmpAllowFromTrackingPageValue = _stmt.getLong(_cursorIndexOfAllowFromTrackingPage).toInt()
                    _tmpAllowFromTrackingPage = _tmpAllowFromTrackingPageValue != 0
                    val _tmpNumberOfDays: Int
                    _tmpNumberOfDays = _stmt.getLong(_cursorIndexOfNumberOfDays).toInt()
                    val _tmpNumberOfReplanings: Int
                    _tmpNumberOfReplanings = _stmt.getLong(_cursorIndexOfNumberOfReplanings).toInt()
                    val _tmpIsMaximumDaysReplaningsEnabled: Boolean
                    val _tmpIsMaximumDaysReplaningsEnabledValue: Int
                    _tmpIsMaximumDaysReplaningsEnabledValue = _stmt.getLong(_cursorIndexOfIsMaximumDaysReplaningsEnabled).toInt()
                    _tmpIsMaximumDaysReplaningsEnabled = _tmpIsMaximumDaysReplaningsEnabledValue != 0
                    val _tmpIsMaximumNumberReplaningsEnabled: Boolean
                    val _tmpIsMaximumNumberReplaningsEnabledValue: Int
                    _tmpIsMaximumNumberReplaningsEnabledValue = _stmt.getLong(_cursorIndexOfIsMaximumNumberReplaningsEnabled).toInt()
                    _tmpIsMaximumNumberReplaningsEnabled = _tmpIsMaximumNumberReplaningsEnabledValue != 0
                    val _tmpFlexibleTimewindows: Boolean
                    val _tmpFlexibleTimewindowsValue: Int
                    _tmpFlexibleTimewindowsValue = _stmt.getLong(_cursorIndexOfFlexibleTimewindows).toInt()
                    _tmpFlexibleTimewindows = _tmpFlexibleTimewindowsValue != 0
                    // Constructor arguments are passed by position, so their order must match
                    // SfsFlowEntity's parameter list. Swapping two Boolean flags would still
                    // compile.
                    _result = SfsFlowEntity(_tmpId, _tmpName, _tmpFlux, _tmpMaxPlanningDays,
                        _tmpPlanningFlow, _tmpAllowOverbookingCurrentTimeslot,
                        _tmpEnforceCutoffTime, _tmpIgnoreCapacityConstraint,
                        _tmpAllowFromTrackingPage, _tmpNumberOfDays,
                        _tmpNumberOfReplanings, _tmpIsMaximumDaysReplaningsEnabled,
                        _tmpIsMaximumNumberReplaningsEnabled, _tmpFlexibleTimewindows)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
            _result
        }
        16 -> {
            // Renders a KTypeProjection in Kotlin source form. A null variance marks the star
            // projection and prints "*". Otherwise the variance keyword is prefixed to the type's
            // text, so an OUT projection of a type printing as T gives "out T".
            val projection = p1 as KTypeProjection
            val variance = projection.variance
            if (variance == null) {
                "*"
            } else {
                // For a KTypeProjection the type is null exactly when the variance is null, so in
                // this branch the type is present.
                val type = projection.type
                // TypeReference renders itself in toString(), as other KType implementations do.
                val typeString = type.toString()
                // The when covers all three KVariance values, so it returns a String without an
                // else branch.
                when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
        }

        // Returns a new iterator over the sequence. A sequence that can only be iterated once will
        // throw if this is called on it a second time.
        17 -> (p1 as Sequence<*>).iterator()
        // Identity: returns the argument unchanged.
        18 -> {
            p1
        }

        // Null test: yields true only for a null argument.
        19 -> {
            p1 == null
        }

        // The as? cast returns the element only when it is a CoroutineDispatcher and null for any
        // other element. The outer cast still throws if p1 is not a CoroutineContext.Element at
        // all.
        20 -> (p1 as CoroutineContext.Element) as? CoroutineDispatcher
        // Same as selector 20 but narrower: only an ExecutorCoroutineDispatcher passes, and other
        // dispatchers give null.
        21 -> (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
        22 -> {
            // The unchecked cast lets serializerOrNull be called with Any as the type argument.
            // When no serializer is found, an interface gets a PolymorphicSerializer and any other
            // class gives null.
            @Suppress("UNCHECKED_CAST")
            val kClass = p1 as KClass<Any>
            // Interfaces without a generated serializer fall back to polymorphic serialization.
            kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
        }
        // Repeats the lookup from selector 22, then wraps any serializer found so that it also
        // accepts null values. When no serializer exists, the ?. call skips the wrapping and the
        // result is null. Every selector not listed falls through to the else branch, which treats
        // p1 as a KClass and returns its full name.
        23 -> {
            @Suppress("UNCHECKED_CAST")
            val kClass = p1 as KClass<Any>
            val serializer = kClass.serializerOrNull()
                ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            serializer?.nullable
        }
        else -> (p1 as KClass<*>).getFullName()
    }
}

/*
 * Standalone top-level helpers with no shared state or required call order; each performs one or
 * two steps on its arguments, from hash mixing and runtime-typed JSON decoding to filling Room
 * schema collections, binding SQLite nulls and writing map entries to a Sentry JSON writer.
 */
@file:JvmName("PinHelpers")

package com.fenratro.mobile.feature.authentication.pin

import android.os.Bundle
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteStatement
import com.fenratro.mobile.shared.error.Error
import com.solvidor.clientcore.core.api.models.From
import io.sentry.ILogger
import io.sentry.JsonObjectWriter
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.ReflectionFactory
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * Int arithmetic wraps on overflow; e.g. seed 1, hash 10, factor 31 gives (1 + 10) * 31 = 341.
 */
fun combineHash(from: From, seed: Int, factor: Int): Int =
    (seed + from.hashCode()) * factor

/**
 * Typed Any? because the serializer is chosen from the module by runtime class; callers cast the
 * result.
 */
fun decodeFromString(type: Class<*>, module: SerializersModule, json: Json, data: String): Any? =
    json.decodeFromString(module.serializer(type), data)

fun buildErrorMessage(prefix: String, error: Error, suffix: String): String =
    StringBuilder(prefix).append(error).append(suffix).toString()

// The first argument is only checked for null.
fun getBundleString(@Suppress("UNUSED_PARAMETER") requiredValue: String, key: String, arguments: Bundle): String? {
    return arguments.getString(key)
}

fun appendTypeName(factory: ReflectionFactory, type: Class<*>, sb: StringBuilder): String =
    sb.append(factory.getOrCreateKotlinClass(type)).toString()

/**
 * Replaces any column already stored under key; the returned empty set is new and unrelated to the
 * map.
 */
fun putColumnAndCreateSet(
    map: HashMap<String, TableInfo.Column>,
    key: String,
    value: TableInfo.Column,
    capacity: Int
): HashSet<TableInfo.ForeignKey> {
    map[key] = value
    return HashSet(capacity)
}

fun addForeignKeyAndCreateSet(
    set: HashSet<TableInfo.ForeignKey>,
    key: TableInfo.ForeignKey,
    capacity: Int
): HashSet<TableInfo.Index> {
    set.add(key)
    return HashSet(capacity)
}

/**
 * Each argument is a statement parameter index, not a value; all four are bound to NULL.
 */
fun SQLiteStatement.bindTuple(p1: Int, p2: Int, p3: Int, p4: Int) {
    bindNull(p1)
    bindNull(p2)
    bindNull(p3)
    bindNull(p4)
}

/**
 * Both entry writers read the value under key but write it under the other name parameter; a
 * missing key writes null.
 */
@Throws(IOException::class)
fun writeHashMapEntry(
    `object`: HashMap<String, Any>,
    key: String,
    writer: JsonObjectWriter,
    errorKey: String,
    logger: ILogger
) {
    val value = `object`[key]
    writer.name(errorKey)
    writer.value(logger, value)
}

@Throws(IOException::class)
fun writeConcurrentMapEntry(
    `object`: ConcurrentHashMap<String, Any>,
    key: String,
    writer: JsonObjectWriter,
    nullKey: String,
    logger: ILogger
) {
    val value = `object`[key]
    writer.name(nullKey)
    writer.value(logger, value)
}

/*
 * Declares a class with no members; the charging stop mapper and repository each take one.
 */
package com.fenratro.feature.charging.data.mapper

internal class ChargingStateMapper

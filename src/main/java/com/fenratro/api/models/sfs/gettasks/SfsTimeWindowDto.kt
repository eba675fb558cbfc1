/*
 * Time window with required start and stop times that carry UTC offsets.
 */
package com.fenratro.api.models.sfs.gettasks

import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SfsTimeWindowDto(val start: OffsetDateTime, val stop: OffsetDateTime)

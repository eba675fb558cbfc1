/*
 * Holds four optional nested requirement objects, pickup, delivery, service and other, any of
 * which may be null; Moshi generates its JSON adapter.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskRequiresDto(
        val pickup: SfsCreateTaskPickupRequiresDto?,
        val delivery: SfsCreateTaskDeliveryRequiresDto?,
        val service: SfsCreateTaskServiceRequiresDto?,
        val other: SfsCreateTaskOtherRequiresDto?
)

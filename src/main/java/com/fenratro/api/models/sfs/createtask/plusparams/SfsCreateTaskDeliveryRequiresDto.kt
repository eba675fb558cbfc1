/*
 * Groups five optional requirement sections (dispatcher, driver, stop, failure and dropOff), which
 * SfsCreateTaskDeliveryRequiresDtoJsonAdapter reads and writes.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskDeliveryRequiresDto(
    val dispatcher: SfsCreateTaskDispatcherRequiresDto?,
    val driver: SfsCreateTaskDeliveryDriverRequiresDto?,
    val stop: SfsCreateTaskStopRequiresDto?,
    val failure: SfsCreateTaskFailureRequiresDto?,
    val dropOff: SfsCreateTaskDropOffRequiresDto?,
)

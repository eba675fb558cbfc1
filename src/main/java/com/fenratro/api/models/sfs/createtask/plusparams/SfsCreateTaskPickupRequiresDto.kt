/*
 * Holds four optional nested objects: dispatcher, driver, stop and failure. The JSON adapter below
 * leaves each one null when its key is absent.
 */
package com.fenratro.api.models.sfs.createtask.plusparams

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SfsCreateTaskPickupRequiresDto (
        val dispatcher: SfsCreateTaskDispatcherRequiresDto?,
        val driver: SfsCreateTaskDriverRequiresDto?,
        val stop: SfsCreateTaskStopRequiresDto?,
        val failure: SfsCreateTaskFailureRequiresDto?
)

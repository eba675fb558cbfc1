/*
 * Serializable grouping of optional requirement sets for the dispatcher, driver, stop, failure and
 * drop-off. Any group may be null.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskDeliveryRequires(
    val dispatcher: SfsCreateTaskDispatcherRequires?,
    val driver: SfsCreateTaskDeliveryDriverRequires?,
    val stop: SfsCreateTaskStopRequires?,
    val failure: SfsCreateTaskFailureRequires?,
    val dropOff: SfsCreateTaskDropOffRequires?
) : Serializable

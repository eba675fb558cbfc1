/*
 * Groups four nullable requirement parts; its stop and failure types are also used by the service
 * requirements, so changing them affects both.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskPickupRequires(
    val dispatcher: SfsCreateTaskDispatcherRequires?,
    val driver: SfsCreateTaskDriverRequires?,
    val stop: SfsCreateTaskStopRequires?,
    val failure: SfsCreateTaskFailureRequires?
) : Serializable

/*
 * Root of the requirement tree; any non-null nested value must itself be Serializable for Java
 * serialization to succeed.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskRequires(
    val pickup: SfsCreateTaskPickupRequires?,
    val delivery: SfsCreateTaskDeliveryRequires?,
    val service: SfsCreateTaskServiceRequires?,
    val other: SfsCreateTaskOtherRequires?
) : Serializable

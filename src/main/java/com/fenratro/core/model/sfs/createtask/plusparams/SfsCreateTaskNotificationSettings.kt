/*
 * Holds nullable sms and email flags, each independently null, true or false.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskNotificationSettings(
    val sms: Boolean?,
    val email: Boolean?
) : Serializable

/*
 * Serializable time window whose start and stop are both plain strings.
 */
package com.fenratro.core.model.sfs.createtask

import java.io.Serializable

data class SfsCreateTaskTimeWindow(
    val start: String,
    val stop: String
) : Serializable

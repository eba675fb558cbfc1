/*
 * Serializable pair of optional string lists, deliver and returnParam.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskAssets(
    val deliver: List<String>?,
    val returnParam: List<String>?
) : Serializable

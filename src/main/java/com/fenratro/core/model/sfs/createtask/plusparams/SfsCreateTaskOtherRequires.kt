/*
 * Nests only a nullable driver requirement object, which itself holds one timer flag.
 */
package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

data class SfsCreateTaskOtherRequires(
    val driver: SfsCreateTaskOtherDriverRequires?
) : Serializable

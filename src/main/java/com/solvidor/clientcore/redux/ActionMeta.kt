/*
 * Metadata carried by each action; every new instance gets a freshly generated uuid unless one is
 * given.
 */
package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.generateUUID

data class ActionMeta(
    var uuid: String = generateUUID(),
    var entityId: String? = null,
    var callback: ((Any?) -> Unit)? = null
)

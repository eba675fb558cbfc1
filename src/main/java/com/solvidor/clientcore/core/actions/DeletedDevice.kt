/*
 * Serializable ApiResponse with no fields, constructible only within this module.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class DeletedDevice internal constructor() : ApiResponse

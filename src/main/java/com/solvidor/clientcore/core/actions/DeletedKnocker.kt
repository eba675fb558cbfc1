/*
 * ApiResponse holding only an id, constructible only within this module.
 */
package com.solvidor.clientcore.core.actions

class DeletedKnocker internal constructor(val id: String) : ApiResponse

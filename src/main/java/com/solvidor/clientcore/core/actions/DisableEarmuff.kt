/*
 * MediaEvent keyed by id; data class equality compares only id.
 */
package com.solvidor.clientcore.core.actions

data class DisableEarmuff(override val id: String) : MediaEvent

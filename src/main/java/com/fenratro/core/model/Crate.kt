/*
 * Groups an optional task, item and driver for one crate.
 */
package com.fenratro.core.model

data class Crate(
    val task: CrateTask?,
    val item: CrateItem?,
    val driver: Driver?,
)

package com.fenratro.core.model.sfs

import java.io.Serializable

/**
 * Must stay Serializable: SfsGetTaskItem holds it and is Serializable itself.
 */
data class SfsTaskItemDamaged(
    val confirmed: Boolean,
    val pictures: List<Any?>,
    val picturesInfo: List<Any?>
): Serializable

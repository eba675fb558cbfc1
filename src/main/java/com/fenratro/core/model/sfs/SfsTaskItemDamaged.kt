/*
 * Serializable damage record with a confirmation flag and two non-null string lists.
 */
package com.fenratro.core.model.sfs

import java.io.Serializable

data class SfsTaskItemDamaged(
    val confirmed: Boolean,
    val pictures: List<String>,
    val picturesInfo: List<String>
): Serializable

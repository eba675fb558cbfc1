/*
 * Records whether damage is confirmed, with a list of picture strings.
 */
package com.fenratro.core.model

data class DamageInfo(
    val confirmed: Boolean,
    val pictures: List<String>,
)

/*
 * Vehicle reference whose id and name may both be null.
 */
package com.fenratro.core.model

data class Vehicle(
    val id: String?,
    val name: String?
)

/*
 * Driver identity and optional picture, with fullName joined by one space.
 */
package com.fenratro.core.model

data class Driver(
    val id:String,
    val lastName:String,
    val firstName:String,
    val picture:String?,
) {
    val fullName = firstName + " " + lastName
}

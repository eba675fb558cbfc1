/*
 * Identifies a dispatcher by id and first and last name.
 */
package com.fenratro.core.model

data class Dispatcher(
    val id:String,
    val lastName:String,
    val firstName:String
)

/*
 * Declares a singleton object that holds no members or mapping code.
 */
package com.fenratro.core.mappers

object RoleMapper

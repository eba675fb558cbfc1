/*
 * Declares RoleMapper as an object with no members.
 */
package com.fenratro.storage.mappers

object RoleMapper {
}

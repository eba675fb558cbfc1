/*
 * Empty interface with no members in the role package.
 */
package com.fenratro.core.repository.role

interface RoleLocalSource

/*
 * Empty class with no constructor parameters, properties or methods.
 */
package com.fenratro.core.repository.role

class RoleRepository

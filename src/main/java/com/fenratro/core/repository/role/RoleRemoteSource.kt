/*
 * Wraps a RoleApi client and takes a RoleMapper; declares no methods.
 */
package com.fenratro.core.repository.role

import com.fenratro.api.apis.RoleApi
import com.fenratro.core.mappers.RoleMapper

class RoleRemoteSource(
    private val api: RoleApi,
    mapper: RoleMapper
)

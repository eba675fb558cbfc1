/*
 * Declares a RoleLocalSource implementation with an empty body, adding nothing beyond the
 * interface.
 */
package com.fenratro.storage.repository.role

import com.fenratro.core.repository.role.RoleLocalSource

class RoleLocalSourceImpl : RoleLocalSource

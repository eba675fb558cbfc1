/*
 * Use case that receives a UserLocalSource through its constructor.
 */
package com.fenratro.core.usecase.sfs

import com.fenratro.core.repository.user.UserLocalSource

class SfsGetUserUseCase(private val userLocalSource: UserLocalSource) {
}

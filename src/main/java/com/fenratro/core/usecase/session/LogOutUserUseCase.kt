package com.fenratro.core.usecase.session

import com.halcyonmobile.errorhandlercore.ResultWrapper

/**
 * Logs the user out.
 */
interface LogOutUserUseCase {
    suspend operator fun invoke(): ResultWrapper<Unit>
}

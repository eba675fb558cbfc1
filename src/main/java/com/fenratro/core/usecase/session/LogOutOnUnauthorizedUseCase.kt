package com.fenratro.core.usecase.session

import com.halcyonmobile.errorhandlercore.ResultWrapper

/**
 * Logs the user out after the server rejected the session.
 */
interface LogOutOnUnauthorizedUseCase {
    suspend operator fun invoke(): ResultWrapper<Unit>
}

package com.fenratro.core.usecase.session

/**
 * Declares no members; LogOutOnUnauthorizedUseCaseImpl supplies invoke(), reached by casting.
 */
interface LogOutOnUnauthorizedUseCase

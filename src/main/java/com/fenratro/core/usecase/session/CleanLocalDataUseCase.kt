package com.fenratro.core.usecase.session

/**
 * Declares no members; CleanLocalDataUseCaseImpl supplies invoke(), reached by casting.
 */
interface CleanLocalDataUseCase

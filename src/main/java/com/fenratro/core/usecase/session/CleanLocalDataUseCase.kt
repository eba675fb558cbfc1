package com.fenratro.core.usecase.session

/**
 * Clears the local data of the signed-in user.
 */
interface CleanLocalDataUseCase {
    suspend operator fun invoke()
}

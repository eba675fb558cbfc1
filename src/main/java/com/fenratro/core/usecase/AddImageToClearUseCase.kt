/*
 * Declares one suspend call that takes an image file path.
 */
package com.fenratro.core.usecase

interface AddImageToClearUseCase {
    suspend fun addImage(path: String)
}

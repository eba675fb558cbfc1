/*
 * Adds an image path to the clear list through AddImageToClearUseCase, which it resolves from the
 * given Koin scope on every call.
 */
package com.fenratro.mobile.feature

import com.fenratro.core.usecase.AddImageToClearUseCase
import kotlinx.coroutines.runBlocking
import org.koin.core.scope.Scope

class ImageClearAction(private val scope: Scope) : suspend (String) -> Unit {
    override suspend fun invoke(imagePath: String) {
        runBlocking {
            scope.get<AddImageToClearUseCase>().addImage(imagePath)
        }
    }
}

/*
 * Changes a user's language by reading the user from UserRepository, copying it with the new
 * language and writing the whole record back, then reports the outcome as a ResultWrapper instead
 * of throwing.
 */
package com.fenratro.core.usecase.user

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.Language
import com.fenratro.core.repository.user.UserRepository

class UpdateLanguageUseCase(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(userId: String, language: Language): ResultWrapper<Unit> = try {
        // Only the language changes, and every other field goes back to update exactly as get
        // returned it. If get throws, update is never called.
        userRepository.get(userId)
            .copy(language = language)
            .let {
                userRepository.update(it)
            }
        ResultWrapper.Success(Unit)
    } catch (e: InternalServerError) {
        // server-side failures are reported as exceptions, other data-layer failures as errors
        ResultWrapper.Exception(e)
    } catch (e: ServerCommunicationException) {
        ResultWrapper.Exception(e)
    } catch (e: DataLayerException) {
        ResultWrapper.Error(e)
    } catch (e: Throwable) {
        ResultWrapper.Exception(e)
    }
}

/*
 * Stores a new PIN with the current user's email. It reads the current user id from preferences,
 * loads that user from the repository, and passes the email and PIN to the preference manager. A
 * DataLayerException becomes ResultWrapper.Error, and any other throwable becomes
 * ResultWrapper.Exception.
 */
package com.fenratro.core.usecase.session

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager

class SaveNewPinUseCase(
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager
) {
    suspend operator fun invoke(pin: String): ResultWrapper<Unit> = try {
        val userId = preferenceManager.currentUserId
        // If this lookup throws, the stored credentials are left unchanged.
        val user = userRepository.get(userId)
        preferenceManager.updateUserCredentialsEmail(user.email, pin)
        ResultWrapper.Success(Unit)
    } catch (exception: InternalServerError) {
        ResultWrapper.Exception(exception)
    } catch (exception: ServerCommunicationException) {
        ResultWrapper.Exception(exception)
    } catch (exception: DataLayerException) {
        ResultWrapper.Error(exception)
    } catch (throwable: Throwable) {
        ResultWrapper.Exception(throwable)
    }
}

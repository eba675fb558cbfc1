/*
 * Returns the tracking settings on the platform of the user whose id PreferenceManager holds,
 * wrapped as Success, or as Error or Exception when the lookup or the read throws.
 */
package com.fenratro.core.usecase.platform

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.PlatformTrackingConfig
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager

class GetPlatformTrackingConfigUseCase(
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager
) {
    suspend fun getTrackingConfig(): ResultWrapper<PlatformTrackingConfig> = try {
        val userId = preferenceManager.currentUserId
        val user = userRepository.get(userId)
        // The value is passed through as is, with no filtering or conversion.
        val platformTrackingConfig = user.platform.tracking
        ResultWrapper.Success(platformTrackingConfig)
    } catch (internalServerError: InternalServerError) {
        ResultWrapper.Exception(internalServerError)
    } catch (serverCommunicationException: ServerCommunicationException) {
        ResultWrapper.Exception(serverCommunicationException)
    } catch (dataLayerException: DataLayerException) {
        // DataLayerException becomes Error. InternalServerError and ServerCommunicationException,
        // which are checked first, become Exception, as does any other Throwable.
        ResultWrapper.Error(dataLayerException)
    } catch (exception: Throwable) {
        ResultWrapper.Exception(exception)
    }
}

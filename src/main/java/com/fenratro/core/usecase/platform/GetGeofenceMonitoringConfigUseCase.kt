/*
 * Builds a geofence config from the current user's platform notification settings. The user id
 * comes from PreferenceManager and the user from UserRepository.get. The distance of the first
 * DRIVER_APPROACHING notification becomes the radius, and the result is Success with a config or
 * with null, or else Error or Exception.
 */
package com.fenratro.core.usecase.platform

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.NotificationTrigger
import com.fenratro.core.model.PlatformGeofenceConfig
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager

class GetGeofenceMonitoringConfigUseCase(
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager
) {
    suspend fun getMonitoringConfig(): ResultWrapper<PlatformGeofenceConfig?> = try {
        val userId = preferenceManager.currentUserId
        val user = with(userRepository) {
            get(userId)
        }
        // The config is null when no notification has that trigger, or when its data or distance
        // is null. Otherwise the distance becomes a Double radius, so 200 gives 200.0.
        val config = user.platform.notifications
            .firstOrNull { it.trigger == NotificationTrigger.DRIVER_APPROACHING }
            ?.data?.distance
            ?.let { radius -> PlatformGeofenceConfig(radius.toDouble()) }
        ResultWrapper.Success(config)
    } catch (internalServerError: InternalServerError) {
        ResultWrapper.Exception(internalServerError)
    } catch (serverCommunicationException: ServerCommunicationException) {
        ResultWrapper.Exception(serverCommunicationException)
    } catch (dataLayerException: DataLayerException) {
        // Only DataLayerException maps to Error; every other caught failure maps to Exception.
        ResultWrapper.Error(dataLayerException)
    } catch (exception: Throwable) {
        ResultWrapper.Exception(exception)
    }
}

/*
 * Signs a user in. It logs in with the given credentials, fetches the user by the id from the
 * login response, saves that user locally, records it as the current user, and sends device info.
 * Each step runs only after the previous one succeeds. A DataLayerException becomes
 * ResultWrapper.Error, and any other throwable becomes ResultWrapper.Exception.
 */
package com.fenratro.core.usecase.session

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.apis.AuthenticationApi
import com.fenratro.api.models.CredentialsDto
import com.fenratro.core.model.User
import com.fenratro.core.repository.user.UserLocalSource
import com.fenratro.core.repository.user.UserRemoteSource
import com.fenratro.core.services.deviceinfo.DeviceInfoService
import com.fenratro.core.shared.PreferenceManager

class SignInUseCase(
    private val authenticationApi: AuthenticationApi,
    private val userLocalSource: UserLocalSource,
    private val userRemoteSource: UserRemoteSource,
    private val preferenceManager: PreferenceManager,
    private val deviceInfoService: DeviceInfoService
) {
    suspend operator fun invoke(email: String, password: String): ResultWrapper<User> = try {
        val loginResponse = authenticationApi.login(CredentialsDto(email, password))
        // The user is looked up by the id returned from login, not by the email passed in.
        val user = userRemoteSource.getUser(loginResponse.id)
        userLocalSource.save(user)
        // This is set before device info is sent. If sendDeviceInfo throws, the user is already
        // saved and marked current, but the caller still gets an Exception result.
        preferenceManager.currentUserId = user.id
        deviceInfoService.sendDeviceInfo()
        ResultWrapper.Success(user)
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

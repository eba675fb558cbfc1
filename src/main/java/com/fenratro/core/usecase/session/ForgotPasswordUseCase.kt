/*
 * Sends a forgot-password request for an email and reports the outcome as a ResultWrapper instead
 * of letting exceptions escape.
 */
package com.fenratro.core.usecase.session

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.apis.AuthenticationApi

class ForgotPasswordUseCase(
    private val authenticationApi: AuthenticationApi
) {

    /**
     * Only a DataLayerException becomes Error; the two server exceptions and any other Throwable
     * become Exception, and the specific catches must stay ahead of the Throwable catch.
     */
    suspend operator fun invoke(email: String): ResultWrapper<Unit> {
        return try {
            authenticationApi.forgotPassword(email)
            ResultWrapper.Success(Unit)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(exception = e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(exception = e)
        } catch (e: DataLayerException) {
            ResultWrapper.Error(error = e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(exception = e)
        }
    }
}

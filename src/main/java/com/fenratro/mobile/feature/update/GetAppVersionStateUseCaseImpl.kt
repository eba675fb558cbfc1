/*
 * Fetches the version status from UpdateApi and wraps it in a ResultWrapper. A successful call
 * gives Success, and any thrown Throwable is turned into a wrapper value instead of propagating.
 */
package com.fenratro.mobile.feature.update

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException

@Suppress("TooGenericExceptionCaught")
internal class GetAppVersionStateUseCaseImpl(
    private val updateApi: UpdateApi
) : GetAppVersionStateUseCase {

    override suspend operator fun invoke(): ResultWrapper<*> {
        return try {
            val mobileAppDo = updateApi.getStatus()
            ResultWrapper.Success(mobileAppDo)
        } catch (exception: InternalServerError) {
            ResultWrapper.Exception(exception)
        } catch (exception: ServerCommunicationException) {
            ResultWrapper.Exception(exception)
        } catch (exception: DataLayerException) {
            // This is the only branch that produces ResultWrapper.Error.
            ResultWrapper.Error(exception)
        } catch (exception: Throwable) {
            // Anything not caught above also becomes ResultWrapper.Exception.
            ResultWrapper.Exception(exception)
        }
    }
}

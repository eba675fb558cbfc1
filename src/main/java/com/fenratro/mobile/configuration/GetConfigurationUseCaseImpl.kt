/*
 * Fetches the remote configuration, maps it to the domain model, stores it, and returns it as a
 * Kotlin Result. Failures are first sorted into a ResultWrapper by exception type. They are then
 * unwrapped into Result.failure after reportFailure decides whether the crash reporter should see
 * them. Cancellation is never wrapped.
 */
package com.fenratro.mobile.configuration

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ConnectionTimedOutError
import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.mobile.configuration.api.ConfigurationApi
import com.fenratro.mobile.configuration.domain.Configuration
import com.fenratro.mobile.configuration.service.ConfigurationService
import com.fenratro.mobile.configuration.service.ConfigurationServiceImpl
import com.fenratro.mobile.crashreporting.services.CrashReportService
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class GetConfigurationUseCaseImpl(
    private val api: ConfigurationApi,
    private val configurationService: ConfigurationService,
    private val crashReportService: CrashReportService
) : GetConfigurationUseCase {

    suspend operator fun invoke(): Result<Configuration> {
        val result: ResultWrapper<Configuration> = try {
            // Saving comes before Success, so a failure while storing turns an otherwise good
            // fetch into a failure result.
            val configuration = api.fetchConfiguration().toConfiguration()
            (configurationService as ConfigurationServiceImpl).saveConfiguration(configuration)
            ResultWrapper.Success(configuration)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // DataLayerException becomes Error rather than Exception; both branches below still
            // report and fail the same way.
            ResultWrapper.Error(e)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into a failure
            // and reported.
            throw e
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }
        return when (result) {
            is ResultWrapper.Success -> Result.success(result.value)
            is ResultWrapper.Error -> {
                reportFailure(result.error)
                Result.failure(result.error)
            }
            is ResultWrapper.Exception -> {
                reportFailure(result.throwable)
                Result.failure(result.throwable)
            }
        }
    }

    // Connectivity problems, timeouts and unavailable servers are expected and not reported.
    fun reportFailure(throwable: Throwable) {
        // Example: a failure whose cause is an HttpException with code 503 is skipped, while code
        // 404 falls through to else and is logged and recorded.
        val details = throwable.cause
        when {
            throwable is ConnectivityError || throwable is ConnectionTimedOutError -> Unit
            throwable is InternalServerError -> Unit
            details is HttpException && details.code() == 503 -> Unit
            else -> {
                crashReportService.log(throwable.stackTraceToString())
                // The original throwable is kept as the cause of the recorded one.
                crashReportService.recordException(Throwable("Failed to load configuration", throwable))
            }
        }
    }

}

/*
 * Wraps the remote, task and signature sources so that each repository call returns a plain result
 * instead of throwing. Each method rethrows coroutine cancellation and turns any other exception
 * into a fallback value: Offline or Failed for the survey check, and null for the signer name and
 * the stored signature. Failures other than connectivity ones are logged as warnings under one
 * shared tag, with the survey or contact name in the message.
 */
package com.fenratro.feature.recipientsurvey.data.repository

import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveyRemoteSource
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveyRemoteSourceImpl
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveySignatureSource
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveyTaskSource
import com.fenratro.feature.recipientsurvey.domain.model.SurveyCheck
import com.fenratro.feature.recipientsurvey.domain.repository.RecipientSurveyRepository
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class RecipientSurveyRepositoryImpl(
    private val remoteSource: RecipientSurveyRemoteSource,
    private val taskSource: RecipientSurveyTaskSource,
    private val signatureSource: RecipientSurveySignatureSource,
    private val logService: LogService,
) : RecipientSurveyRepository {

    override suspend fun check(surveyName: String): SurveyCheck {
        return try {
            // A successful lookup maps the submitted flag to Answered when true and to NotAnswered
            // when false.
            if ((remoteSource as RecipientSurveyRemoteSourceImpl).isAnswered(surveyName)) SurveyCheck.Answered else SurveyCheck.NotAnswered
        } catch (cancellation: CancellationException) {
            // Coroutine cancellation must keep propagating, so it is rethrown before the general
            // Exception handler can turn it into a survey result.
            throw cancellation
        } catch (exception: Exception) {
            // Connectivity failures are reported as offline without being logged
            if (exception.isConnectivityFailure()) {
                SurveyCheck.Offline
            } else {
                (logService as FenratroLogService).logWarning(LOG_TAG, "The survey of $surveyName couldn't be checked", exception)
                SurveyCheck.Failed
            }
        }
    }

    override suspend fun signerName(contactName: String): String? {
        return try {
            val contactPerson = taskSource.findContactPerson(contactName)
            // A blank or empty contact person, such as "   ", counts as missing and yields null,
            // the same result as a failed read.
            contactPerson?.takeIf(String::isNotBlank)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            (logService as FenratroLogService).logWarning(LOG_TAG, "The contact person of $contactName couldn't be read", exception)
            // Callers cannot tell a failed read from a task that has no contact person, because
            // both return null.
            null
        }
    }

    override suspend fun storeSignature(surveyName: String, signatureBytes: ByteArray): String? {
        return try {
            // The source's result, which may itself be null, is returned unchanged.
            signatureSource.storeSignature(surveyName, signatureBytes)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            (logService as FenratroLogService).logWarning(LOG_TAG, "The signature for $surveyName couldn't be stored", exception)
            null
        }
    }

    /**
     * Only these four exception types count as being offline; any other exception leads to Failed.
     */
    private fun Exception.isConnectivityFailure(): Boolean =
        this is ConnectivityError || this is ConnectException || this is UnknownHostException || this is SocketTimeoutException

    private companion object {
        /**
         * Shared by all three warning messages.
         */
        const val LOG_TAG = "RecipientSurveyRepository"
    }
}

/*
 * Holds the string provider and crash reporting service that ErrorParser's default methods and
 * parse reach through casts, plus the two extension functions those methods call. fromStoreError
 * sends a DataLayerException into parse with the retry callback, and any other throwable becomes
 * the generic error.
 */
package com.fenratro.mobile.shared.error

import com.google.gson.internal.ThrowHelpers
import com.halcyonmobile.errorhandlercore.DataLayerException
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.resource.providers.StringProvider
import org.mobilenativefoundation.store.store5.StoreReadResponse
import timber.log.Timber

class ErrorParserImpl(
    val stringProvider: StringProvider,
    val crashReportService: CrashReportService
) : ErrorParser {

    /**
     * Convert a throwable into a generic app Error and log it.
     */
    @JvmName("throwableToGenericError")
    fun Throwable.toGenericError(): Error =
        Error.genericError(stringProvider).also {
            // Here `this` is the receiver Throwable, so the original failure is logged, not the
            // built Error.
            Timber.e(this)
        }

    /**
     * Map Store read errors into app Error models.
     */
    @JvmName("storeErrorToError")
    fun StoreReadResponse.Error.fromStoreError(onTryAgain: (() -> Unit)? = null): Error? =
        when (this) {
            is StoreReadResponse.Error.Exception -> {
                when (val throwable = this.error) {
                    is DataLayerException -> with(this@ErrorParserImpl) {
                        // The retry callback becomes the Error's action only in the parse branches
                        // that attach one.
                        parse(throwable, onTryAgain)
                    }

                    else -> throwable.toGenericError()
                }
            }

            else -> {
                // Every other StoreReadResponse.Error subtype, such as Message, reaches this
                // branch, and no app Error is built for it.
                ThrowHelpers.throwNoWhenBranchMatched()
                null
            }
        }
}

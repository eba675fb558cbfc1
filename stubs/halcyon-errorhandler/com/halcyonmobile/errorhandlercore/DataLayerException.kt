// Stand-in for the halcyon error-handler core library (not served by any registry); written from the app's callers.
package com.halcyonmobile.errorhandlercore

import kotlinx.coroutines.CopyableThrowable
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Base of every failure the data layer reports; the REST call adapter throws its subclasses. Callers look at the
 * exception's type and cause, so coroutines rethrow it as it is, never a stack-trace-recovery copy wrapping it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
open class DataLayerException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause), CopyableThrowable<DataLayerException> {

    override fun createCopy(): DataLayerException? = null
}

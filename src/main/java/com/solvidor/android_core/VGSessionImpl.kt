/*
 * Adapts CoreClient session operations to VGSessionAPI in two styles. The callback methods submit
 * the core call as a task on the given executor and translate its errors. The suspend methods wrap
 * those callback methods with suspendCoroutine, so they also go through the executor and resume
 * from inside the core client's callback.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.errors.SolvidorError
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@InternalSolvidorAPI
internal class VGSessionImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService
) : VGSessionAPI {

    override fun createSession(
        token: String,
        sessionId: String?,
        callback: (Exception?, String?) -> Unit
    ) {
        executor.submit {
            // A core SolvidorError is wrapped in VGError; any other exception, or null on success,
            // passes through unchanged.
            coreClient.createSession(token, sessionId) { error, sessionId ->
                callback(
                    if (error is SolvidorError) VGError(error) else error,
                    sessionId
                )
            }
        }
    }

    override suspend fun createSession(token: String, sessionId: String?): String {
        // Success depends only on a non-null session id. If the core returns an id together with
        // an error, the id wins and the error is dropped. With no id and no error, a plain Error
        // is thrown instead.
        return suspendCoroutine { cont ->
            createSession(token, sessionId) { ex, sessionId ->
                if (sessionId != null)
                    cont.resume(sessionId)
                else
                    cont.resumeWithException(ex ?: Error(""))
            }
        }
    }

    override suspend fun createSession(token: String): String {
        return createSession(token, null)
    }

    override fun deleteSession(callback: (Exception?) -> Unit) {
        // Only the submission happens here, so this method returns before the deletion finishes
        // and the callback fires later from the core client.
        executor.submit {
            coreClient.deleteSession {
                callback(
                    if (it is SolvidorError) VGError(it) else it
                )
            }
        }
    }

    override suspend fun deleteSession() {
        suspendCoroutine { cont ->
            deleteSession {
                // A non-null exception fails the coroutine, and it is already a VGError when it
                // came from the core as a SolvidorError. Null completes it with Unit.
                if (it != null)
                    cont.resumeWithException(it)
                else
                    cont.resume(Unit)
            }
        }
    }

    override fun refreshSession(token: String, callback: (Exception?) -> Unit) {
        executor.submit {
            coreClient.refreshSession(token) {
                callback(
                    if (it is SolvidorError) VGError(it) else it
                )
            }
        }
    }

    override suspend fun refreshSession(token: String) {
        suspendCoroutine { cont ->
            refreshSession(token) {
                // Same null-means-success rule as deleteSession.
                if (it != null)
                    cont.resumeWithException(it)
                else
                    cont.resume(Unit)
            }
        }
    }
}

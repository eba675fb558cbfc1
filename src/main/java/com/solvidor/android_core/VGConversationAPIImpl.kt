/*
 * Offers conversation and user lookups in two forms each: a callback form that runs the core
 * client call on the supplied executor, and a suspending form built on top of the callback form.
 * Errors from the core client reach callers as VGError when they are SolvidorError instances, and
 * otherwise unchanged.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@InternalSolvidorAPI
class VGConversationAPIImpl (
    private val coreClient: CoreClient,
    private val executor: ExecutorService
): VGConversationAPI {

    /**
     * Suspends until the callback fires. A non-null conversation wins even if an error is also
     * given, and if both are null the coroutine fails with a bare Error.
     */
    override suspend fun getConversation(conversationIdOrName: String): Conversation = suspendCoroutine { continuation ->
        getConversation(conversationIdOrName) { error, conversation ->
            conversation?.let {
                continuation.resume(it)
            } ?: continuation.resumeWithException(error ?: Error())
        }
    }

    override fun getConversation(conversationIdOrName: String, callback: (error: Exception?, conversation: Conversation?)  -> Unit) {
        // The lookup is only queued here, so this method returns before the callback runs.
        executor.submit {
            coreClient.getConversation(conversationIdOrName) { error, conversation ->
                val vgError = error as? SolvidorError
                // A SolvidorError is wrapped in VGError; any other exception, or null, is passed on
                // unchanged.
                callback(vgError?.let { VGError(it) }?: error, conversation)
            }
        }
    }

    override suspend fun getUser(userIdOrName: String): User = suspendCoroutine { continuation ->
        getUser(userIdOrName) { error, user ->
            user?.let {
                continuation.resume(it)
            } ?: continuation.resumeWithException(error ?: Error())
        }
    }

    /**
     * Uses the same queuing and error mapping as the callback form of getConversation, for users.
     */
    override fun getUser(userIdOrName: String, callback: (error: Exception?, user: User?) -> Unit) {
        executor.submit {
            coreClient.getUser(userIdOrName) { error, user ->
                val vgError = error as? SolvidorError
                callback(vgError?.let { VGError(it) }?: error, user)
            }
        }
    }
}

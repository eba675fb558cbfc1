package com.solvidor.android_core

import com.solvidor.clientcore.core.api.SessionErrorReason

/**
 * Each setter registers a listener and returns the function that removes it again.
 */
interface VGSessionListenerAPI {
    fun setReconnectingListener(fn: () -> Unit): () -> Unit
    fun setReconnectionListener(fn: () -> Unit): () -> Unit
    fun setSessionErrorListener(fn: (SessionErrorReason) -> Unit): () -> Unit
}

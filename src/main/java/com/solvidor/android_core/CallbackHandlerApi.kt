package com.solvidor.android_core

/**
 * Runs listener callbacks on the thread the app expects them on.
 */
@InternalSolvidorAPI
interface CallbackHandler {
    fun <T> execute(listeners: List<T>, fn: (T) -> Unit)
}

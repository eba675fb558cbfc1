/*
 * Keeps three lists of session-event listeners that clients register through VGSessionListenerAPI.
 * As the core's SessionListener, it forwards each reconnecting, reconnection or session-error
 * event to userCallbackHandler, along with the matching list and a lambda that invokes one
 * listener. Registration appends rather than replaces, and it returns an unsubscribe function.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.api.SessionListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@InternalSolvidorAPI
internal class VGSessionListenerAPIImpl(
	private val userCallbackHandler: CallbackHandler,
	private val executor: ExecutorService
) : SessionListener, VGSessionListenerAPI {
	private val scope = CoroutineScope(Dispatchers.Main)
	/**
	 * Iteration over a CopyOnWriteArrayList works on a snapshot, so adding or removing a listener
	 * during dispatch raises no ConcurrentModificationException.
	 */
	private var onReconnectingListeners = CopyOnWriteArrayList<() -> Unit>()
	private var onReconnectionListeners = CopyOnWriteArrayList<() -> Unit>()
	private var onSessionErrorListeners = CopyOnWriteArrayList<(SessionErrorReason) -> Unit>()

	// Registers the listener and returns a function that unregisters it
	private fun <T> addListener(listeners: MutableList<T>, l: T) : () -> Unit {
		// Registering the same function twice adds two entries, and each returned remover deletes
		// only one of them.
		listeners.add(l)
		return {
			listeners.remove(l)
			Unit
		}
	}

	override fun onReconnecting() {
		userCallbackHandler.execute(
			onReconnectingListeners,
			{ it() }
		)
	}

	override fun onReconnection() {
		userCallbackHandler.execute(
			onReconnectionListeners,
			{ it() }
		)
	}

	/**
	 * The lambda passes the same reason value to each listener it is applied to.
	 */
	override fun onSessionError(reason: SessionErrorReason) {
		userCallbackHandler.execute(
			onSessionErrorListeners,
			{ it(reason) }
		)
	}

	override fun setReconnectingListener(fn: () -> Unit): () -> Unit {
		return addListener(onReconnectingListeners, fn)
	}

	override fun setReconnectionListener(fn: () -> Unit): () -> Unit {
		return addListener(onReconnectionListeners, fn)
	}

	override fun setSessionErrorListener(fn: (SessionErrorReason) -> Unit): () -> Unit {
		return addListener(onSessionErrorListeners, fn)
	}
}

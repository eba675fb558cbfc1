/*
 * Wraps a Socket.IO client so the core layer can open one connection, send events, and receive
 * connection-status and incoming-event callbacks through its delegate. connect builds IO.Options
 * from a SocketConfig, creates the socket, registers listeners and connects. Later setters rewrite
 * the query on that same options object. Every listener hands its delegate call to the executor,
 * so delegate methods run there rather than on the socket's own threads. disconnect clears the
 * socket, which lets connect run again and turns the setters into no-ops.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.actions.SocketConnectionFailedReason
import com.solvidor.clientcore.core.actions.SocketConnectionStatus
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.generateTimeStamp
import com.solvidor.clientcore.core.middlewares.ws.SocketClientDelegate
import com.solvidor.clientcore.core.middlewares.ws.SocketConfig

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.net.URISyntaxException
import java.util.Timer
import java.util.concurrent.ExecutorService

import kotlin.concurrent.schedule

import org.json.JSONObject

@InternalSolvidorAPI
class SocketClient(
    private val executor: ExecutorService,
    override var delegate: SocketClientDelegate? = null,
) : com.solvidor.clientcore.core.middlewares.ws.SocketClient {

    /**
     * token and options are only assigned in connect. The setters reach updateQuery only after
     * that, because they return early while socket is null.
     */
    private lateinit var token: String
    private lateinit var options: IO.Options
    private var sessionId: String? = null
    /**
     * A non-null socket means connect has already built one, and further connect calls are ignored
     * while it is set.
     */
    private var socket: Socket? = null

    /**
     * If the host cannot be parsed as a URI, socket stays null and the delegate gets a plain
     * Disconnected status, the same as when reconnects are exhausted.
     */
    private fun createSocket(host: String, options: IO.Options) {
        try {
            socket = IO.socket(host, options).apply {
                // Listeners are attached before connect() so that events from the first connection
                // attempt reach them.
                setupSubscriptions(this)
                connect()
            }
        } catch (e: URISyntaxException) {
            dispatchReconnectFailed()
        }
    }

    private fun setupSubscriptions(socket: Socket) {
        socket.onAnyIncoming(Emitter.Listener { handleSocketEvent(it) })
        // reconnect_failed and reconnect_attempt are emitted by the Manager, not by the Socket, so
        // they are registered on socket.io().
        socket.io().on("reconnect_failed") { dispatchReconnectFailed() }
        socket.io().on("reconnect_attempt") { dispatchReconnecting(it) }
        socket.on("connect") { dispatchConnect() }
        socket.on("disconnect") { handleDisconnectReason(it) }
    }

    /**
     * Replaces the whole query, including whatever connect put there. For example, token "abc"
     * with session id "s1" gives "token=abc&session_id=s1", and with no session id it gives just
     * "token=abc".
     */
    private fun updateQuery() {
        var query = "token=$token"
        sessionId?.let { query = "$query&session_id=$it" }
        options.query = query
    }

    override fun connect(
        host: String,
        path: String,
        reconnectionAttempts: Number,
        reconnectionDelay: Number,
        randomizationFactor: Number,
        token: String,
        sessionId: String?,
        query: String
    ) {
        // While a socket exists, new host, token or config values passed here are dropped until
        // disconnect clears it.
        if (socket == null) {
            this.token = token
            this.sessionId = sessionId
            val socketConfig = SocketConfig(
                query = query,
                path = path,
                reconnectionAttempts = reconnectionAttempts,
                reconnectionDelay = reconnectionDelay,
                randomizationFactor = randomizationFactor
            )
            // toSocketIoOptions multiplies reconnectionDelay by 1000, so callers give it in
            // seconds.
            options = socketConfig.toSocketIoOptions()
            createSocket(host, options)
        }
    }

    override fun disconnect() {
        // Nulling socket lets a later connect create a fresh one and makes the three setters
        // return early.
        socket?.disconnect()
        socket = null
    }

    override fun emit(type: String, msg: Map<String, Any>?, callback: (Exception?, String?) -> Unit) {
        // A null msg is sent as an empty JSON object, and with no socket the call does nothing.
        socket?.emit(type, JSONObject(msg ?: emptyMap<String, Any>()))
    }

    /**
     * Each setter does nothing before connect or after disconnect; otherwise it stores the value
     * and rebuilds the query.
     */
    override fun setConnectParamsSocketConfig(sessionId: String, token: String) {
        if (socket == null) return
        this.sessionId = sessionId
        this.token = token
        updateQuery()
    }

    override fun setSocketSessionId(sessionId: String) {
        if (socket == null) return
        this.sessionId = sessionId
        updateQuery()
    }

    override fun setSocketToken(token: String) {
        if (socket == null) return
        this.token = token
        updateQuery()
    }

    /**
     * Each call creates its own non-daemon Timer thread. When the delay ends, for example 1500 ms,
     * the callback is queued on the executor and the timer is cancelled, which ends that thread.
     */
    override fun startVerifyResponseTimer(milliseconds: Number, callback: () -> Unit) {
        val timer = Timer("startVerifyResponseTimer", false)
        timer.schedule(milliseconds.toLong()) {
            executor.submit(Runnable {
                callback()
            })
            timer.cancel()
        }
    }

    private fun dispatchReconnectFailed() {
        executor.submit(Runnable {
            delegate?.let {
                it.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Disconnected,
                    null,
                    generateTimeStamp(),
                    null
                )
            }
        })
    }

    private fun dispatchReconnecting(args: Array<out Any?>) {
        // The first reconnect_attempt argument becomes the attempt number only if it is an Int;
        // otherwise the delegate gets null.
        val reconnectionAttempt = args[0]
        executor.submit(Runnable {
            delegate?.let {
                it.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Reconnecting,
                    null,
                    generateTimeStamp(),
                    reconnectionAttempt as? Int
                )
            }
        })
    }

    private fun dispatchConnect() {
        executor.submit(Runnable {
            delegate?.let {
                it.didReceiveNewSocketConnectionStatusEvent(
                    SocketConnectionStatus.Connected,
                    null,
                    generateTimeStamp(),
                    null
                )
            }
        })
    }

    // Incoming events carry the event name first, then the JSON payload and optionally an ack last
    private fun handleSocketEvent(args: Array<out Any?>) {
        // Events without a String name or a JSONObject second argument are dropped before any ack
        // is called.
        val type = args.getOrNull(0) as? String ?: return
        val payload = args.getOrNull(1) as? JSONObject ?: return
        // An Ack in last position is called with no arguments before dispatch, so it is
        // acknowledged even when delegate is null.
        val ack = if (args.isEmpty()) null else args.last() as? Ack
        ack?.call()
        // The event name is stored under "type", overwriting any existing key. For example, event
        // "invite" with {"id":1} reaches the delegate as {"id":1,"type":"invite"}.
        payload.put("type", type)
        executor.submit(Runnable {
            delegate?.let {
                it.didReceiveNewSocketEvent(UnknownSocketEvent(payload.toString()))
            }
        })
    }

    private fun handleDisconnectReason(args: Array<out Any?>) {
        // Only client- and server-initiated disconnects produce a status here; "ping timeout" and
        // any other reason send nothing to the delegate.
        when (args[0]) {
            "io client disconnect" -> executor.submit(Runnable {
                delegate?.let {
                    it.didReceiveNewSocketConnectionStatusEvent(
                        SocketConnectionStatus.Disconnected,
                        SocketConnectionFailedReason.ClientDisconnected,
                        generateTimeStamp(),
                        null
                    )
                }
            })

            "io server disconnect" -> executor.submit(Runnable {
                delegate?.let {
                    it.didReceiveNewSocketConnectionStatusEvent(
                        SocketConnectionStatus.Disconnected,
                        SocketConnectionFailedReason.ServerDisconnected,
                        generateTimeStamp(),
                        null
                    )
                }
            })

            "ping timeout" -> {
            }
        }
    }
}

/**
 * Copies SocketConfig into Socket.IO options, converting each Number value. reconnectionDelay is
 * truncated to whole seconds and scaled to ms, so 2.5 becomes 2 and then 2000.
 */
internal fun SocketConfig.toSocketIoOptions(): IO.Options {
    return IO.Options().apply {
        forceNew = this@toSocketIoOptions.forceNew
        path = this@toSocketIoOptions.path
        transports = this@toSocketIoOptions.transports
        query = this@toSocketIoOptions.query
        reconnectionAttempts = this@toSocketIoOptions.reconnectionAttempts.toInt()
        reconnectionDelay = this@toSocketIoOptions.reconnectionDelay.toLong() * 1000L
        randomizationFactor = this@toSocketIoOptions.randomizationFactor.toDouble()
    }
}

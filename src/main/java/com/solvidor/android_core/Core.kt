package com.solvidor.android_core

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.CoreClientWithMedia
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import java.util.concurrent.ExecutorService

/**
 * Initialise the Core client with media support, including a HTTPClient and WebSocket.
 * @property loggerAdapter An adapter to forward logs to the main SDK logging interface.
 * @property mediaClient An adapter to forward Media events.
 */
@InternalSolvidorAPI
fun initialiseCore(loggerAdapter: LoggerAdapter, mediaClient: MediaClient, executor: ExecutorService, sdkName: String): CoreClientWithMedia =
    CoreClient.Builder()
        .logger(loggerAdapter)
        .http(BasicHTTPClient(executor, sdkName))
        .socket(SocketClient(executor))
        .build(mediaClient)

/**
 * Initialise the Core client using a HTTPClient and a WebSocket only. No media client is provided.
 * @property loggerAdapter An adapter to forward logs to the main SDK logging interface.
 */
@InternalSolvidorAPI
fun initialiseCore(loggerAdapter: LoggerAdapter, executor: ExecutorService, sdkName: String): CoreClient =
    CoreClient.Builder()
        .logger(loggerAdapter)
        .http(BasicHTTPClient(executor, sdkName))
        .socket(SocketClient(executor))
        .build()

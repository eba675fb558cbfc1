/*
 * Builds one voice client from a set of API implementations and exposes their methods as its own
 * through Kotlin interface delegation. The constructor defaults are evaluated in order: the logger
 * first, then the core that uses it, then each API built on that core and the shared executor. The
 * voice callback object is built before the voice API that receives it. Core events reach the
 * session listener and voice callback objects only after `init` registers them with the core.
 */
package com.solvidor.voice.api

import android.content.Context
import com.solvidor.android_core.AndroidCallbackHandler
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.android_core.VGConfigAPI
import com.solvidor.android_core.VGConfigImpl
import com.solvidor.android_core.VGConversationAPI
import com.solvidor.android_core.VGConversationAPIImpl
import com.solvidor.android_core.VGPushAPI
import com.solvidor.android_core.VGPushAPIImpl
import com.solvidor.android_core.VGPushStaticAPI
import com.solvidor.android_core.VGSessionAPI
import com.solvidor.android_core.VGSessionImpl
import com.solvidor.android_core.VGSessionListenerAPI
import com.solvidor.android_core.VGSessionListenerAPIImpl
import com.solvidor.android_core.initialiseCore
import com.solvidor.clientcore.core.CoreClientWithMedia
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.voice.internal.WebRTCClient
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The Solvidor VoiceClient SDK.
 */
class VoiceClient private constructor(
    ctx: Context,
    config: VGClientInitConfig,
    sdkName: String,
    private val executor: ExecutorService,
    loggerAdapter: LoggerAdapter =
        LoggerAdapter(
            config.loggingLevel,
            config.customLoggers,
            config.disableInternalLogger,
        ),
    private val core: CoreClientWithMedia =
        initialiseCore(
            loggerAdapter,
            WebRTCClient(ctx, loggerAdapter),
            executor,
            sdkName,
        ),
    private val configAPI: VGConfigAPI = VGConfigImpl(core, executor, sdkName, config),
    private val sessionAPI: VGSessionAPI = VGSessionImpl(core, executor),
    private val sessionListenerAPI: VGSessionListenerAPIImpl = VGSessionListenerAPIImpl(AndroidCallbackHandler(), executor),
    private val conversationAPI: VGConversationAPI = VGConversationAPIImpl(core, executor),
    private val pushAPI: VGPushAPI = VGPushAPIImpl(core, executor, ctx),
    private val voiceCallbackAPI: VGVoiceCallbackAPIImpl =
        VGVoiceCallbackAPIImpl(AndroidCallbackHandler(), executor),
    private val voiceAPI: VGVoiceAPI = VGVoiceAPIImpl(core, voiceCallbackAPI, executor),
) : VGConfigAPI by configAPI,
    VGSessionAPI by sessionAPI,
    VGSessionListenerAPI by sessionListenerAPI,
    VGConversationAPI by conversationAPI,
    VGPushAPI by pushAPI,
    VGVoiceAPI by voiceAPI,
    VGVoiceCallbackAPI by voiceCallbackAPI {
    /**
     * Registers the listeners once all delegates exist, so core events reach the same objects
     * whose callback methods the client exposes.
     */
    init {
        core.setVoiceListener(voiceCallbackAPI)
        core.setSessionListener(sessionListenerAPI)
    }

    /**
     * Static push calls are reachable through the class name; with no overrides here, the
     * interface's own implementations are used.
     */
    companion object : VGPushStaticAPI {
        /**
         * Java gets two static overloads, one taking only a context and one also taking a config.
         */
        @JvmOverloads
        @JvmStatic
        fun createClient(
            ctx: Context,
            config: VGClientInitConfig = VGClientInitConfig(),
        ): VoiceClient {
            // Each client gets a new single-thread executor shared by the core and every API, so
            // their queued tasks run one at a time in submission order.
            return VoiceClient(ctx, config, "SolvidorClientSDK/Voice", Objects.requireNonNull(Executors.newSingleThreadExecutor()))
        }
    }
}

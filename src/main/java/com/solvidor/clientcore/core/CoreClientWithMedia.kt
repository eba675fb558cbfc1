package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.api.VoiceAPI

/**
 * A core client built with a media client, so it also offers the voice calls.
 */
interface CoreClientWithMedia : CoreClient, VoiceAPI

/*
 * Carries connection hosts, platform identity and feature flags together as one immutable
 * Actionable value.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.redux.Actionable

/**
 * As a data class, two instances with equal fields compare equal.
 */
internal data class SetConfig(
    val wsHost: String,
    val wsPath: String,
    val httpHost: String,
    val enableWsInvites: Boolean,
    val osFamily: String,
    val osRevision: String,
    val sdkName: String,
    val rtcStatsTelemetry: Boolean,
    val autoReconnectMedia: Boolean,
    val enableNoiseSuppression: Boolean,
) : Actionable

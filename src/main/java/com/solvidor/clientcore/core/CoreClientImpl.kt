/*
 * Implements the client by routing each API interface to its supplied object through Kotlin
 * delegation and sending raw dispatches straight to the store.
 */
package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.api.ChatAPI
import com.solvidor.clientcore.core.api.ConversationAPI
import com.solvidor.clientcore.core.api.EventAPI
import com.solvidor.clientcore.core.api.PushAPI
import com.solvidor.clientcore.core.api.SessionAPI
import com.solvidor.clientcore.core.api.VoiceAPI
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store

/**
 * Also delegates VoiceAPI, which CoreClient alone does not expose; the builder's cast to
 * CoreClientWithMedia relies on this class listing that interface.
 */
internal class CoreClientImpl(
    private val store: Store,
    private val eventAPI: EventAPI,
    private val sessionAPI: SessionAPI,
    private val voiceAPI: VoiceAPI,
    private val pushAPI: PushAPI,
    private val conversationAPI: ConversationAPI,
    private val chatAPI: ChatAPI
    ): CoreClient,
    CoreClientWithMedia,
    VoiceAPI by voiceAPI,
    ChatAPI by chatAPI,
    SessionAPI by sessionAPI,
    EventAPI by eventAPI,
    PushAPI by pushAPI,
    ConversationAPI by conversationAPI
{
    // Wraps the actionable in a new Action before it enters the store's middleware chain.
    override fun dispatch(actionable: Actionable) = store.dispatch(Action(actionable))

    override fun dispatch(action: Action<*>) = store.dispatch(action)
}

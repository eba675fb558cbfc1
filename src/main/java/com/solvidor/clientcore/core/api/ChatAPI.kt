/*
 * Declares the chat operations a client offers: creating, listing, joining, inviting to, updating,
 * leaving and deleting conversations, sending message, custom, ephemeral and seen events, and
 * reading members and event history. Every method returns Unit and reports through a trailing
 * callback whose first argument carries an Exception and whose second, where present, carries the
 * result. The mutable chatListener lets a caller attach or replace a ChatClientListener
 * independently of these calls.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.ConversationsPage
import com.solvidor.clientcore.core.api.models.CreateConversationParameters
import com.solvidor.clientcore.core.api.models.EventsPage
import com.solvidor.clientcore.core.api.models.GetConversationEventsParameters
import com.solvidor.clientcore.core.api.models.GetConversationMembersParameters
import com.solvidor.clientcore.core.api.models.GetConversationsParameters
import com.solvidor.clientcore.core.api.models.Member
import com.solvidor.clientcore.core.api.models.MembersPage
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import com.solvidor.clientcore.core.api.models.UpdateConversationParameters

interface ChatAPI {
    /**
     * Nullable, so a caller can detach the listener by assigning null.
     */
    var chatListener: ChatClientListener?

    fun createConversation(
        parameters: CreateConversationParameters? = null,
        callback: (Exception?, String?) -> Unit,
    )

    /**
     * Parameters default to null, so a bare call supplies no paging or filtering options.
     */
    fun getConversations(
        parameters: GetConversationsParameters? = null,
        callback: (Exception?, ConversationsPage?) -> Unit,
    )

    fun joinConversation(
        cid: String,
        callback: (Exception?, String?) -> Unit,
    )

    fun inviteToConversation(
        cid: String,
        username: String,
        callback: (Exception?, String?) -> Unit,
    )

    /**
     * Unlike the other calls, the parameters here are required, and the callback yields a full
     * Conversation rather than a String.
     */
    fun updateConversation(
        conversationId: String,
        parameters: UpdateConversationParameters,
        callback: (Exception?, Conversation?) -> Unit,
    )

    /**
     * Every payload argument defaults to null, so callers name only the ones they fill; template
     * pairs a template object with its WhatsApp-specific object, and raw defaults to false.
     */
    fun sendMessageEvent(
        cid: String,
        text: String? = null,
        imageUrl: String? = null,
        videoUrl: String? = null,
        audioUrl: String? = null,
        fileUrl: String? = null,
        vCardUrl: String? = null,
        customBody: String? = null,
        location: MessageLocationEvent.Location? = null,
        template: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>? = null,
        raw: Boolean = false,
        callback: (Exception?, String?) -> Unit,
    )

    /**
     * Takes a caller-chosen eventType, while sendEphemeralEvent below has no type and carries only
     * customData.
     */
    fun sendCustomEvent(
        cid: String,
        eventType: String,
        customData: String,
        callback: (Exception?, String?) -> Unit,
    )

    fun sendEphemeralEvent(
        cid: String,
        customData: String,
        callback: (Exception?, String?) -> Unit,
    )

    /**
     * Identifies the message by its numeric event id together with the conversation id cid.
     */
    fun sendMessageSeenEvent(
        id: Int,
        cid: String,
        callback: (Exception?, String?) -> Unit,
    )

    fun getConversationMembers(
        cid: String,
        parameters: GetConversationMembersParameters? = null,
        callback: (Exception?, MembersPage?) -> Unit,
    )

    fun getConversationMember(
        cid: String,
        mid: String,
        callback: (Exception?, Member?) -> Unit,
    )

    /**
     * When omitted, filterGroup is "ChatEvents" and filterGroupVersion is 3; named arguments let a
     * caller override either one alone.
     */
    fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters? = null,
        filterGroup: String = "ChatEvents",
        filterGroupVersion: Int = 3,
        callback: (Exception?, EventsPage?) -> Unit,
    )

    /**
     * Leave, delete and deleteEvent callbacks carry only the Exception argument and no result
     * value.
     */
    fun leaveConversation(
        cid: String,
        callback: (Exception?) -> Unit,
    )

    fun deleteConversation(
        cid: String,
        callback: (Exception?) -> Unit,
    )

    fun deleteEvent(
        id: Int,
        cid: String,
        callback: (Exception?) -> Unit,
    )
}

/*
 * Decorates a ChatAPI so that every call is logged under the Api.Chat topic and then forwarded to
 * the wrapped api with the same arguments. Each method first logs its own name and parameters at
 * info level, then delegates. Callbacks that report only an error go through callbackLogger1, and
 * callbacks that also carry a result go through callbackLogger2. Each is given the original
 * callback, the topic logger and the method name. The listener property is the one place where
 * incoming events, rather than outgoing calls, are wrapped.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ChatAPI
import com.solvidor.clientcore.core.api.ChatClientListener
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

/**
 * Holds no state beyond the wrapped api and the topic logger, and adds no ordering or threading of
 * its own on top of the wrapped api.
 */
class ChatAPILogger(
    private val api: ChatAPI,
    logger: LoggerAdapter
) : ChatAPI {

    /**
     * Narrowed to Api.Chat once here and shared by every method and by any listener wrapper that
     * the setter creates.
     */
    private val logger = logger.withTopic(Topic.Api.Chat)

    /**
     * The getter reads through to the wrapped api, so after a non-null set it returns the
     * ChatAPIListenerLogger wrapper, not the listener the caller assigned.
     */
    override var chatListener: ChatClientListener?
        get() = api.chatListener
        set(value) {
            logger.i { "${::chatListener.name} set: $value" }
            // Null is passed on as is, which clears the listener without wrapping it. Any other
            // listener is wrapped so that its events are logged under this same topic.
            api.chatListener =
                if (value != null) ChatAPIListenerLogger(value, logger)
                else value
        }

    override fun createConversation(
        parameters: CreateConversationParameters?,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::createConversation.name}() params: $parameters" }
        // The log call runs before delegation, so the parameters are recorded even if the wrapped
        // call throws.
        api.createConversation(parameters, callbackLogger2(callback, logger, ::createConversation.name))
    }

    override fun deleteConversation(
        cid: String,
        callback: (Exception?) -> Unit
    ) {
        logger.i { "${::deleteConversation.name}() params: $cid" }
        // Deletion and leaving report only an error, so they use callbackLogger1. Calls that
        // return a value use callbackLogger2.
        api.deleteConversation(cid, callbackLogger1(callback, logger, ::deleteConversation.name))
    }

    override fun deleteEvent(
        id: Int,
        cid: String,
        callback: (Exception?) -> Unit
    ) {
        logger.i { "${::deleteEvent.name}() params: $id, $cid" }
        // The Int event id and the conversation id reach the wrapped api unchanged and in the same
        // order they were logged.
        api.deleteEvent(id, cid, callbackLogger1(callback, logger, ::deleteEvent.name))
    }

    override fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters?,
        filterGroup: String,
        filterGroupVersion: Int,
        callback: (Exception?, EventsPage?) -> Unit
    ) {
        // Logs all four arguments in the order the method declares them.
        logger.i {
            "${::getConversationEvents.name}() params: $cid, $parameters, $filterGroup, $filterGroupVersion"
        }
        api.getConversationEvents(
            cid, parameters, filterGroup, filterGroupVersion,
            callbackLogger2(callback, logger, ::getConversationEvents.name)
        )
    }

    override fun getConversationMember(cid: String, mid: String, callback: (Exception?, Member?) -> Unit) {
        logger.i { "${::getConversationMember.name}() params: $cid, $mid" }
        api.getConversationMember(cid, mid, callbackLogger2(callback, logger, ::getConversationMember.name))
    }

    override fun getConversationMembers(
        cid: String, parameters: GetConversationMembersParameters?,
        callback: (Exception?, MembersPage?) -> Unit
    ) {
        logger.i { "${::getConversationMembers.name}() params: $cid, $parameters" }
        api.getConversationMembers(
            cid, parameters,
            callbackLogger2(callback, logger, ::getConversationMembers.name)
        )
    }

    override fun getConversations(
        parameters: GetConversationsParameters?,
        callback: (Exception?, ConversationsPage?) -> Unit
    ) {
        logger.i { "${::getConversations.name}() params: $parameters" }
        // Null parameters show up in the log as the text null and are forwarded as null.
        api.getConversations(parameters, callbackLogger2(callback, logger, ::getConversations.name))
    }

    override fun inviteToConversation(
        cid: String, username: String,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::inviteToConversation.name}() params: $cid, $username" }
        api.inviteToConversation(
            cid, username,
            callbackLogger2(callback, logger, ::inviteToConversation.name)
        )
    }

    override fun joinConversation(
        cid: String,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::joinConversation.name}() params: $cid" }
        api.joinConversation(cid, callbackLogger2(callback, logger, ::joinConversation.name))
    }

    override fun leaveConversation(
        cid: String,
        callback: (Exception?) -> Unit
    ) {
        logger.i { "${::leaveConversation.name}() params: $cid" }
        api.leaveConversation(cid, callbackLogger1(callback, logger, ::leaveConversation.name))
    }

    override fun sendCustomEvent(
        cid: String, eventType: String, customData: String,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::sendCustomEvent.name}() params: $cid, $customData, $eventType" }
        api.sendCustomEvent(
            cid, eventType, customData,
            callbackLogger2(callback, logger, ::sendCustomEvent.name)
        )
    }

    override fun sendEphemeralEvent(
        cid: String, customData: String,
        callback: (Exception?, String?) -> Unit
    ) {
        logger.i { "${::sendEphemeralEvent.name}() params: $cid, $customData" }
        api.sendEphemeralEvent(
            cid, customData,
            callbackLogger2(callback, logger, ::sendEphemeralEvent.name)
        )
    }

    /**
     * Every optional payload field is nullable and is forwarded as given; this wrapper does not
     * check which of them are set.
     */
    override fun sendMessageEvent(
        cid: String, text: String?,
        imageUrl: String?, videoUrl: String?,
        audioUrl: String?, fileUrl: String?,
        vCardUrl: String?, customBody: String?,
        location: MessageLocationEvent.Location?,
        template: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>?,
        raw: Boolean,
        callback: (Exception?, String?) -> Unit
    ) {
        // Logs every argument through its string form, so message text, media URLs, the custom
        // body, the location and the template pair all reach the log.
        logger.i {
            "${::sendMessageEvent.name}() params: $cid, $text, $imageUrl, $videoUrl, $audioUrl, $fileUrl, $vCardUrl, $customBody, $location, $template, $raw"
        }
        api.sendMessageEvent(
            cid, text, imageUrl, videoUrl, audioUrl, fileUrl, vCardUrl, customBody, location, template,
            raw, callbackLogger2(callback, logger, ::sendMessageEvent.name)
        )
    }

    override fun sendMessageSeenEvent(
        id: Int, cid: String,
        callback: (Exception?, String?) -> Unit
    ) {
        // Logs the seen message id before the conversation id, matching the argument order.
        logger.i { "${::sendMessageSeenEvent.name}() params: $id, $cid" }
        api.sendMessageSeenEvent(
            id, cid,
            callbackLogger2(callback, logger, ::sendMessageSeenEvent.name)
        )
    }

    override fun updateConversation(
        conversationId: String, parameters: UpdateConversationParameters,
        callback: (Exception?, Conversation?) -> Unit
    ) {
        logger.i { "${::updateConversation.name}() params: $conversationId, $parameters" }
        // The result callback carries the updated Conversation and is wrapped the same way as the
        // others.
        api.updateConversation(
            conversationId, parameters,
            callbackLogger2(callback, logger, ::updateConversation.name)
        )
    }
}

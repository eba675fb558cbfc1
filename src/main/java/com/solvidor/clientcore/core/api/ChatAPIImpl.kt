/*
 * Turns chat requests from callers into Actions dispatched to a shared redux Store, and reports
 * each outcome through the caller's callback. Every public operation follows the same path: check
 * for a session user, build a request action, attach an ActionMeta callback, and on reply test
 * whether the result is the expected response type, passing anything else to
 * invokeCallbackWithError. Operations that act as the caller inside a conversation first dispatch
 * GetMyMemberRequest, and only dispatch the real request from inside that reply, because the
 * second request needs the caller's member id. The constructor also subscribes to incoming events,
 * forwarding them to chatListener and acknowledging delivery of each incoming message event.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSConversationEventJsonBody
import com.solvidor.clientcore.core.actions.CSConversationEventType
import com.solvidor.clientcore.core.actions.CSMessageEvent
import com.solvidor.clientcore.core.actions.ConversationCreate
import com.solvidor.clientcore.core.actions.ConversationDelete
import com.solvidor.clientcore.core.actions.ConversationDeleteRequest
import com.solvidor.clientcore.core.actions.ConversationInvite
import com.solvidor.clientcore.core.actions.ConversationInviteRequest
import com.solvidor.clientcore.core.actions.ConversationJoin
import com.solvidor.clientcore.core.actions.ConversationJoinRequest
import com.solvidor.clientcore.core.actions.CreateConversationRequest
import com.solvidor.clientcore.core.actions.DeleteConversationEvent
import com.solvidor.clientcore.core.actions.DeleteConversationEventRequest
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationEvents
import com.solvidor.clientcore.core.actions.GetConversationEventsRequest
import com.solvidor.clientcore.core.actions.GetConversationMemberRequest
import com.solvidor.clientcore.core.actions.GetConversationMembers
import com.solvidor.clientcore.core.actions.GetConversationMembersRequest
import com.solvidor.clientcore.core.actions.GetMember
import com.solvidor.clientcore.core.actions.GetMyMemberRequest
import com.solvidor.clientcore.core.actions.GetUserConversations
import com.solvidor.clientcore.core.actions.GetUserConversationsRequest
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeft
import com.solvidor.clientcore.core.actions.PostConversationEvent
import com.solvidor.clientcore.core.actions.PostConversationEventRequest
import com.solvidor.clientcore.core.actions.PostConversationEventRequestBody
import com.solvidor.clientcore.core.actions.UpdateConversationRequest
import com.solvidor.clientcore.core.actions.UpdateEventStateRequestBody
import com.solvidor.clientcore.core.actions.UrlObject
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.ConversationsPage
import com.solvidor.clientcore.core.api.models.CreateConversationParameters
import com.solvidor.clientcore.core.api.models.EventsPage
import com.solvidor.clientcore.core.api.models.GetConversationEventsParameters
import com.solvidor.clientcore.core.api.models.GetConversationMembersParameters
import com.solvidor.clientcore.core.api.models.GetConversationsParameters
import com.solvidor.clientcore.core.api.models.Member
import com.solvidor.clientcore.core.api.models.MembersPage
import com.solvidor.clientcore.core.api.models.MessageEvent
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import com.solvidor.clientcore.core.api.models.UpdateConversationParameters
import com.solvidor.clientcore.core.api.models.getCursor
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.getSessionUserOrError

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Holds no per-call state: the store is the only channel for requests and replies, and the
 * EventAPI is used just once, in init, to register a listener.
 */
internal class ChatAPIImpl(
    val store: Store,
    events: EventAPI
) : ChatAPI {

    /**
     * Set by the host to receive conversation events; while it is null, events are not forwarded,
     * but the delivery acknowledgements in init are still sent.
     */
    override var chatListener: ChatClientListener? = null

    init {
        // The listener is registered once for the lifetime of this instance, so every incoming
        // event passes through here.
        events.onEvent(object : EventListener {

            override fun onConversationEvent(event: ConversationEvent) {
                // The listener is told before the acknowledgement is dispatched, so it sees the
                // event even when the acknowledgement later fails.
                chatListener?.onConversationEvent(event)
                // Acknowledge delivery of incoming messages
                if (event is MessageEvent) {
                    // Acknowledging needs the caller's own member id in this conversation, so a
                    // member lookup goes first and the MESSAGE_DELIVERED post is dispatched only
                    // from its reply. If the reply is not GetMember nothing is posted, and the
                    // post itself carries no callback, so its outcome is not reported anywhere.
                    store.dispatch(
                        Action(
                            GetMyMemberRequest(event.conversationId),
                            ActionMeta(callback = {
                                if (it is GetMember) {
                                    // The delivered state refers to the incoming event by its id.
                                    // For example, message event 42 in conversation C yields a
                                    // MESSAGE_DELIVERED post to C, sent from the caller's member,
                                    // with a body naming event 42.
                                    store.dispatch(
                                        Action(
                                            PostConversationEventRequest(
                                                cid = event.conversationId,
                                                from = it.id,
                                                type = CSConversationEventType.MESSAGE_DELIVERED,
                                                body = UpdateEventStateRequestBody(event.id)
                                            )
                                        )
                                    )
                                }
                            })
                        )
                    )
                }

            }
        })
    }

    /**
     * Picks exactly one body from the arguments: the first non-null one in the order text, image,
     * video, audio, file, vCard, custom, location, template wins and the rest are ignored. For
     * example, text "hi" with imageUrl set gives only a TextBody. When all are null the result is
     * null. raw only affects the text body. customBody must be a JSON object; malformed JSON or a
     * non-object value throws an IllegalArgumentException (kotlinx's SerializationException is a
     * subclass), which the caller catches.
     */
    private fun buildMessageEventBody(
        text: String?,
        imageUrl: String?,
        videoUrl: String?,
        audioUrl: String?,
        fileUrl: String?,
        vCardUrl: String?,
        customBody: String?,
        location: MessageLocationEvent.Location?,
        template: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>?,
        raw: Boolean = false
    ): PostConversationEventRequestBody? =
        (text?.let { CSMessageEvent.TextBody(it, raw) })
            ?: (imageUrl?.let { CSMessageEvent.ImageBody(UrlObject(it)) })
            ?: (videoUrl?.let { CSMessageEvent.VideoBody(UrlObject(it)) } )
            ?: (audioUrl?.let { CSMessageEvent.AudioBody(UrlObject(it)) } )
            ?: (fileUrl?.let { CSMessageEvent.FileBody(UrlObject(it)) } )
            ?: (vCardUrl?.let { CSMessageEvent.VCardBody(UrlObject(it)) } )
            ?: (customBody?.let { CSMessageEvent.CustomBody(Json.parseToJsonElement(it).jsonObject) })
            ?: (location?.let { CSMessageEvent.LocationBody(it) } )
            ?: (template?.let { CSMessageEvent.TemplateBody(it) } )

    /**
     * Creates a conversation from optional parameters; a null parameters object sends every field
     * as null. On success the callback gets the new conversation id from the ConversationCreate
     * reply.
     */
    override fun createConversation(
        parameters: CreateConversationParameters?,
        callback: (error: Exception?, cid: String?) -> Unit
    ) {
        // A null session user ends the call with nothing dispatched; the callback is handed to the
        // helper, so reporting that case is left to it.
        getSessionUserOrError(store, callback) ?: return
        val action: CreateConversationRequest
        // The request constructor can throw IllegalArgumentException, so it is built before any
        // dispatch, and a failure is reported without touching the store.
        try {
            action = CreateConversationRequest(
                name = parameters?.name,
                displayName = parameters?.displayName,
                imageUrl = parameters?.imageUrl,
                properties = parameters?.properties
            )
        } catch (e: IllegalArgumentException) {
            // The fully qualified name selects the api.errors class of the same name and wraps the
            // kotlin exception as its cause, so callers get the library's error type rather than
            // the platform one.
            invokeCallbackWithError(
                com.solvidor.clientcore.core.api.errors
                .IllegalArgumentException(cause = e), callback
            )
            // Returning here keeps the unassigned action from being dispatched.
            return
        }
        // Any reply that is not ConversationCreate, including error replies, goes to
        // invokeCallbackWithError, so each reply reaches exactly one of the two branches.
        store.dispatch(Action(action, ActionMeta(callback = {
            if (it is ConversationCreate) {
                callback(null, it.id)
            }
            else invokeCallbackWithError(it, callback)
        })))
    }

    /**
     * Deletes the whole conversation by id in one request. No member lookup is needed, and success
     * carries no value.
     */
    override fun deleteConversation(cid: String, callback: (error: Exception?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(ConversationDeleteRequest(cid), ActionMeta(callback = {
                if (it is ConversationDelete) {
                    callback(null)
                } else invokeCallbackWithError(it, callback)
            }))
        )
    }

    /**
     * Deletes event id in conversation cid on behalf of the caller, so the caller's member id is
     * fetched first and passed as the third argument of DeleteConversationEventRequest.
     */
    override fun deleteEvent(id: Int, cid: String, callback: (error: Exception?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return
        store.dispatch(
            Action(GetMyMemberRequest(cid), ActionMeta(callback = {
                if (it is GetMember) {
                    // Inside this lambda `it` is the GetMember reply. The nested callback below
                    // declares its own `it`, which shadows it, so the member id must be read here
                    // while the request is built.
                    store.dispatch(
                        Action(
                            DeleteConversationEventRequest(
                                id,
                                cid,
                                it.id
                            ),
                            ActionMeta(callback = {
                                if (it is DeleteConversationEvent) {
                                    callback(null)
                                } else invokeCallbackWithError(it, callback)
                            })
                        )
                    )
                } else invokeCallbackWithError(it, callback)
            }))
        )
    }

    /**
     * Fetches one page of events. filterGroup and filterGroupVersion are passed through as given;
     * the other fields come from the optional parameters and are null when parameters is null.
     */
    override fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters?,
        filterGroup: String,
        filterGroupVersion: Int,
        callback: (error: Exception?, result: EventsPage?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        // eventFilter is sent as one comma-joined string; for example, ["message",
        // "member:joined"] becomes "message,member:joined", and a null list sends null.
        // excludeDeletedEvents is the negation of includeDeletedEvents, with null counting as
        // false, so by default deleted events are excluded.
        val action = GetConversationEventsRequest(
            cid = cid,
            order = parameters?.order,
            pageSize = parameters?.pageSize,
            cursor = parameters?.cursor,
            filterGroup = filterGroup,
            filterGroupVersion = filterGroupVersion,
            eventType = parameters?.eventFilter?.joinToString(separator = ","),
            excludeDeletedEvents = !(parameters?.includeDeletedEvents ?: false),
            startId = parameters?.startId
        )
        store.dispatch(Action(action, ActionMeta(callback = {
            if (it is GetConversationEvents) {
                // Each raw event is converted using the cid of this request. Cursors are read from
                // the prev and next link hrefs, and a missing link gives a null cursor.
                callback(null,
                    EventsPage(
                        events = it._embedded.events.map { it.toConversationEvent(cid) },
                        previousCursor = it._links.prev?.href?.getCursor(),
                        nextCursor = it._links.next?.href?.getCursor()
                    )
                )
            }
            else invokeCallbackWithError(it, callback)
        })))
    }

    /**
     * Fetches one member by conversation id and member id, and maps the GetMember reply into the
     * public Member model.
     */
    override fun getConversationMember(
        cid: String,
        mid: String,
        callback: (error: Exception?, result: Member?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        val action = GetConversationMemberRequest(cid, mid)
        store.dispatch(Action(action, ActionMeta(callback = {
            if (it is GetMember) {
                // user is filled only when the reply embeds a user; otherwise it is null while the
                // other fields are still set.
                callback(null,
                    Member(
                        id = it.id,
                        state = it.state,
                        user = it._embedded?.user?.toUser(),
                        channel = it.channel,
                        timestamp = it.timestamp
                    )
                )
            }
            else invokeCallbackWithError(it, callback)
        })))
    }

    /**
     * Pages through a conversation's members. The paging fields are null when parameters is null,
     * and cursors come from the prev and next link hrefs, as in getConversationEvents.
     */
    override fun getConversationMembers(
        cid: String,
        parameters: GetConversationMembersParameters?,
        callback: (error: Exception?, result: MembersPage?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        val action = GetConversationMembersRequest(
            cid = cid,
            order = parameters?.order,
            pageSize = parameters?.pageSize,
            cursor = parameters?.cursor
        )
        store.dispatch(Action(action, ActionMeta(callback = {
            if (it is GetConversationMembers) {
                callback(null,
                    MembersPage(
                        members = it._embedded.members.map { Member(it) },
                        previousCursor = it._links.prev?.href?.getCursor(),
                        nextCursor = it._links.next?.href?.getCursor()
                    )
                )
            }
            else invokeCallbackWithError(it, callback)
        })))
    }

    /**
     * Lists the conversations of the session user only: the user id in the request comes from the
     * session, not from the caller.
     */
    override fun getConversations(
        parameters: GetConversationsParameters?,
        callback: (error: Exception?, result: ConversationsPage?) -> Unit
    ) {
        val sessionUser = getSessionUserOrError(store, callback) ?: return
        // includeCustomData and orderBy are forwarded unchanged; with null parameters every option
        // is null.
        val action = GetUserConversationsRequest(
            sessionUser.id,
            order = parameters?.order,
            pageSize = parameters?.pageSize,
            cursor = parameters?.cursor,
            includeCustomData = parameters?.includeCustomData,
            orderBy = parameters?.orderBy
        )
        store.dispatch(Action(action, ActionMeta(callback = {
            if (it is GetUserConversations) {
                callback(null,
                    ConversationsPage(
                        conversations = it._embedded.conversations.map { Conversation(it) },
                        previousCursor = it._links.prev?.href?.getCursor(),
                        nextCursor = it._links.next?.href?.getCursor()
                    )
                )
            }
            else invokeCallbackWithError(it, callback)
        })))
    }

    /**
     * Invites the user named username into cid; on success the callback gets the id from the
     * ConversationInvite reply.
     */
    override fun inviteToConversation(
        cid: String,
        username: String,
        callback: (error: Exception?, invitationCid: String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        val action = ConversationInviteRequest(cid, username)
        store.dispatch(Action(action, ActionMeta(callback = {
            if (it is ConversationInvite) {
                callback(null, it.id)
            }
            else invokeCallbackWithError(it, callback)
        })))
    }

    /**
     * Joins cid as the session user, sending both the user's id and name; the callback gets the id
     * from the ConversationJoin reply.
     */
    override fun joinConversation(cid: String, callback: (error: Exception?, cid: String?) -> Unit) {
        val sessionUser = getSessionUserOrError(store, callback) ?: return
        val action = ConversationJoinRequest(cid, sessionUser.id, sessionUser.name)
        store.dispatch(Action(action, ActionMeta(callback = {
            if (it is ConversationJoin) {
                callback(null, it.id)
            }
            else invokeCallbackWithError(it, callback)
        })))
    }

    /**
     * Leaving is done as a kick of the caller's own member. The member id is looked up first,
     * MemberKickRequest is dispatched only from that reply, and success is the MemberLeft reply.
     */
    override fun leaveConversation(cid: String, callback: (error: Exception?) -> Unit) {
        getSessionUserOrError(store, callback) ?: return
        val action = Action(GetMyMemberRequest(cid), ActionMeta(callback = {
            if (it is GetMember) {
                store.dispatch(
                    Action(
                        MemberKickRequest(cid, it.id),
                        ActionMeta(callback = {
                            if (it is MemberLeft) {
                                callback(null)
                            } else invokeCallbackWithError(it, callback)
                        })
                    )
                )
            }
            else invokeCallbackWithError(it, callback)
        }))
        // The action is built first and dispatched last; nothing is sent before this line.
        store.dispatch(action)
    }

    /**
     * Posts an event of the custom type named eventType, whose body is customData parsed as a JSON
     * object. The parse happens only after the member lookup replies, so invalid JSON is reported
     * after that round trip and nothing is posted.
     */
    override fun sendCustomEvent(
        cid: String,
        eventType: String,
        customData: String,
        callback: (error: Exception?, id: String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        // The onMember label lets the parse-failure branch return from this lambda only, skipping
        // the post.
        val action = Action(GetMyMemberRequest(cid), ActionMeta(callback = onMember@{
            if (it is GetMember) {
                val customBody: CSConversationEventJsonBody?
                try {
                    // Malformed JSON, or a JSON value that is not an object, raises an
                    // IllegalArgumentException here.
                    customBody = CSConversationEventJsonBody(Json.parseToJsonElement(customData).jsonObject)
                }
                catch (e: IllegalArgumentException) {
                    invokeCallbackWithError(
                        com.solvidor.clientcore.core.api.errors
                        .IllegalArgumentException(cause = e), callback
                    )
                    return@onMember
                }
                store.dispatch(
                    Action(
                        PostConversationEventRequest(
                            cid = cid,
                            from = it.id,
                            type = CSConversationEventType.CUSTOM(eventType),
                            body = customBody
                        ),
                        ActionMeta(callback = {
                            if (it is PostConversationEvent) {
                                // The value passed to the callback as id is the timestamp of the
                                // PostConversationEvent reply.
                                callback(null, it.timestamp)
                            }
                            else invokeCallbackWithError(it, callback)
                        })
                    )
                )
            }
            else invokeCallbackWithError(it, callback)
        }))
        store.dispatch(action)
    }

    /**
     * Same flow as sendCustomEvent, but the event type is fixed to EPHEMERAL and no type name is
     * supplied.
     */
    override fun sendEphemeralEvent(
        cid: String,
        customData: String,
        callback: (error: Exception?, id: String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        val action = Action(GetMyMemberRequest(cid), ActionMeta(callback = onMember@{
            if (it is GetMember) {
                val customBody: CSConversationEventJsonBody?
                try {
                    customBody = CSConversationEventJsonBody(Json.parseToJsonElement(customData).jsonObject)
                }
                catch (e: IllegalArgumentException) {
                    invokeCallbackWithError(
                        com.solvidor.clientcore.core.api.errors
                        .IllegalArgumentException(cause = e), callback
                    )
                    return@onMember
                }
                // Posted from the caller's member id with the parsed object as body; as in
                // sendCustomEvent, the success value is the reply's timestamp.
                store.dispatch(
                    Action(
                        PostConversationEventRequest(
                            cid = cid,
                            from = it.id,
                            type = CSConversationEventType.EPHEMERAL,
                            body = customBody
                        ),
                        ActionMeta(callback = {
                            if (it is PostConversationEvent) {
                                callback(null, it.timestamp)
                            }
                            else invokeCallbackWithError(it, callback)
                        })
                    )
                )
            }
            else invokeCallbackWithError(it, callback)
        }))
        store.dispatch(action)
    }

    /**
     * Sends one message event. The caller passes the content kinds it wants, and
     * buildMessageEventBody keeps only the first non-null one, so supplying several still sends a
     * single body.
     */
    override fun sendMessageEvent(
        cid: String,
        text: String?,
        imageUrl: String?,
        videoUrl: String?,
        audioUrl: String?,
        fileUrl: String?,
        vCardUrl: String?,
        customBody: String?,
        location: MessageLocationEvent.Location?,
        template: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>?,
        raw: Boolean,
        callback: (error: Exception?, id: String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        // The body is built after the member lookup replies, so argument errors, including an
        // invalid customBody, are reported only after that lookup succeeds. A failed lookup is
        // reported instead, and the body is never built.
        val action = Action(GetMyMemberRequest(cid), ActionMeta(callback = onMember@{
            if (it is GetMember) {
                val body: PostConversationEventRequestBody?
                try {
                    body = buildMessageEventBody(
                        text = text,
                        imageUrl = imageUrl,
                        videoUrl = videoUrl,
                        audioUrl = audioUrl,
                        fileUrl = fileUrl,
                        vCardUrl = vCardUrl,
                        customBody = customBody,
                        location = location,
                        template = template,
                        raw = raw,
                    )
                }
                catch (e: IllegalArgumentException) {
                    invokeCallbackWithError(
                        com.solvidor.clientcore.core.api.errors
                        .IllegalArgumentException(cause = e), callback
                    )
                    return@onMember
                }
                // A null body means every content argument was null; in that case nothing is
                // posted and an argument error is reported.
                if (body != null) {
                    store.dispatch(
                        Action(
                            PostConversationEventRequest(
                                cid = cid,
                                from = it.id,
                                type = CSConversationEventType.MESSAGE,
                                body = body
                            ),
                            ActionMeta(callback = {
                                if (it is PostConversationEvent) {
                                    // The success value is the reply's timestamp, as with the
                                    // other posting methods.
                                    callback(null, it.timestamp)
                                } else invokeCallbackWithError(it, callback)
                            })
                        )
                    )
                } else {
                    try {
                        // The error is created with a message rather than a cause, since no
                        // exception was thrown that could be wrapped.
                        invokeCallbackWithError(
                            input = com.solvidor.clientcore.core.api.errors.IllegalArgumentException(
                                "At least one between text, imageUrl, videoUrl, audioUrl, " +
                                        "fileUrl, vCardUrl or customBody must be provided."
                            ),
                            callback = callback
                        )
                    }
                    catch (e: IllegalArgumentException) {
                        invokeCallbackWithError(
                            com.solvidor.clientcore.core.api.errors
                            .IllegalArgumentException(cause = e), callback
                        )
                    }
                }
            }
            else invokeCallbackWithError(it, callback)
        }))
        store.dispatch(action)
    }

    /**
     * Marks event id in cid as seen by the caller: the member lookup supplies the from field, and
     * the event id goes into the state body.
     */
    override fun sendMessageSeenEvent(
        id: Int,
        cid: String,
        callback: (error: Exception?, id: String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        val action = Action(GetMyMemberRequest(cid), ActionMeta(callback = {
            if (it is GetMember) {
                // Uses the same body shape as the delivery acknowledgement in init, but with
                // MESSAGE_SEEN, and unlike that path the outcome reaches the callback.
                store.dispatch(
                    Action(
                        PostConversationEventRequest(
                            cid = cid,
                            from = it.id,
                            type = CSConversationEventType.MESSAGE_SEEN,
                            body = UpdateEventStateRequestBody(id)
                        ),
                        ActionMeta(callback = {
                            if (it is PostConversationEvent) {
                                callback(null, it.timestamp)
                            }
                            else invokeCallbackWithError(it, callback)
                        })
                    )
                )
            }
            else invokeCallbackWithError(it, callback)
        }))
        store.dispatch(action)
    }

    /**
     * Updates name, displayName, imageUrl and properties of conversationId. Here parameters is
     * required, unlike in createConversation, and its fields are forwarded as they are, including
     * nulls.
     */
    override fun updateConversation(
        conversationId: String,
        parameters: UpdateConversationParameters,
        callback: (error: Exception?, conversation: Conversation?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return
        val action: UpdateConversationRequest
        // As in createConversation, an IllegalArgumentException from the constructor is wrapped
        // and reported, and nothing is dispatched.
        try {
            action = UpdateConversationRequest(
                cid = conversationId,
                name = parameters.name,
                displayName = parameters.displayName,
                imageUrl = parameters.imageUrl,
                properties = parameters.properties
            )
        } catch (e: IllegalArgumentException) {
            invokeCallbackWithError(
                com.solvidor.clientcore.core.api.errors
                .IllegalArgumentException(cause = e), callback
            )
            return
        }
        store.dispatch(Action(action, ActionMeta(callback = {
            if (it is GetConversation) {
                // The reply for a successful update is GetConversation, which is mapped to the
                // public Conversation model.
                callback(null, Conversation(it))
            }
            else invokeCallbackWithError(it, callback)
        })))
    }
}

/*
 * Implements conversation and user lookups by dispatching a request action to the shared Store and
 * turning the reply into a public model. Each method packs its lookup key into a request payload
 * and attaches an ActionMeta callback, which is later called with either an Exception or a
 * response payload. Errors go to invokeCallbackWithError together with the caller's callback,
 * while GetConversation and GetUser replies are mapped field by field into Conversation and User.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.GetUser
import com.solvidor.clientcore.core.actions.GetUserRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store

internal class ConversationAPIImpl(
    val store: Store,
) : ConversationAPI {
    /**
     * Accepts either an id or a name, forwarded unchanged inside GetConversationRequest.
     */
    override fun getConversation(
        conversationIdOrName: String,
        callback: (Exception?, Conversation?) -> Unit,
    ) {
        // Member id and state come from _embedded?.member, so a reply without an embedded member
        // gives null for both, and missing properties give null instead of calling
        // toConversationProperties. The when has no else branch, so a reply that is neither an
        // Exception nor a GetConversation leaves the caller's callback uninvoked.
        store.dispatch(
            Action(
                GetConversationRequest(conversationIdOrName),
                ActionMeta(
                    callback = { actionOrError ->
                        when (actionOrError) {
                            is Exception -> invokeCallbackWithError(actionOrError, callback)
                            is GetConversation ->
                                callback(
                                    null,
                                    Conversation(
                                        actionOrError.id,
                                        actionOrError.name,
                                        actionOrError.timestamp,
                                        actionOrError._embedded?.member?.id,
                                        actionOrError._embedded?.member?.state,
                                        actionOrError.display_name,
                                        actionOrError.image_url,
                                        actionOrError.state,
                                        actionOrError.properties?.toConversationProperties(),
                                    ),
                                )
                        }
                    },
                ),
            ),
        )
    }

    /**
     * Accepts either an id or a name, forwarded unchanged inside GetUserRequest.
     */
    override fun getUser(
        userIdOrName: String,
        callback: (Exception?, User?) -> Unit,
    ) {
        // Empty values become null: channels is passed only when its isEmpty is false, and
        // custom_data is stringified only when non-empty. For example, a user with empty
        // custom_data gets customData = null rather than the text of an empty value.
        store.dispatch(
            Action(
                GetUserRequest(userIdOrName),
                ActionMeta(
                    callback = { actionOrError ->
                        when (actionOrError) {
                            is Exception -> invokeCallbackWithError(actionOrError, callback)
                            is GetUser ->
                                callback(
                                    null,
                                    User(
                                        id = actionOrError.id,
                                        name = actionOrError.name,
                                        displayName = actionOrError.display_name,
                                        channels = actionOrError.channels?.takeIf { !it.isEmpty },
                                        timestamp = actionOrError.timestamp,
                                        imageUrl = actionOrError.image_url,
                                        customData = actionOrError.properties?.custom_data?.takeIf { it.isNotEmpty() }?.toString(),
                                    ),
                                )
                        }
                    },
                ),
            ),
        )
    }
}

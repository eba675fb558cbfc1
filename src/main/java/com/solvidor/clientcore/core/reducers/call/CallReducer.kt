/*
 * Turns incoming redux actions into new CallState values by sorting each action body into a
 * family, then into a concrete type, and passing it to the matching CallState.update overload. The
 * families are error reports, session success, media events, call events, socket events, API
 * requests and API responses. Each overload also gets a key taken either from the body or from the
 * action's meta. The reducer holds its current state in a field seeded at construction, but reduce
 * works only on the state it is handed and returns either an updated state or null. Families are
 * tested in a fixed order and the first match returns, so a body is never offered to a later
 * family.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.ApiRequest
import com.solvidor.clientcore.core.actions.ApiResponse
import com.solvidor.clientcore.core.actions.AppKnocking
import com.solvidor.clientcore.core.actions.AppKnockingRequest
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.DeletedKnocker
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.MediaAnswer
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MediaEvent
import com.solvidor.clientcore.core.actions.MediaOffer
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeft
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.MemberMediaEvent
import com.solvidor.clientcore.core.actions.RTCAnswerEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.RTCReconnect
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallConversationUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallEvent
import com.solvidor.clientcore.core.api.CallKnockingRequestFailure
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.CallReconnectSuccess
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Reducer

/**
 * The logger may be null; the init log uses a safe call, so a missing logger simply skips that
 * output.
 */
internal class CallReducer(logger: TopicLoggerAdapter?, initialState: CallState = CallState()) :
    Reducer<CallState>(logger) {

    /**
     * Starts as initialState, which is a default-constructed CallState() when the caller passes
     * none.
     */
    override var state: CallState = initialState

    init {
        logger?.v { "STATE INIT: $state" }
    }
    /**
     * Each cast to Action<T> only restates the generic parameter; what makes it hold is the
     * preceding is-check on action.body.
     */
    override fun reduce(action: Action<*>, state: CallState): CallState? {
        // Checked before every other family. An ErrorReport is keyed by meta.entityId, and a
        // missing id is passed as an empty string rather than skipping the update.
        if (action.body is ErrorReport) {
            return state.update((action as Action<ErrorReport>).body, (action as Action<ErrorReport>).meta.entityId ?: "")
        }

        if (action.body is SessionSuccessEvent) {
            return state.update((action as Action<SessionSuccessEvent>).body)
        }

        // The event id is read once from the MediaEvent base and shared by every media branch. A
        // MediaEvent of any other subtype returns null here and is never tried against CallEvent
        // or the later families.
        if (action.body is MediaEvent) {
            val eventId = (action.body as MediaEvent).id
            return when {
                action.body is MediaOffer ->
                    state.update((action as Action<MediaOffer>).body, eventId)

                action.body is MediaAnswer ->
                    state.update((action as Action<MediaAnswer>).body, eventId)

                action.body is MediaDisable ->
                    state.update((action as Action<MediaDisable>).body, eventId)

                action.body is MediaConnectionStateUpdate ->
                    state.update((action as Action<MediaConnectionStateUpdate>).body, eventId)

                action.body is CallReconnectionRetry ->
                    state.update((action as Action<CallReconnectionRetry>).body, eventId)

                else -> null
            }
        }

        // Call events carry their own key in the body: most use callId, CallCreate uses legId and
        // CallConversationUpdate uses rtcId. The second argument to update therefore depends on
        // which event arrived.
        if (action.body is CallEvent) {
            return when {
                action.body is CallMemberMediaTimeout ->
                    state.update(
                        (action as Action<CallMemberMediaTimeout>).body, (action.body as CallMemberMediaTimeout).callId
                    )

                action.body is CallKnockingRequestFailure ->
                    state.update(
                        (action as Action<CallKnockingRequestFailure>).body, (action.body as CallKnockingRequestFailure).callId
                    )

                action.body is CallCreate ->
                    state.update((action as Action<CallCreate>).body, (action.body as CallCreate).legId)

                action.body is CallReconnect ->
                    state.update((action as Action<CallReconnect>).body, (action.body as CallReconnect).callId)

                action.body is CallReconnectSuccess ->
                    state.update(
                        (action as Action<CallReconnectSuccess>).body, (action.body as CallReconnectSuccess).callId
                    )

                action.body is CallReconnectFailure ->
                    state.update(
                        (action as Action<CallReconnectFailure>).body, (action.body as CallReconnectFailure).callId
                    )

                action.body is CallCleanup ->
                    state.update((action as Action<CallCleanup>).body, (action.body as CallCleanup).callId)

                action.body is CallConversationUpdate ->
                    state.update((action as Action<CallConversationUpdate>).body, (action.body as CallConversationUpdate).rtcId)

                else -> null
            }
        }

        if (action.body is SocketEvent) {
            // Declared without a value and assigned once inside whichever branch runs. Kotlin
            // allows this because each when branch is a separate path that assigns it before use.
            val memberId: String?
            return when {
                // Member-scoped socket events are keyed by body.channel.id. If that id is "abc",
                // this calls update(body, "abc"). If it is null, the event is dropped by returning
                // null rather than updating with a placeholder key.
                action.body is MemberInvitedEvent -> {
                    memberId = (action.body as MemberInvitedEvent).body.channel.id
                    if (memberId != null) {
                        state.update((action as Action<MemberInvitedEvent>).body, memberId)
                    } else {
                        null
                    }
                }

                action.body is MemberMediaEvent -> {
                    memberId = (action.body as MemberMediaEvent).body.channel.id
                    if (memberId != null) {
                        state.update((action as Action<MemberMediaEvent>).body, memberId)
                    } else {
                        null
                    }
                }

                action.body is MemberLeftEvent -> {
                    memberId = (action.body as MemberLeftEvent).body.channel.id
                    if (memberId != null) {
                        state.update((action as Action<MemberLeftEvent>).body, memberId)
                    } else {
                        null
                    }
                }

                action.body is MemberJoinedEvent -> {
                    memberId = (action.body as MemberJoinedEvent).body.channel.id
                    if (memberId != null) {
                        state.update((action as Action<MemberJoinedEvent>).body, memberId)
                    } else {
                        null
                    }
                }

                // Unlike the other socket branches, the answer event is keyed by body.rtc_id with
                // no null check, so it is always forwarded to update.
                action.body is RTCAnswerEvent -> {
                    val rtcId = (action.body as RTCAnswerEvent).body.rtc_id
                    state.update((action as Action<RTCAnswerEvent>).body, rtcId)
                }

                action.body is RTCHangupEvent -> {
                    memberId = (action.body as RTCHangupEvent).body.channel.id
                    if (memberId != null) {
                        state.update((action as Action<RTCHangupEvent>).body, memberId)
                    } else {
                        null
                    }
                }

                action.body is RTCTransferEvent -> {
                    memberId = (action.body as RTCTransferEvent).body.channel.id
                    if (memberId != null) {
                        state.update((action as Action<RTCTransferEvent>).body, memberId)
                    } else {
                        null
                    }
                }

                else -> null
            }
        }

        // Requests take their key from meta.entityId, falling back to an empty string when it is
        // absent. Each request branch also passes meta.uuid as a third argument to update.
        if (action.body is ApiRequest) {
            val memberId = action.meta.entityId ?: ""
            return when {
                action.body is AppKnockingRequest ->
                    state.update((action as Action<AppKnockingRequest>).body, memberId, action.meta.uuid)

                action.body is MemberKickRequest ->
                    state.update((action as Action<MemberKickRequest>).body, memberId, action.meta.uuid)

                action.body is MemberJoinRequest ->
                    state.update((action as Action<MemberJoinRequest>).body, memberId, action.meta.uuid)

                else -> null
            }
        }

        // Responses are keyed by meta.entityId with the same empty-string fallback as requests,
        // but no uuid is passed.
        if (action.body is ApiResponse) {
            val memberId = action.meta.entityId ?: ""
            return when {
                action.body is AppKnocking ->
                    state.update((action as Action<AppKnocking>).body, memberId)

                action.body is RTCReconnect ->
                    state.update((action as Action<RTCReconnect>).body, memberId)

                action.body is DeletedKnocker ->
                    state.update((action as Action<DeletedKnocker>).body, memberId)

                action.body is MemberLeft ->
                    state.update((action as Action<MemberLeft>).body, memberId)

                else -> null
            }
        }

        // Reached only when the body belongs to none of the families checked above.
        return null
    }

    /**
     * Returns the held state object itself rather than a new instance, so callers share the
     * reference the reducer keeps.
     */
    override fun copyState(): CallState = state
}

package com.solvidor.clientcore.core.conversation

/**
 * LegState represents the call leg state
 */
sealed class LegState {

    /**
     * Nullable only so None can exist; every other state requires a non-null leg id.
     */
    abstract val id: String?

    /**
     * Initial state
     */
    object None : LegState() {
        // No leg exists yet in the initial state, so there is no id.
        override val id: String? = null
    }

    /**
     * Prewarm state is used to pre-establish webrtc connection
     */
    data class Prewarm(override val id: String) : LegState()

    /**
     * Started the leg is being started
     */
    data class Started(override val id: String) : LegState()

    /**
     * Ringing leg is ringing (possibly remotely)
     */
    data class Ringing(override val id: String) : LegState()

    /**
     * Answered leg is answered
     */
    data class Answered(override val id: String) : LegState()

    /**
     * Completed leg is decommissioned
     */
    data class Completed(override val id: String, val hangupReason: RTCHangupReason) : LegState()
}

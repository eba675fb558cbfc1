package com.fenratro.core

import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.flow.Flow

/**
 * Notifies that the user should be logged out due to unauthorized session.
 */
interface UnauthorizedLogout {

    val events: Flow<Consumable<Event>?>

    fun emitLogoutEvent()

    /**
     * Sealed, so a when over events is exhaustive without an else branch.
     */
    sealed class Event {
        object UnauthorizedLogoutEvent : Event()
    }
}

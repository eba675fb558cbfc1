package com.fenratro.core

/**
 * Notifies that the user should be logged out due to unauthorized session.
 */
interface UnauthorizedLogout {

    /**
     * Sealed, so a when over events is exhaustive without an else branch.
     */
    sealed class Event {
        object UnauthorizedLogoutEvent : Event()
    }
}

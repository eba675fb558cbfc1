/*
 * Reports unauthorized logouts as a debounced stream of Consumable events held in a StateFlow.
 */
package com.fenratro.mobile.feature

import com.fenratro.core.UnauthorizedLogout
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

class UnauthorizedLogoutEvents constructor(
    private val logService: LogService
) : UnauthorizedLogout {

    /**
     * Starts as null, so collectors can receive a null value when nothing has been emitted.
     */
    private val eventState = MutableStateFlow<Consumable<UnauthorizedLogout.Event>?>(null)

    /**
     * Only a value left unchanged for 2000 ms gets through: three calls 500 ms apart yield a
     * single event, 2 s after the last call.
     */
    override val events = eventState.debounce(2000L)

    override fun emitLogoutEvent() {
        (logService as FenratroLogService).logDebug("UnauthorizedLogoutEvents", "emit UnauthorizedLogoutEvent")
        eventState.value = Consumable(UnauthorizedLogout.Event.UnauthorizedLogoutEvent)
    }
}

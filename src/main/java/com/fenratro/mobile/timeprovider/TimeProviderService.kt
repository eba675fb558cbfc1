package com.fenratro.mobile.timeprovider

import com.fenratro.mobile.truetime.TrueTimeProvider
import java.util.Date

interface TimeProviderService {
    /** The current time, from the trusted clock when it is synced. */
    fun now(): Date

    companion object{

        /**
         * This throws ClassCastException unless service is a TrueTimeProvider, and it reports the
         * offset.
         */
        @JvmStatic
        fun now(service: TimeProviderService): Date {
            return (service as TrueTimeProvider).currentTime()
        }
    }
}

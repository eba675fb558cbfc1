/*
 * Builds the navigation action from the dispatcher list to the dispatcher signature screen. The
 * companion factory wraps the four values in a private data class. Navigation reads that object's
 * action id and gets the values back as a Bundle keyed by argument name.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class DispatcherListFragmentDirections private constructor() {
    /**
     * A private data class compares by value, so two actions with the same four values are equal,
     * while callers see only NavDirections.
     */
    private data class ActionDispatcherListToDispatcherSignature(
        val platformId: String,
        val roundId: String?,
        val dispatcherId: String?,
        val dispatcherName: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_dispatcherList_to_dispatcherSignature

        /**
         * A new Bundle is built on each read. The nullable roundId and dispatcherId are stored
         * even when null, so the key is present with a null value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("roundId", this.roundId)
                result.putString("platformId", this.platformId)
                result.putString("dispatcherId", this.dispatcherId)
                result.putString("dispatcherName", this.dispatcherName)
                return result
            }
    }

    companion object {
        fun actionDispatcherListToDispatcherSignature(
            platformId: String,
            roundId: String?,
            dispatcherId: String?,
            dispatcherName: String
        ): NavDirections = ActionDispatcherListToDispatcherSignature(platformId, roundId,
                dispatcherId, dispatcherName)
    }
}

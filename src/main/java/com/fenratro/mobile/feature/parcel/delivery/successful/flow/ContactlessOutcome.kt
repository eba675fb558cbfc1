package com.fenratro.mobile.feature.parcel.delivery.successful.flow

import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason
import com.fenratro.core.model.ContactlessMethod

/**
 * Represents the final state of a contactless verification step.
 *
 * @property method The contactless method that was used.
 */
sealed interface ContactlessOutcome {
    val method: ContactlessMethod

    /**
     * Indicates whether the PIN screen still needs to be shown.
     */
    val requiresPin: Boolean

    /**
     * Contactless verification was completed successfully.
     *
     * @property method The contactless method that was used.
     */
    data class Identified(override val method: ContactlessMethod) : ContactlessOutcome {
        /**
         * A completed verification never needs the PIN screen.
         */
        override val requiresPin: Boolean
            get() = false
    }

    /**
     * Contactless verification was skipped.
     *
     * @property method The contactless method associated with the current step.
     * @property reason The skip reason reported by the contactless screen.
     * @property requiresPin Whether the PIN screen must still be shown.
     */
    data class Skipped(
        override val method: ContactlessMethod,
        val reason: ContactlessDeliveryConfirmationSkipReason,
    ) : ContactlessOutcome {
        /**
         * A skip still requires the PIN screen only when the skipped method was PIN. Declared in
         * the body, so it is left out of data class equality but always follows from method.
         */
        override val requiresPin: Boolean = method == ContactlessMethod.PIN
    }
}

package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import androidx.lifecycle.Observer

/**
 * Wrapper class for Observer
 */
internal class ParcelCheckItemsFragmentKtSamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    /**
     * Forwards each LiveData value unchanged to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two wrappers are equal when they forward to the same function
    override fun equals(other: Any?): Boolean =
        other is ParcelCheckItemsFragmentKtSamObserver && function == other.function

    /**
     * Hashes by the wrapped function, matching equals, so equal wrappers also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}

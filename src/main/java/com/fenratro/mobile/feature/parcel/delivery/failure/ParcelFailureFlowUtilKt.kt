/*
 * Wires a failure flow fragment to its shared view model. The toolbar navigation icon and the
 * system back press both step the flow back. observeFlow routes navigation events to a navigation
 * observer and attaches the three delivery event observers to the parcel delivery view model.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.MaterialToolbar
import com.fenratro.mobile.feature.parcel.delivery.observeDeliveryEventsPrimary
import com.fenratro.mobile.feature.parcel.delivery.observeDeliveryEventsSecondary
import com.fenratro.mobile.feature.parcel.delivery.observeDeliveryEventsWithModel

internal fun Fragment.bindToolbar(
    toolbar: MaterialToolbar,
    model: ParcelFailureDeliverySharedViewModel,
) {
    toolbar.setNavigationOnClickListener {
        model.goToPreviousStep()
    }

    // The callback is bound to viewLifecycleOwner, so this must run after the view exists; the
    // callback is removed when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner
    ) {
        model.goToPreviousStep()
    }
}

internal fun Fragment.observeFlow(
    model: ParcelFailureDeliverySharedViewModel,
    lifecycleOwner: LifecycleOwner,
) {
    val navigationObserver = ParcelFailureDeliveryNavigationObserver(this, false)
    model.exposedNavigationEvents.observe(lifecycleOwner) { navigationObserver.invoke(it) }


    model.deliverySharedViewModel.apply {
        observeDeliveryEventsWithModel(this)
        observeDeliveryEventsPrimary(this)
        observeDeliveryEventsSecondary(this)
    }
}

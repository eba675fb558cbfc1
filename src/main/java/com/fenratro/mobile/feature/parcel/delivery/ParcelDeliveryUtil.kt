/*
 * Fragment extensions that subscribe to the shared view model's events LiveData, bound to the
 * fragment's own lifecycle, and pass each event to a newly created handler.
 */
package com.fenratro.mobile.feature.parcel.delivery

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher

fun Fragment.observeDeliveryEventsPrimary(
    sharedVm: ParcelDeliverySharedViewModel,
) {
    // Primary and secondary differ only in the first argument given to
    // ParcelDeliveryEventObserver.
    sharedVm.events.observe(
        this,
        Observer { ParcelDeliveryEventObserver(1, this).invoke(it) },
    )
}

fun Fragment.observeDeliveryEventsSecondary(
    sharedVm: ParcelDeliverySharedViewModel,
) {
    sharedVm.events.observe(
        this,
        Observer { ParcelDeliveryEventObserver(0, this).invoke(it) },
    )
}

fun Fragment.observeDeliveryEventsWithModel(
    sharedVm: ParcelDeliverySharedViewModel,
) {
    sharedVm.events.observe(
        this,
        Observer { UiActionDispatcher(this, 6, sharedVm).invoke(it) },
    )
}

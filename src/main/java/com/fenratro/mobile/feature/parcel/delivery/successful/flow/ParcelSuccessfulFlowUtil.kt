/*
 * Wires a fragment to the successful-delivery shared view model by observing its events for
 * navigation and delivery handling. The toolbar variant also links the navigation icon and the
 * system back button to the same back step. Both wiring functions first call bindModelObservers
 * and then add the same observers on viewLifecycleOwner, so they need a created view. Each call
 * adds more observers, so calling one twice makes every event get handled twice.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.flow

import androidx.activity.addCallback
import androidx.camera.camera2.impl.MultiActionFunction1
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.appbar.MaterialToolbar
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryEventObserver
import com.fenratro.mobile.feature.parcel.delivery.observeDeliveryEventsPrimary
import com.fenratro.mobile.feature.parcel.delivery.observeDeliveryEventsSecondary
import com.fenratro.mobile.feature.parcel.delivery.observeDeliveryEventsWithModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.hideKeyboard

fun Fragment.bindModelObservers(
    model: ParcelSuccessfulDeliverySharedViewModel,
    owner: LifecycleOwner,
    useUberUiFlow: Boolean = false,
    logger: LogService? = null
) {
    // One handler is built per call and reused for every event, and it receives null when no
    // logger is given.
    val navigationHandler = MultiActionFunction1(logger, model, this, useUberUiFlow, 4)
    model.events.observe(owner, Observer { navigationHandler.invoke(it) })
    // This has no effect while the fragment has no view.
    view?.hideKeyboard()
}

fun Fragment.bindToolbarFlow(
    toolbar: MaterialToolbar,
    model: ParcelSuccessfulDeliverySharedViewModel,
    owner: LifecycleOwner,
    onBack: (() -> Unit)? = null,
    logger: LogService? = null
) {
    // No useUberUiFlow is passed here, so the toolbar variant always uses the default value of
    // false.
    bindModelObservers(model, owner, logger = logger)
    toolbar.setNavigationOnClickListener(
        FlowClickListener(
            this, onBack, 0, model
        )
    )
    // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed, and
    // requireActivity throws if the fragment is detached.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner
    ) {
        // Same as the toolbar's navigation click.
        view?.hideKeyboard()
        onBack?.invoke()
        model.goBack()
    }
    // A new observer object is built for each emitted event, unlike the handler that
    // bindModelObservers reuses.
    model.events.observe(viewLifecycleOwner, Observer { ParcelDeliveryEventObserver(2, this).invoke(it) })
    model.events.observe(viewLifecycleOwner, Observer { UiActionDispatcher(model, 11, this).invoke(it) })
    observeDeliveryEventsWithModel(model.parcelDeliveryViewModel)
    observeDeliveryEventsPrimary(model.parcelDeliveryViewModel)
    observeDeliveryEventsSecondary(model.parcelDeliveryViewModel)
}

fun Fragment.bindModelCallbacks(
    model: ParcelSuccessfulDeliverySharedViewModel,
    owner: LifecycleOwner
) {
    bindModelObservers(model, owner)
    model.events.observe(viewLifecycleOwner, Observer { ParcelDeliveryEventObserver(2, this).invoke(it) })
    model.events.observe(viewLifecycleOwner, Observer { UiActionDispatcher(model, 11, this).invoke(it) })
    observeDeliveryEventsWithModel(model.parcelDeliveryViewModel)
    observeDeliveryEventsPrimary(model.parcelDeliveryViewModel)
    observeDeliveryEventsSecondary(model.parcelDeliveryViewModel)
}

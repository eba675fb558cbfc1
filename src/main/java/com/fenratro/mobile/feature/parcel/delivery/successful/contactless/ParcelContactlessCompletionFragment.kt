package com.fenratro.mobile.feature.parcel.delivery.successful.contactless

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.halcyonmobile.android.common.extensions.view.a
import com.fenratro.mobile.ParcelContactlessCompletionBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.logging.services.LogService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ParcelContactlessCompletionFragment : Fragment(R.layout.fragment_parcel_contactless_completion_fragment) {

    private val analyticsService by lazy { getKoinScope().get<AnalyticsService>() }
    val logService by lazy { getKoinScope().get<LogService>() }
    /**
     * Taken from the parcel_delivery back-stack entry so this screen shares that graph's instance.
     * getBackStackEntry throws if that entry is not on the back stack. NONE is used because only
     * the main thread reads it.
     */
    val parcelDeliveryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery)
        resolveViewModel(
            ParcelDeliverySharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }
    /**
     * Scoped to the parcel_delivery_successful entry. Resolving it first resolves
     * parcelDeliveryViewModel, which is passed as a creation parameter.
     */
    val successfulDeliveryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery_successful)
        resolveViewModel(
            ParcelSuccessfulDeliverySharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(parcelDeliveryViewModel) }
        )
    }
    /**
     * Kept in this fragment's own store, so it is cleared with the fragment. Reading it resolves
     * both shared models above.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ParcelContactlessCompletionViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(successfulDeliveryViewModel) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged on every view creation, so returning to this screen logs the event again.
        AnalyticsService.trackEvent(analyticsService, ParcelContactlessCompletionFragment::class.java.simpleName, "S_ParcelContactlessCompletion")
        // bind returns null when the layout is not a data-binding layout, and the error call then
        // throws IllegalStateException.
        DataBindingUtil.bind<ParcelContactlessCompletionBinding>(view)?.run {
            // Ties layout LiveData bindings to the view lifecycle, so they stop updating once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setVariable(42, viewModel)
            codeInput.a()

            secondaryButton.setOnClickListener(ContactlessForcePinClickListener(this@ParcelContactlessCompletionFragment))

            val pinErrorHandler = ContactlessPinErrorHandler(this, this@ParcelContactlessCompletionFragment)
            viewModel.events.observe(viewLifecycleOwner) { pinErrorHandler(it) }

            bindToolbarFlow(
                appBar.toolbar,
                successfulDeliveryViewModel,
                viewLifecycleOwner
            )
        } ?: error("No ViewDataBinding of instance: ${ParcelContactlessCompletionBinding::class} bound to view: $view")
    }
}

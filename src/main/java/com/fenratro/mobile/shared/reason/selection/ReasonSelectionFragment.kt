/*
 * Drives a data-bound screen holding a dropdown, a submit button and an icon, all backed by
 * ReasonSelectionViewModel. onViewCreated gives the view model a StringProvider and binds the
 * layout. It then wires toolbar and click listeners and observes view-model LiveData against the
 * view lifecycle. Toolbar handling is chosen by the flowType navigation argument. onDestroyView
 * hands the view model null in place of the provider, so the context-bound provider is held only
 * while a view exists.
 */
package com.fenratro.mobile.shared.reason.selection

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import android.view.View
import android.widget.ArrayAdapter
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.fenratro.mobile.R
import com.fenratro.mobile.ReasonSelectionBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.bindToolbar
import com.fenratro.mobile.feature.parcel.delivery.failure.observeFlow
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemsAdapterUpdater
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout is inflated by the Fragment constructor, so onViewCreated binds the existing view
 * instead of inflating one.
 */
class ReasonSelectionFragment :
    Fragment(R.layout.fragment_reason_selection) {

    /**
     * The enum values travel through a Bundle as Serializable and are read back by
     * ReasonSelectionFragmentArgs, so their names must survive code shrinking.
     */
    @Keep
    enum class FlowType {
        PARCEL_FAILED,
        ROUND_COMPLETE
    }

    /**
     * This is resolved on first access through ReasonSelectionFragmentArgs.fromBundle, which
     * throws if either argument is missing or null.
     */
    val args: ReasonSelectionFragmentArgs by navArgs()

    var alertDialog: AlertDialog? = null

    private val analyticsService: AnalyticsService by inject()
    val logService: LogService by inject()

    val deliverySharedViewModel: Lazy<ParcelDeliverySharedViewModel> = koinNavGraphViewModel(
        R.id.parcel_delivery
    )
    /**
     * This instance is shared by destinations of the parcel_delivery_failed graph; it is created
     * only when .value is read, which happens only in the PARCEL_FAILED branch.
     */
    val failureSharedViewModel: Lazy<ParcelFailureDeliverySharedViewModel> = koinNavGraphViewModel(
        R.id.parcel_delivery_failed,
        parameters = { ReasonSelectionParametersFactory(this, 0).invoke() as ParametersHolder }
    )
    val reasonSelectionViewModel: ReasonSelectionViewModel by viewModel(
        parameters = { ReasonSelectionParametersFactory(this, 2).invoke() as ParametersHolder }
    )

    val imageCaptureStateProvider =
        ImageCaptureStateProvider(this, null)
    val imageCaptureLauncher = ImageCaptureLauncher(
        this,
        ReasonSelectionObserver(this, 1)
    )

    override fun onDestroyView() {
        // This pairs with initStrings in onViewCreated; it runs before super so the view model
        // drops the provider before the view is torn down.
        reasonSelectionViewModel.initStrings(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsService.trackEvent(analyticsService, "S_ReasonSelection", "ReasonSelectionFragment")

        reasonSelectionViewModel.initStrings(StringProvider(requireContext()))

        logService.logDebug(tag = "ReasonSelectionFragment", message = "[MOB-2633] before setupBinding")

        val viewModel = reasonSelectionViewModel
        // bind returns null when the view was not inflated from a data-binding layout; error then
        // throws IllegalStateException with the message below.
        val localBinding = DataBindingUtil.bind<ViewDataBinding>(view)
        if (localBinding == null) {
            error("No ViewDataBinding of instance: ${ReasonSelectionBinding::class} bound to view: $view")
        }
        // This ties layout LiveData expressions to the view lifecycle, so they stop updating after
        // onDestroyView.
        localBinding.lifecycleOwner = viewLifecycleOwner
        localBinding.setVariable(42, viewModel)
        val binding = localBinding as ReasonSelectionBinding
        val toolbar = binding.toolbar

        logService.logDebug(tag = "ReasonSelectionFragment", message = "[MOB-2633] after setupBinding")

        val reasonAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.item_dropdown_text)
        val reasonDropdown = binding.commentInputLayout.editText as MaterialAutoCompleteTextView
        toolbar.setNavigationOnClickListener(ReasonSelectionClickListener(this, 1))
        toolbar.setOnMenuItemClickListener(androidx.camera.camera2.adapter.ToolbarMenuItemAction(this, 16, reasonDropdown))
        reasonDropdown.setAdapter(reasonAdapter)
        reasonDropdown.setOnClickListener(ItemClickListener(reasonDropdown, 0, reasonAdapter))
        // One listener instance serves both the submit button and the icon.
        val clickListener = ReasonSelectionClickListener(this, 2)
        binding.submitButton.setOnClickListener(clickListener)
        binding.iconView.setOnClickListener(clickListener)

        // Observers here use viewLifecycleOwner, so they are removed with the view and are not
        // stacked when the view is recreated from the back stack.
        reasonSelectionViewModel.selectedReasonState.observe(
            viewLifecycleOwner,
            ReturnedItemsAdapterUpdater(reasonAdapter, 1)::invoke
        )

        reasonSelectionViewModel.imageRequirementState.observe(
            viewLifecycleOwner,
            UiActionDispatcher(this, 24, binding)::invoke
        )

        viewModel.delegate.isLoading.observe(viewLifecycleOwner, ReasonSelectionObserver(this, 2))

        when (args.flowType) {
            FlowType.PARCEL_FAILED -> {
                observeFlow(failureSharedViewModel.value, viewLifecycleOwner)
                bindToolbar(toolbar, failureSharedViewModel.value)
            }
            FlowType.ROUND_COMPLETE -> {
                // This replaces the navigation listener set earlier, because a toolbar keeps only
                // the last navigation click listener.
                toolbar.setNavigationOnClickListener(ReasonSelectionClickListener(this, 0))
            }
        }

        // The listener is registered per key, so registering again on view recreation replaces the
        // earlier one; a bundle with no scannedBarcode string is ignored.
        setFragmentResultListener("scannedBarcodeResultKey") { _, bundle ->
            // The scanned hub id goes to the view model, which closes the round when it matches.
            bundle.getString("scannedBarcode")?.let {
                // The work runs in viewModelScope, so it can outlive this view.
                reasonSelectionViewModel.loadImage(reasonSelectionViewModel.viewModelScope, it)
            }
        }

        reasonSelectionViewModel.isSaving.observe(viewLifecycleOwner, ReasonSelectionObserver(this, 0))
    }
}

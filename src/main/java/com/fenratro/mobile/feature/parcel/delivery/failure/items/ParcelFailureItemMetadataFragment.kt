/*
 * Runs one step of a failed parcel delivery where the user fills in metadata per item, one page
 * per item, and may attach a captured image. The screen's view model is built from the
 * failure-flow shared view model, which is itself built from the delivery shared view model. Both
 * shared models are tied to navigation graphs, so they outlive this fragment. A metadata helper
 * wires the input list and the camera. When a page has nothing to show, the page skipper decides
 * where to go next. Page events, back presses and the saving state are then turned into
 * navigation, keyboard hiding and a loading dialog.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.items

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.fenratro.mobile.ParcelFailureItemMetadataBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataPageSkipper
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.observeFlow
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ParcelFailureItemMetadataFragment :
    Fragment(R.layout.fragment_failure_item_metadata),
    AndroidScopeComponent {

    /**
     * Scope tied to this fragment; the analytics service and the metadata helper are injected from
     * it.
     */
    override val scope: Scope by fragmentScope()

    private val analyticsService by scope.inject<AnalyticsService>()

    val parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(R.id.parcel_delivery)
    /**
     * Resolving this model also resolves the delivery model above, because that model is passed in
     * as its parameter.
     */
    val parcelFailureDeliverySharedViewModel: ParcelFailureDeliverySharedViewModel by koinNavGraphViewModel(R.id.parcel_delivery_failed) { parametersOf(parcelDeliverySharedViewModel) }
    val viewModel: ParcelFailureItemMetadataViewModel by viewModel { parametersOf(parcelFailureDeliverySharedViewModel) }

    private val metadataScreenHelper by scope.inject<MetadataScreenHelper>()
    private val imageCaptureStateProvider = ImageCaptureStateProvider(this, null)
    /**
     * The callback saves only on a true result, using the uri currently held by the capture state
     * provider.
     */
    private val imageCaptureLauncher = ImageCaptureLauncher(this) {
        if (it) {
            viewModel.saveImage(requireContext(), imageCaptureStateProvider.uri)
        }
    }

    /**
     * Makes goToNextStep(true) run at most once for this fragment instance. It is not reset in
     * onDestroyView, so it also holds across view recreation.
     */
    private var skipHandled = false
    private var alertDialog: AlertDialog? = null

    /**
     * Undoes the setup from onViewCreated, so the view model keeps no Context-backed provider and
     * no dialog outlives the view.
     */
    override fun onDestroyView() {
        viewModel.setStringProvider(null)
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        analyticsService.logScreenView(
            "ParcelFailureItemMetadataFragment",
            "S_ParcelFailureItemMetadata"
        )

        viewModel.setStringProvider(StringProvider(requireContext()))

        // bind returns null when the view carries no data binding; error then throws
        // IllegalStateException.
        val viewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ParcelFailureItemMetadataBinding::class} bound to view: $view")
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.setVariable(42, viewModel)
        // The cast succeeds only if the layout generates this binding class.
        val binding = viewDataBinding as ParcelFailureItemMetadataBinding

        val toolbar = binding.toolbar
        val inputList = binding.recyclerView

        metadataScreenHelper.setupInputList(inputList, viewModel, viewLifecycleOwner, viewModel.logService)

        val uri = imageCaptureStateProvider.uri

        metadataScreenHelper.bindFragment(
            this,
            viewModel,
            imageCaptureLauncher,
            uri,
            binding.bottomInsetHandler.coordinator,
            { parametersOf(viewModel) }
        ) {
            // no metadata to display on this page: move on according to the page skipper
            val selectedPage = viewModel.selectedPage.value ?: 0
            val itemCount = viewModel.items.value?.size ?: 0
            when (val move = viewModel.pageSkipper.nextMove(selectedPage, itemCount)) {
                is ItemMetadataPageSkipper.Move.ToPage -> {
                    viewModel.sharedViewModel.currentItemIndex.value = move.index
                }
                is ItemMetadataPageSkipper.Move.LeaveForwardFrom -> {
                    viewModel.sharedViewModel.currentItemIndex.value = move.index
                    // The index is set first and then the flow advances, so the next step starts
                    // from that item.
                    viewModel.sharedViewModel.goToNextStep(false)
                }
                ItemMetadataPageSkipper.Move.SkipStep -> {
                    viewModel.pageEvents.value = Consumable(ParcelFailureItemMetadataViewModel.Event.SkipStep)
                }
                ItemMetadataPageSkipper.Move.LeaveBackwards -> {
                    viewModel.pageEvents.value = Consumable(ParcelFailureItemMetadataViewModel.Event.NavigateBack)
                }
            }
        }

        // This observer and the next one both set the subtitle, so it follows whichever value
        // changes. getOrNull gives null for a page past the labels, for example page 3 with 3
        // labels, which clears the subtitle.
        viewModel.itemLabels.observe(viewLifecycleOwner) { labelDisplay ->
            // The toolbar names the item of the selected page.
            toolbar.subtitle = labelDisplay.getOrNull(viewModel.selectedPage.value ?: 0)
        }
        viewModel.selectedPage.observe(viewLifecycleOwner) { page ->
            toolbar.subtitle = viewModel.itemLabels.value?.getOrNull(page ?: 0)
        }

        binding.itemBinding.root.translationY =
            requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small).toFloat()

        observeFlow(parcelFailureDeliverySharedViewModel, viewLifecycleOwner)

        toolbar.setNavigationOnClickListener { goToPreviousPage() }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so no
        // stale callback calls goToPreviousPage.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                goToPreviousPage()
            }

        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.delete -> {
                    viewModel.logService.logUserAction("ParcelFailureItemMetadataViewModel", "onDeleteClicked")
                    viewModel.metadataViewModel.clearAllValues()
                }
                else -> Unit
            }
            // Every menu click is reported as handled, including ids other than delete.
            true
        }

        viewModel.pageEvents.observe(viewLifecycleOwner) { event ->
            when (event.consume()) {
                ParcelFailureItemMetadataViewModel.Event.NavigateBack -> parcelFailureDeliverySharedViewModel.goToPreviousStep()
                ParcelFailureItemMetadataViewModel.Event.SkipStep -> {
                    if (!skipHandled) {
                        skipHandled = true
                        parcelFailureDeliverySharedViewModel.goToNextStep(true)
                    }
                }
                ParcelFailureItemMetadataViewModel.Event.HideKeyboard -> binding.root.run { hideKeyboard(); clearFocus() }
                else -> Unit
            }
        }

        viewModel.isSaving.observe(viewLifecycleOwner) { isSaving ->
            // The processing dialog is kept so that a later false can dismiss it.
            if (isSaving) {
                alertDialog = showLoadingDialog(
                    getString(R.string.processing_image),
                    viewModel.metadataViewModel.platformTheme.value ?: "",
                )
            } else {
                // On false, only the dialog stored by the last true is dismissed.
                alertDialog?.dismiss()
            }
        }
    }

    fun goToPreviousPage() {
        view?.run { hideKeyboard(); clearFocus() }

        // Nothing happens until both the page and the item list are known.
        val page = viewModel.selectedPage.value ?: return
        val itemCount = viewModel.items.value?.size ?: return

        // this is to avoid when user press settings back button while on the first metadata page
        if (page !in 1..itemCount)
            // A page outside 1..itemCount leaves this step, for example page 0. With page 2 and 3
            // items, the flow instead moves back to item 1.
            viewModel.pageEvents.value = Consumable(ParcelFailureItemMetadataViewModel.Event.NavigateBack)
        else {
            // The flag is set before the index changes, so any reaction to the new index already
            // sees the backward direction.
            viewModel.pageSkipper.backwards = true
            viewModel.sharedViewModel.currentItemIndex.value =
                viewModel.selectedPage.value?.minus(
                    1
                ) ?: return
        }
    }
}

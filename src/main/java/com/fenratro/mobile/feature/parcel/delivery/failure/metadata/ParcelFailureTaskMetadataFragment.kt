/*
 * Shows the task metadata form for a failed parcel delivery by wiring a Koin-resolved view model
 * to a data-bound layout and a shared input-list helper. The view model is built from a failure
 * shared view model scoped to one navigation graph, and that one is built from a delivery shared
 * view model scoped to another, so the three resolve as a chain. Captured photos pass from the
 * camera launcher into the view model's saveImage. The view model's isSaving state then drives a
 * loading dialog, which the fragment holds until its view is destroyed.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.metadata

import com.fenratro.mobile.shared.extensions.showLoadingDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.fenratro.mobile.ParcelFailureTaskMetadataBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.bindToolbar
import com.fenratro.mobile.feature.parcel.delivery.failure.observeFlow
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ParcelFailureTaskMetadataFragment : Fragment(R.layout.fragment_failure_task_metadata),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val analyticsService: AnalyticsService by inject()

    /**
     * Shared across the R.id.parcel_delivery graph and passed as the parameter that builds
     * failureSharedViewModel.
     */
    val parcelDeliverySharedViewModel by koinNavGraphViewModel<ParcelDeliverySharedViewModel>(
        R.id.parcel_delivery
    )
    val failureSharedViewModel by koinNavGraphViewModel<ParcelFailureDeliverySharedViewModel>(
        R.id.parcel_delivery_failed,
        parameters = { parametersOf(parcelDeliverySharedViewModel) }
    )
    /**
     * Scoped to this fragment, and its creation reads failureSharedViewModel, so the first access
     * resolves the whole chain of view models.
     */
    val viewModel: ParcelFailureTaskMetadataViewModel by viewModel(
        parameters = { parametersOf(failureSharedViewModel) }
    )

    private val metadataScreenHelper: MetadataScreenHelper by inject()

    /**
     * Holds the latest loading dialog. It is replaced on each true from isSaving and is dismissed
     * and cleared in onDestroyView.
     */
    var dialog: AlertDialog? = null

    /**
     * Holds the uri that the camera writes to, which is read when the capture result arrives.
     */
    private val imageCaptureStateProvider =
        ImageCaptureStateProvider(this, null)

    /**
     * Saves the photo once the camera reports it taken.
     */
    private val imageCaptureLauncher = ImageCaptureLauncher(this) { saved ->
        if (saved && viewModel.isSaving.value == false) {
            // The isSaving check skips a new save while one is still running. The uri is read when
            // the callback runs, not when the launcher is built.
            viewModel.saveImage(requireContext(), imageCaptureStateProvider.uri)
        }
    }

    override fun onDestroyView() {
        // Drops the Context-backed string provider so the view model holds nothing from a
        // destroyed view. onViewCreated sets a new one.
        viewModel.setStringProvider(null)
        // Dismissing here keeps a shown dialog from outliving the view it was opened over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ParcelFailureTaskMetadataFragment", "S_ParcelFailureTaskMetadata")
        viewModel.setStringProvider(StringProvider(requireContext()))

        // bind returns null when the view was not inflated from a data binding layout, so this
        // fails at once and names the expected binding class.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException(
                "No ViewDataBinding of instance: ${ParcelFailureTaskMetadataBinding::class} bound to view: $view"
            )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(42, viewModel)

        // The cast throws if the layout generates a different binding class.
        val metadataBinding = binding as ParcelFailureTaskMetadataBinding
        val toolbar = metadataBinding.toolbar
        metadataScreenHelper.setupInputList(
            metadataBinding.recyclerView,
            viewModel,
            viewLifecycleOwner,
            viewModel.logService,
        )
        // The uri is the value held when the view is created; once the form is done the held uri
        // is reset to Uri.EMPTY.
        metadataScreenHelper.bindFragment(
            this,
            viewModel,
            imageCaptureLauncher,
            imageCaptureStateProvider.uri,
            metadataBinding.bottomInsetHandler.root,
            { dialog?.show() },
            { imageCaptureStateProvider.uri = Uri.EMPTY },
        )
        // Shifts the progress indicator down by the extra-small margin. The pixel size is
        // converted to the float that translationY takes.
        metadataBinding.progressIndicator.root.translationY =
            requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small)
                .toFloat()

        toolbar.setOnMenuItemClickListener(TaskMetadataMenuListener(this))
        observeFlow(failureSharedViewModel, viewLifecycleOwner)
        bindToolbar(toolbar, failureSharedViewModel)

        // A true shows a new dialog and stores it in dialog. A false dismisses whatever dialog
        // holds at that moment.
        viewModel.isSaving.observe(viewLifecycleOwner) { isSaving ->
            // The processing dialog is kept so that a later false can dismiss it.
            if (isSaving) {
                dialog = showLoadingDialog(
                    getString(R.string.processing_image),
                    viewModel.platformTheme.value ?: "",
                )
            } else {
                dialog?.dismiss()
            }
        }
    }
}

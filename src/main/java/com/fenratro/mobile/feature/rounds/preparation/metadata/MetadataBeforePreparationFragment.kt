/*
 * Shows a metadata input screen before a round is prepared, binding its layout to a view model
 * that also receives the round-preparation graph's shared view model. The helper builds the input
 * list and wires the camera, whose capture callback passes the photo at the state provider's uri
 * to the view model. Confirm and delete go through the view model. It answers through
 * preparationEvents, either an error shown in the coordinator or a request to leave, which posts
 * nextAction as a fragment result and pops the back stack. isLoading drives a single loading
 * dialog, and the string provider and dialog live only as long as the view.
 */
package com.fenratro.mobile.feature.rounds.preparation.metadata

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.MetadataBeforePreparationBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class MetadataBeforePreparationFragment :
    Fragment(R.layout.fragment_metadata_before_preparation),
    AndroidScopeComponent {

    /**
     * Holds the loading dialog now on screen, or null; it is replaced on every isLoading change
     * and cleared when the view goes away.
     */
    private var alertDialog: AlertDialog? = null

    override val scope: Scope by fragmentScope()

    val logService: LogService by inject()
    private val analyticsService: AnalyticsService by inject()
    private val navArgs: MetadataBeforePreparationFragmentArgs by navArgs()
    /**
     * Scoped to the round_preparation navigation graph, so fragments of that graph share one
     * instance; its primaryColor tints the loading dialog.
     */
    private val sharedViewModel: RoundPreparationSharedViewModel by koinNavGraphViewModel(R.id.round_preparation)
    val viewModel: MetadataBeforePreparationViewModel by viewModel {
        // The view model gets the graph's shared view model when it is created; nextAction is
        // read from navArgs when the screen goes back.
        parametersOf(sharedViewModel)
    }
    private val screenHelper: MetadataScreenHelper by inject()
    /**
     * The same uri from this provider is the camera's target, is given to bindFragment and is
     * passed to saveImage, so the photo is read from where it was written.
     */
    private val imageCaptureStateProvider = ImageCaptureStateProvider(this, null)
    private val imageCaptureLauncher = ImageCaptureLauncher(this) { saved ->
        // Only a saved photo is processed.
        if (saved) viewModel.saveImage(requireContext(), imageCaptureStateProvider.uri)
    }

    /**
     * Clears the provider built from this view's context and closes any open dialog, since both
     * would otherwise outlive the view; onViewCreated sets them up again.
     */
    override fun onDestroyView() {
        viewModel.setStringProvider(null)
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            className = javaClass.simpleName,
            screenName = "S_MetadataBeforePreparation"
        )
        viewModel.setStringProvider(StringProvider(requireContext()))
        // Fails at once with an error naming the expected binding class when the layout has no
        // data binding.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${MetadataBeforePreparationBinding::class} bound to view: $view")
        // Tying the binding to the view lifecycle lets LiveData expressions in the layout update
        // only while the view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // data binding variable id of the view model
        dataBinding.setVariable(42, viewModel)
        val binding = dataBinding as MetadataBeforePreparationBinding

        binding.toolbar.apply {
            setNavigationOnClickListener(MetadataBackClickListener(this@MetadataBeforePreparationFragment))
            // Returning true marks delete as handled; any other item returns false and is left to
            // default handling.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.delete -> {
                        viewModel.onDeleteClicked()
                        true
                    }
                    else -> false
                }
            }
        }

        screenHelper.setupInputList(binding.list, viewModel, viewLifecycleOwner, logService)

        screenHelper.bindFragment(
            this,
            viewModel,
            imageCaptureLauncher,
            imageCaptureStateProvider.uri,
            binding.bottomInsetHandler.coordinator,
            { imageCaptureLauncher.launchCamera(imageCaptureStateProvider.uri) },
            viewModel::onConfirmClicked
        )

        // Each event comes wrapped; a null from consume() is ignored, so an event already taken
        // does nothing here.
        viewModel.preparationEvents.observe(viewLifecycleOwner) { consumable ->
            consumable.consume()?.let { event ->
                when (event) {
                    is MetadataBeforePreparationViewModel.Event.ShowError ->
                        showError(event.error, binding.bottomInsetHandler.coordinator)
                    is MetadataBeforePreparationViewModel.Event.NavigateBack -> {
                        val nextAction = navArgs.nextAction
                        // The result is posted before popping so the previous destination,
                        // listening on shouldContinueFlowKey, gets nextAction under
                        // shouldContinueFlow; bundleOf stores it because it is Parcelable,
                        // Serializable or an enum.
                        setFragmentResult("shouldContinueFlowKey", bundleOf("shouldContinueFlow" to nextAction))
                        findNavController().popBackStack()
                    }
                }
            }
        }

        // The empty callback swallows system back presses while the view is alive, so the screen
        // is left through the toolbar listener or the NavigateBack event instead.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            // True shows a loading dialog while the photo is processed; false dismisses it.
            alertDialog?.dismiss()
            alertDialog = null
            if (isLoading) {
                alertDialog = showLoadingDialog(getString(R.string.processing_image), sharedViewModel.primaryColor.value)
            }
        }
    }
}

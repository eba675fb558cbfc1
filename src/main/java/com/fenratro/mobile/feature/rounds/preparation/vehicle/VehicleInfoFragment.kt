/*
 * Shows and edits a vehicle's details during round preparation. The fragment resolves its own view
 * model through Koin and passes it the preparation view model, which lives in the
 * round_preparation navigation graph's back stack entry. It binds the layout through data binding
 * and hands the input list and photo capture to the metadata helper. It then turns one-shot view
 * model events into error messages, dialogs or navigation. A string provider is given to the view
 * model when the view is created and cleared when the view is destroyed.
 */
package com.fenratro.mobile.feature.rounds.preparation.vehicle

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.VehicleInfoBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.displayStartWithoutTransportDocumentsConfirmation
import com.fenratro.mobile.feature.rounds.preparation.displayTransportDocumentBlockedDialog
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.extensions.displayErrorDialog
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class VehicleInfoFragment : Fragment(R.layout.fragment_vehicle_info), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()
    val logService: LogService by inject()
    private val analyticsService: AnalyticsService by inject()
    /**
     * Resolved in the round_preparation back stack entry's ViewModelStore, so every screen in that
     * graph gets the same instance while the graph stays on the back stack. getBackStackEntry
     * throws if that destination is not on the back stack.
     */
    private val roundPreparationViewModel: RoundPreparationSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.round_preparation)
        resolveViewModel(
            RoundPreparationSharedViewModel::class,
            navBackStackEntry.viewModelStore,
            extras = navBackStackEntry.defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    private var alertDialog: AlertDialog? = null

    /**
     * Lives in this fragment's own ViewModelStore and takes the shared view model as a Koin
     * parameter. The first access therefore also resolves roundPreparationViewModel, which needs a
     * NavController.
     */
    val viewModel: VehicleInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            VehicleInfoViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = { parametersOf(roundPreparationViewModel) }
        )
    }
    private val metadataScreenHelper: MetadataScreenHelper by inject()
    private val imageCaptureStateProvider = ImageCaptureStateProvider(this, null)
    /**
     * The uri is read when the result arrives, not captured when the launcher is created.
     */
    private val imageCaptureLauncher: ImageCaptureLauncher = ImageCaptureLauncher(this) { saved ->
        // Only a saved photo is processed.
        if (saved) viewModel.saveImage(requireContext(), imageCaptureStateProvider.uri)
    }

    override fun onDestroyView() {
        // Paired with onViewCreated, so the view model holds a Context-backed provider only while
        // a view exists. Clearing happens before super.
        viewModel.setStringProvider(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including a return to this screen from the back stack.
        analyticsService.logScreenView("VehicleInfoFragment", "S_VehicleInfo")
        viewModel.setStringProvider(StringProvider(requireContext()))



        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        // bind returns null when the view is not the root of a data binding layout; checkNotNull
        // then throws IllegalStateException.
        checkNotNull(binding) { "No ViewDataBinding of instance: ${VehicleInfoBinding::class} bound to view: $view" }
        binding.apply {
            // Makes LiveData expressions in the layout follow the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            // data binding variable id of the view model
            setVariable(42, this@VehicleInfoFragment.viewModel)
        }

        // Throws ClassCastException if the layout produces a binding of another class.
        with(binding as VehicleInfoBinding) {
            toolbar.setNavigationOnClickListener(VehicleBackClickListener(this@VehicleInfoFragment))
            toolbar.setOnMenuItemClickListener(
                VehicleDeleteMenuListener(this@VehicleInfoFragment)
            )

            metadataScreenHelper.setupInputList(recyclerView, viewModel, viewLifecycleOwner, viewModel.logService)

            // Read once per view creation and handed to the helper as a value.
            val imageUri = imageCaptureStateProvider.uri

            // The two trailing lambdas let the helper dismiss this fragment's alert dialog and
            // switch the view model to offline state.
            metadataScreenHelper.bindFragment(
                this@VehicleInfoFragment,
                viewModel,
                imageCaptureLauncher,
                imageUri,
                bottomInsetHandler.coordinator,
                { alertDialog?.dismiss() },
                { viewModel.updateOnlineState(false) }
            )

            viewModel.eventsLiveData.observe(
                viewLifecycleOwner
            ) { event ->
                when (val consumedEvent = event.consume() ?: return@observe) {
                    is VehicleInfoViewModel.Event.ShowError -> showError(
                        error = consumedEvent.error,
                        anchor = bottomInsetHandler.coordinator
                    )
                    is VehicleInfoViewModel.Event.OnSuccessfulUpload -> {
                        // safeNavigate is the project's wrapper for moving to the round map with
                        // the uploaded round's id.
                        findNavController().safeNavigate(MainDirections.openRoundMap(consumedEvent.roundId))
                    }
                    is VehicleInfoViewModel.Event.ShowStartWithoutTransportDocumentsConfirmation -> {
                        // Both dialogs are tinted with the current primary colour from the shared
                        // view model.
                        displayStartWithoutTransportDocumentsConfirmation(
                            themeColor = roundPreparationViewModel.primaryColor.value,
                            missingFields = consumedEvent.missingFields
                        ) {
                            // Only confirming the dialog logs the action and retries the start in
                            // online state.
                            viewModel.logService.logUserAction(
                                "VehicleInfoViewModel",
                                "onStartWithoutTransportDocumentsConfirmed"
                            )
                            viewModel.updateOnlineState(true)
                        }
                    }
                    is VehicleInfoViewModel.Event.DisplayTransportDocumentBlockedDialog -> {
                        displayTransportDocumentBlockedDialog(
                            themeColor = roundPreparationViewModel.primaryColor.value,
                            missingFields = consumedEvent.missingFields
                        )
                    }
                    is VehicleInfoViewModel.Event.DisplayErrorDialog -> {
                        // Skipped while the fragment is hidden, so no dialog appears over another
                        // screen. Confirming leaves the preparation and pops back to
                        // myMissionFragment; false keeps that destination on the stack.
                        if (!isHidden) {
                            displayErrorDialog(
                                msg = consumedEvent.errorMessage,
                                actionId = {
                                    roundPreparationViewModel.leavePreparation()
                                    findNavController().popBackStack(R.id.myMissionFragment, false)
                                },
                                tintColor = roundPreparationViewModel.primaryColor.value
                            )
                        }
                    }
                }
            }

            // The progress image is shown only while the view model reports image loading;
            // otherwise it is GONE and takes no space.
            viewModel.imageLoading.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    binding.bottomInsetHandler.image.visibility = View.VISIBLE
                } else {
                    binding.bottomInsetHandler.image.visibility = View.GONE
                }
            }
        }
    }
}

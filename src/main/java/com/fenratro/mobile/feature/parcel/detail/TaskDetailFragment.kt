package com.fenratro.mobile.feature.parcel.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundStepDetailFragmentBinding
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.resource.providers.StringProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The detail of a task a collection point manager or dispatcher opens outside a round: the parcel,
 * its categories, metadata and the actions on it. It shares the round step detail layout.
 */
class TaskDetailFragment : Fragment(R.layout.fragment_round_step_detail) {

    val args by navArgs<TaskDetailFragmentArgs>()

    val logService: Lazy<LogService> = inject()

    val locationProvider: Lazy<FenratroLocationProvider> = inject()

    val crashReportService: Lazy<CrashReportService> = inject()

    /**
     * Built with the task id, a location use case on this fragment's context and whether the
     * arrival prompt is offered (not for read-only tasks).
     */
    val viewModel: TaskDetailViewModel by viewModel {
        parametersOf(
            args.parcelId,
            GetCurrentUserLocationUseCase(requireContext(), locationProvider.value, crashReportService.value),
            !args.readOnly,
        )
    }

    var loadingDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.metadataViewModel.setStringProvider(StringProvider(requireContext()))
        val binding = DataBindingUtil.bind<RoundStepDetailFragmentBinding>(view)
            ?: error("No ViewDataBinding of instance: ${RoundStepDetailFragmentBinding::class} bound to view: $view")
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)

        binding.toolbar.setNavigationOnClickListener(DetailNavigateUpListener(1, this))

        // Kind 1 handles the view model's events, kind 0 renders the service type categories.
        val eventObserver = TaskDetailObserver(this, binding)
        viewModel.events.observe(viewLifecycleOwner) { eventObserver(it) }
        val categoryObserver = TaskDetailObserver(binding, this)
        viewModel.parcelLiveData.map { it?.categories.orEmpty() }
            .observe(viewLifecycleOwner) { categoryObserver(it) }

        // The processing dialog shows while a captured image is saved.
        viewModel.detailState.observe(viewLifecycleOwner) { isSaving ->
            if (isSaving) {
                loadingDialog = showLoadingDialog(
                    getString(R.string.processing_image),
                    viewModel.metadataViewModel.platformTheme.value.orEmpty(),
                )
            } else {
                loadingDialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        viewModel.metadataViewModel.setStringProvider(null)
        super.onDestroyView()
    }

    /** Shows what a service type category stands for, next to its icon or chip. */
    fun showCategoryHint(anchor: View, hint: String) {
        Snackbar.make(anchor, hint, Snackbar.LENGTH_SHORT).show()
    }
}

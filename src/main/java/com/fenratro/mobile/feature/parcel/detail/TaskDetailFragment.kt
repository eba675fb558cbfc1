package com.fenratro.mobile.feature.parcel.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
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
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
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

    /** Keeps the uri the camera writes to across process death. */
    val imageCapture = ImageCaptureStateProvider(this, null)

    val imageCaptureLauncher = ImageCaptureLauncher(this) { saved -> TaskDetailCallbacks(this, 0).invoke(saved) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.metadataViewModel.setStringProvider(StringProvider(requireContext()))
        val binding = DataBindingUtil.bind<RoundStepDetailFragmentBinding>(view)
            ?: error("No ViewDataBinding of instance: ${RoundStepDetailFragmentBinding::class} bound to view: $view")
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)

        binding.toolbar.setNavigationOnClickListener(DetailNavigateUpListener(1, this))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { TaskDetailCallbacks(this@TaskDetailFragment, 2).invoke(this) }

        // Item rows open the item's detail, service rows the service's detail.
        val listAdapter = TaskDetailListAdapter({ TaskDetailCallbacks(this, 3).invoke(it) }, { TaskDetailCallbacks(this, 4).invoke(it) })
        binding.itemList.adapter = listAdapter
        viewModel.listItems.observe(viewLifecycleOwner) { listAdapter.submitList(it) }

        // Kind 1 handles the view model's events, kind 0 renders the service type categories.
        val eventObserver = TaskDetailObserver(this, binding)
        viewModel.events.observe(viewLifecycleOwner) { eventObserver(it) }
        val categoryObserver = TaskDetailObserver(binding, this)
        viewModel.parcelLiveData.map { it?.categories.orEmpty() }
            .observe(viewLifecycleOwner) { categoryObserver(it) }

        // The processing dialog shows while a captured image is saved.
        viewModel.detailState.observe(viewLifecycleOwner) { TaskDetailCallbacks(this, 1).invoke(it) }

        // Results of the screens opened from here, each under the key that screen sets.
        setFragmentResultListener("onSiteConfirmationResultKey") { key, bundle -> TaskDetailResultListener(this, 0).invoke(key, bundle) }
        setFragmentResultListener("contactCustomerTypeKey") { key, bundle -> TaskDetailResultListener(this, 1).invoke(key, bundle) }
        setFragmentResultListener("phoneNrsTypeKey") { key, bundle -> TaskDetailResultListener(this, 2).invoke(key, bundle) }
        setFragmentResultListener("returnItemsCreatedResponseKey") { key, bundle -> TaskDetailResultListener(this, 3).invoke(key, bundle) }
    }

    override fun onDestroyView() {
        viewModel.metadataViewModel.setStringProvider(null)
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    /** ACTION_DIAL only fills the number in the dialer; no call is placed from here. */
    fun dialPhone(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /** Shows what a service type category stands for, next to its icon or chip. */
    fun showCategoryHint(anchor: View, hint: String) {
        Snackbar.make(anchor, hint, Snackbar.LENGTH_SHORT).show()
    }
}

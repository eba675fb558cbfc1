package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import com.fenratro.core.usecase.rule.DependentTaskContract
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundStepDetailFragmentBinding
import com.fenratro.mobile.feature.rounds.roundstep.detail.address.bindAddressActions
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.HomeActivity
import com.fenratro.mobile.feature.VoipCallEndedListener
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import com.fenratro.mobile.voip.VoIPFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * One stop of the driver's round: the parcel, its recipient, categories and metadata, and the
 * actions on it (arrived on site, contact, mark as delivered or failed, return items). The round
 * comes from the view model shared by the round screens.
 */
class RoundStepDetailFragment : Fragment(R.layout.fragment_round_step_detail) {

    val navArgs = navArgs<RoundStepDetailFragmentArgs>()

    val roundSharedViewModel: Lazy<RoundSharedViewModel> = koinNavGraphViewModel(R.id.round_map)

    val locationProvider: Lazy<FenratroLocationProvider> = inject()

    val crashReportService: Lazy<CrashReportService> = inject()

    private val analyticsService: AnalyticsService by inject()

    /**
     * Built with the parcel id, the shared round view model and a location use case on this
     * fragment's context, in that order (RoundStepDetailActions kind 0).
     */
    val viewModel: RoundStepDetailViewModel by viewModel(
        parameters = { RoundStepDetailActions(0, this).invoke() as ParametersHolder }
    )

    /** Set while the view exists; the VOIP call end re-enables its call button. */
    var binding: RoundStepDetailFragmentBinding? = null

    /** Shown while a captured image is saved. */
    var processingDialog: AppCompatDialog? = null

    /** Keeps the uri the camera writes to across process death. */
    val imageCapture = ImageCaptureStateProvider(this, null)

    val imageCaptureLauncher = ImageCaptureLauncher(this) { saved ->
        RoundStepDetailCallbacks(this, 0).invoke(saved)
    }

    /** Fine location is needed to confirm the arrival on site. */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), RoundStepPermissionCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("RoundStepDetailFragment", "S_RoundStepDetail")
        viewModel.metadataViewModel.setStringProvider(StringProvider(requireContext()))
        val binding = DataBindingUtil.bind<RoundStepDetailFragmentBinding>(view)
            ?: error("No ViewDataBinding of instance: ${RoundStepDetailFragmentBinding::class} bound to view: $view")
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)

        binding.toolbar.setNavigationOnClickListener(RoundStepClickListener(this, 0))
        // Arrived on site: asks for fine location when needed, then confirms the arrival.
        binding.secondaryActionButton.setOnClickListener(RoundStepClickListener(this, 1))
        // The address buttons open the address actions sheet; its navigate/copy result comes back here.
        bindAddressActions(binding.taskDetail, binding.coordinator) { viewModel.taskDetailUiModel.value!! }

        // (fragment, binding) handles the view model's events; (binding, fragment) renders the
        // parcel's service type categories.
        val eventHandler = RoundStepDetailHandler(this, binding)
        viewModel.events.observe(viewLifecycleOwner) { eventHandler(it) }
        val categoryHandler = RoundStepDetailHandler(binding, this)
        viewModel.parcelLiveData.map { it?.categories.orEmpty() }
            .observe(viewLifecycleOwner) { categoryHandler(it) }
        // The secondary chip tells about the task this stop depends on: hidden without a
        // dependency, else failed or pending pickup.
        viewModel.dependencyStatus.observe(viewLifecycleOwner) { status ->
            binding.secondaryChip.root.isVisible = status != DependentTaskContract.DependencyStatus.NO_DEPENDENCY
            binding.secondaryChip.setTextRes(
                when (status) {
                    DependentTaskContract.DependencyStatus.FAILED -> R.string.failed_pickup
                    DependentTaskContract.DependencyStatus.PENDING -> R.string.pending_pickup
                    else -> R.string.empty
                }
            )
        }
        viewModel.detailState.observe(viewLifecycleOwner) { RoundStepDetailCallbacks(this, 1).invoke(it) }

        // Results of the screens opened from here, each under the key that screen sets.
        setFragmentResultListener("onSiteConfirmationResultKey") { key, bundle ->
            RoundStepResultListener(this, 0).invoke(key, bundle)
        }
        setFragmentResultListener("contactCustomerTypeKey") { key, bundle ->
            RoundStepResultListener(this, 1).invoke(key, bundle)
        }
        setFragmentResultListener("voipPhoneNrsTypeKey") { key, bundle ->
            RoundStepResultListener(this, 2).invoke(key, bundle)
        }
        setFragmentResultListener("phoneNrsTypeKey") { key, bundle ->
            RoundStepResultListener(this, 3).invoke(key, bundle)
        }
        setFragmentResultListener("returnItemsCreatedResponseKey") { key, bundle ->
            RoundStepResultListener(this, 4).invoke(key, bundle)
        }
    }

    override fun onDestroyView() {
        viewModel.metadataViewModel.setStringProvider(null)
        processingDialog?.dismiss()
        binding = null
        super.onDestroyView()
    }

    /** Opens the dialer with the recipient's first number. */
    fun startCall() {
        viewModel.getContactNumbers().firstOrNull()?.let(::dialNumber)
    }

    /** ACTION_DIAL only fills the number in the dialer; no call is placed from here. */
    fun dialNumber(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /**
     * Starts a VOIP call with the view model's call parameters in the activity's call panel. The
     * call button stays disabled until the call ends (VoipCallEndedListener).
     */
    fun startVoipCall() {
        val activity = requireActivity() as HomeActivity
        binding?.callButton?.isEnabled = false
        activity.roundStepDetailFragment = this
        activity.voipFragment = get<VoIPFragment> { parametersOf(viewModel.voipParams) }
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.clVOIPCall, activity.voipFragment, null)
            .commit()
        activity.voipFragment.moduleInterface = VoipCallEndedListener(activity)
    }

    /** Shows what a service type category stands for, next to its icon or chip. */
    fun showCategoryHint(anchor: View, hint: String) {
        com.google.android.material.snackbar.Snackbar.make(anchor, hint, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()
    }
}

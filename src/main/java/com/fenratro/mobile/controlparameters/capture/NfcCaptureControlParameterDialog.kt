/*
 * Shows the NFC capture of one control parameter and returns its outcome to the caller as fragment
 * results. The capture args are read lazily from the arguments bundle and given to the view model
 * as its Koin parameter, so the first touch of viewModel, in onViewCreated, is also where the args
 * are read. While the view is at least STARTED, two flows are collected: a reading goes out under
 * "control-parameter-capture" and closes the dialog, while an unavailability event sends the args
 * under the fallback key and does not dismiss. Scanning is started on every onResume with the host
 * activity.
 */
package com.fenratro.mobile.controlparameters.capture

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.databinding.DialogNfcCaptureControlParameterBinding
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class NfcCaptureControlParameterDialog : DialogFragment(R.layout.dialog_nfc_capture_control_parameter), AndroidScopeComponent {

    // Linked to the activity's scope, which holds the NFC scanner the view model reads tags with.
    override val scope: Scope by fragmentScope()

    /**
     * Read on first use. A missing or wrongly typed "control-parameter-capture-args" entry throws
     * here.
     */
    @JvmField
    internal val argsDelegate: Lazy<ControlParameterCaptureArgs> = lazy {
        requireNotNull(
            BundleCompat.getParcelable(
                requireArguments(),
                "control-parameter-capture-args",
                ControlParameterCaptureArgs::class.java
            )
        ) { "${NfcCaptureControlParameterDialog::class.simpleName} requires ControlParameterCaptureArgs" }
    }
    private val args by argsDelegate

    /**
     * Koin builds the view model with args as its parameter, so this is the point where args, and
     * with it the arguments bundle, is first read.
     */
    val viewModel by viewModel<NfcCaptureControlParameterViewModel> {
        parametersOf(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind attaches to the view the fragment inflated from its constructor layout, and
        // requireNotNull fails at once if no binding comes back.
        val binding = requireNotNull(DataBindingUtil.bind<DialogNfcCaptureControlParameterBinding>(view))
        // Setting the view's lifecycle owner lets layout expressions observe LiveData only for as
        // long as this view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        val titleObserver = NfcCaptureBindingObserver(binding)
        viewModel.controlParameter.observe(viewLifecycleOwner) { titleObserver.invoke(it) }
        // The step observer is also handed the dialog itself, while the title observer gets only
        // the binding.
        val stepObserver = NfcCaptureBindingObserver(this, binding)
        viewModel.step.observe(viewLifecycleOwner) { stepObserver.invoke(it) }

        // The four buttons share one listener class and are told apart only by the integer passed
        // along with the dialog.
        binding.cancelButton.setOnClickListener(NfcCaptureClickListener(this, 0))
        binding.nfcNotWorkingButton.setOnClickListener(NfcCaptureClickListener(this, 1))
        binding.retryNfcButton.setOnClickListener(NfcCaptureClickListener(this, 2))
        binding.enableNfcButton.setOnClickListener(NfcCaptureClickListener(this, 3))

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Results are collected only while STARTED, so dismiss() never runs while the dialog
            // is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.results.collect { result ->
                        // Hand the captured value back to the caller, then close the dialog
                        setFragmentResult(
                            "control-parameter-capture",
                            bundleOf("control-parameter-capture-payload" to result)
                        )
                        dismiss()
                    }
                }
                launch {
                    // Without NFC the caller falls back to its other capture path.
                    viewModel.unavailableEvents.collect {
                        setFragmentResult(
                            "control-parameter-capture-fallback",
                            bundleOf("control-parameter-capture-args" to args)
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, not only the first, so scanning starts again after every
        // pause.
        viewModel.startScanning(requireActivity())
    }
}

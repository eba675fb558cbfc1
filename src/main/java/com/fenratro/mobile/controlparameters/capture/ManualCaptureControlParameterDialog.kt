/*
 * Shows a dialog for typing a control parameter value by hand. It reads its capture arguments from
 * the fragment arguments, hands them to a Koin-provided view model and binds the layout to that
 * model. Confirm asks the model to check the input. Error messages from the model's result
 * LiveData appear on the input field, and each value from resultFlow is sent back as a fragment
 * result, which also closes the dialog.
 */
package com.fenratro.mobile.controlparameters.capture

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.databinding.DialogManualCaptureControlParameterBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ManualCaptureControlParameterDialog : DialogFragment(R.layout.dialog_manual_capture_control_parameter) {

    /**
     * Read on first use. A missing or wrongly typed "control-parameter-capture-args" entry throws here.
     */
    @JvmField
    val argsDelegate: Lazy<ControlParameterCaptureArgs> = lazy {
        requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "control-parameter-capture-args", ControlParameterCaptureArgs::class.java)
        )
    }
    private val args by argsDelegate

    /**
     * Creating the view model reads args, so the fragment's arguments must be set before the view
     * model is first used.
     */
    val viewModel by viewModel<ManualCaptureControlParameterViewModel> {
        parametersOf(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DialogManualCaptureControlParameterBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        val titleAction = UiActionDispatcher(binding, 0, this)
        viewModel.controlParameter.observe(viewLifecycleOwner) { titleAction.invoke(it) }
        // A null message clears the field error; any other value is read as a string resource id.
        viewModel.result.observe(viewLifecycleOwner) { message ->
            binding.inputField.error = message?.let { getString(it) }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops whenever the view falls below STARTED and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resultFlow.collect { result ->
                    // Hand the captured value back to the caller, then close the dialog
                    setFragmentResult(
                        "control-parameter-capture",
                        bundleOf("control-parameter-capture-payload" to result)
                    )
                    dismiss()
                }
            }
        }

        // Shows the soft keyboard with the dialog, so the focused field can take input at once.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.inputField.requestFocus()
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            viewModel.confirm()
        }
    }
}

/*
 * Shows a confirmation dialog whose texts come from navigation arguments and reports the driver's
 * choice back through the fragment result API. On view creation it binds the view model, colors
 * the warning string inside the message, and wires three actions. Tap-and-hold and the confirm
 * button both post true under CONFIRMED_START_ROUND_KEY and then close the dialog, while cancel
 * only closes it.
 */
package com.fenratro.mobile.feature.rounds.preparation.incomplete.confirmation

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.BR
import com.fenratro.mobile.IncompleteRoundConfirmationBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.handleTapAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class IncompleteRoundConfirmationDialog : DialogFragment(
    R.layout.dialog_incomplete_round_confirmation
) {
    private val args: IncompleteRoundConfirmationDialogArgs by navArgs()
    private val viewModel: IncompleteRoundConfirmationViewModel by viewModel()
    val logService: LogService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind returns null when the view was not inflated from a data-binding layout, and error
        // then throws IllegalStateException instead of going on without a binding.
        val binding =
            DataBindingUtil.bind<IncompleteRoundConfirmationBinding>(view)?.apply {
                // Tying bound LiveData to the view lifecycle stops its updates once the dialog's
                // view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                setVariable(BR.viewModel, viewModel)
            } ?: error("No ViewDataBinding of instance: ${IncompleteRoundConfirmationBinding::class} bound to view: $view")
        val message = args.message
        val warningMessage = getString(R.string.incomplete_round_confirmation_warning)
        val spannableStringBuilder = SpannableString(message)
        // Highlight the warning part of the message in the error color
        val indexOfWarring = spannableStringBuilder.indexOf(warningMessage)
        // indexOf gives -1 when the warning is absent, and the message then stays uncolored; for
        // example, a 7-character warning found at index 12 is colored from 12 up to 19, with the
        // end excluded.
        if (indexOfWarring >= 0) spannableStringBuilder.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.error)),
            indexOfWarring,
            indexOfWarring + warningMessage.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.descriptionView.text = args.title
        binding.titleView.text = spannableStringBuilder
        binding.tapAndHoldBinding.handleTapAction {
            // The fragment manager keeps this under REQUEST_KEY for a listener registered with
            // that key; posting it before navigateUp means it is pending when the dialog closes.
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(CONFIRMED_START_ROUND_KEY to true)
            )
            findNavController().navigateUp()
        }
        // No result is posted here, so a REQUEST_KEY listener is not called on cancel.
        binding.cancelButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.confirmButton.setOnClickListener {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(CONFIRMED_START_ROUND_KEY to true)
            )
            findNavController().navigateUp()
        }
    }

    companion object {
        const val REQUEST_KEY = "startRoundConfirmationResult"
        internal const val CONFIRMED_START_ROUND_KEY = "startRoundConfirmation"
    }
}

/*
 * Screen that binds ReceiveTaskViewModel to the receive-task layout and links it to navigation and
 * dialogs. The toolbar navigation icon opens round selection. Scanned barcodes arrive as a
 * fragment result and go to the view model. View model events are observed for the view's lifetime
 * and passed to a CaseDispatchFunction built with this fragment. onEvent turns the two dialog
 * events into alert dialogs, whose buttons either call back into the view model or just dismiss.
 */
package com.fenratro.mobile.feature.driver.mission.receive

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.R
import com.fenratro.mobile.ReceiveTaskBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel.Event
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.sessions.CaseDispatchFunction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReceiveTaskFragment : Fragment(R.layout.fragment_receive_task) {

    val analyticsService: AnalyticsService by inject()
    /**
     * ReceiveTaskFragmentArgs parses this from the fragment arguments on first access and throws
     * if a required key is missing.
     */
    val args by navArgs<ReceiveTaskFragmentArgs>()
    /**
     * The view model is built with pairedRoundId and selectedRoundId from the navigation
     * arguments. Both are lazy, so the first use of viewModel also reads the arguments.
     */
    val viewModel by viewModel<ReceiveTaskViewModel> { parametersOf(args.pairedRoundId, args.selectedRoundId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every onViewCreated, so returning to this screen from the back stack logs
        // another screen view.
        analyticsService.logScreenView("ReceiveTaskFragment", "S_ReceiveTask")
        // bind returns null when the view's layout is not a data binding layout, and error then
        // throws IllegalStateException.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ReceiveTaskBinding::class} bound to view: $view")
        binding.lifecycleOwner = viewLifecycleOwner
        // 42 is the generated data binding id of the view model variable
        binding.setVariable(42, viewModel)
        (binding as ReceiveTaskBinding).toolbar.setNavigationOnClickListener {
            findNavController().safeNavigate(
                ReceiveTaskFragmentDirections.actionReceiveTaskFragmentToSelectRoundFragment(inventoryDate = args.selectedRoundId)
            )
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // event reaches a dead view.
        viewModel.events.observe(viewLifecycleOwner) { CaseDispatchFunction(20, this).invoke(it) }
        // A result bundle without a scannedBarcode string is ignored; otherwise the barcode goes
        // to onBarcodeReceived.
        setFragmentResultListener("scannedBarcodeResultKey") { _, bundle ->
            bundle.getString("scannedBarcode")?.let(viewModel::onBarcodeReceived)
        }
    }

    /**
     * Only the two dialog events produce UI; every other event type falls through to Unit.
     */
    private fun onEvent(event: Event) {
        when (event) {
            is Event.DisplayEnforceRequestDialog -> showEnforceAssignDialog(event)
            is Event.DisplayCustomErrorDialog -> displayDialogDismissError(event)
            else -> Unit
        }
    }

    private fun showEnforceAssignDialog(event: Event.DisplayEnforceRequestDialog) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.warning))
            .setMessage(event.message)
            .setPositiveButton(
                getString(R.string.assign_question),
                ForceAssignDialogClickListener(this, event)
            )
            .setNegativeButton(resources.getString(R.string.cancel), DismissDialogClickListener())
            .create()
            .show()
    }

    /**
     * The event's contents are not read: the message is a fixed string and both buttons only
     * dismiss.
     */
    private fun displayDialogDismissError(event: Event.DisplayCustomErrorDialog) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.warning))
            .setMessage(getString(R.string.warning_message_barcode_not_associated))
            .setPositiveButton(getString(R.string.dialog_ok), DismissDialogClickListener())
            .setNegativeButton(
                getString(R.string.dialog_cancel),
                SecondDismissDialogClickListener()
            )
            .create()
            .show()
    }
}

/*
 * Lists the rounds available for one hub and assigns the round the user confirms in a dialog. The
 * screen's view model is built from the hubId navigation argument and a flow view model scoped to
 * the select_round back stack entry. The rounds LiveData feeds the list adapter, and one-shot
 * events either close the flow after an assignment or show an error. A StringProvider is attached
 * in onViewCreated and detached in onDestroyView, so the view model never keeps one built from a
 * destroyed view's context.
 */
package com.fenratro.mobile.feature.driver.mission.select.round

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.R
import com.fenratro.mobile.SelectRoundFragmentBinding
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.driver.mission.MyMissionRoundsAdapter
import com.fenratro.mobile.feature.driver.mission.RoundItem
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.resource.providers.StringProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectRoundFragment: Fragment(R.layout.fragment_select_round) {

    val analyticsService: AnalyticsService by inject()

    private val navArgs by navArgs<SelectRoundFragmentArgs>()

    /**
     * Resolved lazily because findNavController needs an attached fragment; scoping to the
     * select_round entry makes the instance live as long as that back stack entry rather than this
     * fragment.
     */
    private val roundSelectionFlowViewModel by lazy {
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.select_round)
        ViewModelProvider(navBackStackEntry, SelectRoundFragmentFactory(this)).get(RoundSelectionFlowViewModel::class.java)
    }

    /**
     * Koin gets hubId and the flow view model as parameters, so both are first read when viewModel
     * is first accessed in onViewCreated.
     */
    private val viewModel by viewModel<SelectRoundViewModel> {
        parametersOf(navArgs.hubId, roundSelectionFlowViewModel)
    }

    override fun onDestroyView() {
        // onViewCreated installs a fresh provider for each new view.
        viewModel.stringProvider = null
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("SelectRoundFragment", "S_SelectRound")
        viewModel.stringProvider = StringProvider(requireContext())

        val viewModel = viewModel
        // Binds to the view already inflated from the layout id given to the Fragment constructor,
        // failing fast if that layout has no data binding.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${SelectRoundFragmentBinding::class} bound to view: $view")
        // Makes LiveData bound in the layout follow the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // generated BR id of the layout's view model variable
        binding.setVariable(42, viewModel)
        // Smart cast that exposes the typed list and toolbar fields; it throws ClassCastException
        // if the bound layout produces another binding type.
        binding as SelectRoundFragmentBinding

        val list = binding.list
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        toolbar.setOnMenuItemClickListener {
            true
        }
        // Only the accept callback is supplied; tapping a round opens the confirmation dialog
        // instead of assigning directly.
        val adapter = MyMissionRoundsAdapter(null, this::acceptRound, null)
        viewModel.rounds.observe(viewLifecycleOwner) { item ->
            adapter.submitList(item)
        }
        list.adapter = adapter
        list.addContentSpaceDivider(R.dimen.first_keyline)

        // consume() yields a nullable value and null results are skipped, so only what consume
        // returns is acted on.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume()?.let {
                when (it) {
                    SelectRoundViewModel.Event.Assigned -> findNavController().navigate(R.id.action_close_flow)
                    is SelectRoundViewModel.Event.ActionFailed -> showError(it.error)
                }
            }
        }
    }

    /**
     * The tint comes from screenState as it is when the dialog opens and is not updated while the
     * dialog is shown.
     */
    private fun acceptRound(item: RoundItem) {
        val message = getString(R.string.select_round_alert_message, item.roundCode)
        val tintScheme = viewModel.screenState.value
        val title = getString(R.string.select_round_alert_title)

        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.select_round_alert_assign) { dialogInterface, _ ->
                viewModel.onAssignRoundConfirmClicked(item.roundId)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setTitle(title)
            .apply {
                if (message != null) {
                    setMessage(message)
                }
            }
            .show()
            .applyDialogTint(tintScheme)
    }
}

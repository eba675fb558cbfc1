/*
 * Hosts the round step list. It binds the layout to its own view model and feeds the filtered
 * steps into a recycler adapter. It also wires up toolbar, permission, shared-event and
 * fragment-result callbacks. The list view model receives the nav-graph-scoped shared view model
 * and lambdas that point back into this fragment, so navigation and permission requests start in
 * the view model but run here. Every LiveData is observed with viewLifecycleOwner.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundStepListBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import com.fenratro.mobile.shared.extensions.handleTapAction
import com.fenratro.mobile.shared.extensions.requestPermission

class RoundStepListFragment : Fragment(R.layout.fragment_round_step_list) {
    /**
     * Dismissed by the tap-and-hold action before navigating up; the safe call makes a null value
     * do nothing.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Scoped to the round_map navigation graph, so each fragment in that graph that asks for it
     * gets the same instance.
     */
    val roundSharedViewModel: RoundSharedViewModel by koinNavGraphViewModel(R.id.round_map)

    /**
     * The view model takes the shared round view model, the first parameter; the four lambdas after it are: open the detail screen for a barcode, finish navigation, ask
     * for fine location, and return this fragment. They capture the fragment, so they act on its
     * current view state.
     */
    val roundStepListViewModel: RoundStepListViewModel by viewModel {
        parametersOf(roundSharedViewModel, { barcode: String ->
            findNavController().navigate(
                RoundStepListFragmentDirections.ActionRoundStepListFragmentToRoundStepDetailFragment(
                    barcode
                )
            )
        }, {
            roundSharedViewModel.handleNavigationOnComplete()
        }, {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }, {
            this
        })
    }

    /**
     * Registered in a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. Results go to a new RoundStepListMenuCallbacks for this
     * fragment.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            RoundStepListMenuCallbacks(this)
        )

    private val analyticsService: AnalyticsService by inject()
    val logService: LogService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            className = "RoundStepListFragment",
            screenName = "S_RoundStepList",
        )
        val viewModel = roundStepListViewModel
        // bind returns null when the view has no generated binding; the fragment then fails at
        // once with the class and view in the message.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error(String.format("No ViewDataBinding of instance: %s bound to view: %s", RoundStepListBinding::class, view))
        // Using the view lifecycle owner stops layout-bound LiveData updates when the view is
        // destroyed, even if the fragment instance survives.
        binding.lifecycleOwner = this@RoundStepListFragment.viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)

        (binding as RoundStepListBinding).apply {
            toolbar.apply {
                setNavigationOnClickListener(RoundStepListClickListener(this@RoundStepListFragment))
                setOnMenuItemClickListener(RoundStepListMenuCallbacks(this@RoundStepListFragment))
            }

            // request permission
            run {
                // One callback turns search on; the other launches the fine location request
                // through permissionLauncher.
                requestPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    {
                        viewModel.isSearchActive.value = true
                    },
                    {
                        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    },
                    R.string.location_permission_denied_message
                )
            }

            run {
                // The same handler class gets 0 here for list items and 1 below for shared events.
                val handler = RoundStepEventHandler(0, this@RoundStepListFragment)
                val adapter =
                    RoundStepListAdapter(handler)
                recyclerView.adapter = adapter
                recyclerView.addDefaultDivider(R.dimen.first_keyline)
                viewModel.filteredSteps.observe(
                    viewLifecycleOwner
                ) {
                    adapter.submitList(it)
                }
            }

            // Observe shared events
            run {
                val eventHandler = RoundStepEventHandler(1, this@RoundStepListFragment)
                roundSharedViewModel.events.observe(viewLifecycleOwner, eventHandler)
            }

            // Filter dialog options
            run {
                // Filter dialog results under this key go to a RoundStepResultListener built with
                // 1; the scanned barcode key below uses 0.
                setFragmentResultListener(
                    "filterOptionResultKey",
                    RoundStepResultListener(1, this@RoundStepListFragment)
                )
            }

            run {
                // Any open alert dialog is closed first, so it is not left showing after the
                // screen is gone.
                tapAndHoldView.handleTapAction {
                    alertDialog?.dismiss()
                    findNavController().navigateUp()
                }
            }

            run {
                roundStepListViewModel.roundTitle.observe(viewLifecycleOwner) {
                    // Null or empty titles are skipped, so the toolbar keeps its previous title
                    // instead of going blank.
                    if (it.isNullOrEmpty().not()) {
                        toolbar.title = it
                    }
                }
            }

            run {
                setFragmentResultListener(
                    "scannedBarcodeResultKey",
                    RoundStepResultListener(0, this@RoundStepListFragment)
                )
            }
        }
    }
}

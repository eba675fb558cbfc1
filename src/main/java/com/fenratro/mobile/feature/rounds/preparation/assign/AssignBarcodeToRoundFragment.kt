/*
 * Shows the steps of a round so that a scanned barcode can be assigned to one of them. The view
 * model is built by Koin from the `roundId` and `barcode` navigation arguments. `onViewCreated`
 * binds the layout through data binding and wires up the step list, toolbar, back handling and
 * keyboard visibility. Events from the view model then lead to an error display, a hidden
 * keyboard, or navigation to item type selection for the chosen step.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.camera.camera2.adapter.ToolbarMenuItemAction
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.AssignBarcodeToRoundFragmentBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.authentication.envswitcher.NavigationClickListener
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListAdapter
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The layout is inflated by the `Fragment` constructor argument, so `onViewCreated` only binds the
 * view that already exists.
 */
class AssignBarcodeToRoundFragment : Fragment(R.layout.fragment_assign_barcode_to_round) {
    /**
     * Parsed lazily through `AssignBarcodeToRoundFragmentArgs.fromBundle`, so a missing argument
     * throws on first access rather than at creation.
     */
    val args: AssignBarcodeToRoundFragmentArgs by navArgs()
    /**
     * Koin receives `roundId` then `barcode` in that order. Since the view model is created
     * lazily, its first access also reads `args`.
     */
    val viewModel: AssignBarcodeToRoundViewModel by viewModel(
        parameters = { parametersOf(args.roundId, args.barcode) }
    )

    private val analyticsService: AnalyticsService by inject()

    /**
     * The screen view is logged before `super.onViewCreated`. This requires the injected
     * `AnalyticsService` to be a `FirebaseAnalyticsService`, or the cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (analyticsService as FirebaseAnalyticsService).logScreenView(
            "AssignBarcodeToRoundFragment",
            "S_AssignBarcodeToRound"
        )
        super.onViewCreated(view, savedInstanceState)
        // Reading the lazy property here creates the view model before the binding needs it.
        val model = viewModel
        // `bind` returns null when the view has no generated binding, and `error` then throws
        // `IllegalStateException` naming the expected binding class.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${AssignBarcodeToRoundFragmentBinding::class} bound to view: $view")
        // Layout expressions that observe LiveData update only while the view's lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        // 42 is the binding variable id of the view model
        binding.setVariable(42, model)
        // The cast exposes the generated `toolbar`, `barcodeList` and `root` fields used below.
        with(binding as AssignBarcodeToRoundFragmentBinding) {

            toolbar.let { toolbarView ->
                barcodeList.apply {

                    // Row interactions go to `AssignBarcodeCallback`, which receives this
                    // fragment.
                    val adapter = RoundStepListAdapter(AssignBarcodeCallback(this@AssignBarcodeToRoundFragment, 1))

                    this.adapter = adapter
                    // The list dividers are inset by the `first_keyline` dimension.
                    addDefaultDivider(R.dimen.first_keyline)

                    // Each new `stepItems` list replaces the adapter's content through
                    // `submitList`.
                    viewModel.stepItems.observe(viewLifecycleOwner) {
                        adapter.submitList(it)
                    }
                }

                toolbarView.setNavigationOnClickListener(NavigationClickListener(21, this@AssignBarcodeToRoundFragment))
                toolbarView.setOnMenuItemClickListener(ToolbarMenuItemAction(this, 13, this@AssignBarcodeToRoundFragment))

                // `keyboardVisible` has two observers: this one with the binding, and a second one
                // with the back callback below. Each visibility change reaches both.
                viewModel.keyboardVisible.observe(viewLifecycleOwner) { ProofPhotoActionHandler(14, this)(it) }

                // This callback's owner is the fragment's view. It is removed when the view is
                // destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    onBackPressed = AssignBarcodeCallback(this@AssignBarcodeToRoundFragment, 0)
                ).also {
                    // `it` is the `OnBackPressedCallback` returned by `addCallback`, so the
                    // handler receives both that callback and each visibility value.
                    viewModel.keyboardVisible.observe(viewLifecycleOwner) { visible -> ProofPhotoActionHandler(13, it)(visible) }
                }

                // Each event is handled at most once through `consume()`. A null result does
                // nothing.
                viewModel.events.observe(viewLifecycleOwner) { event ->
                    event.consume()?.let { it ->
                        when (it) {
                            is AssignBarcodeToRoundViewModel.Event.Failure -> showError(it.error)
                            // Hiding goes through the root view of the binding.
                            AssignBarcodeToRoundViewModel.Event.HideKeyboard -> root.hideKeyboard()
                            is AssignBarcodeToRoundViewModel.Event.TaskSelected -> {
                                // The destination receives `roundId`, `roundStepId` and `barcode`
                                // from the event, not from this fragment's own args.
                                findNavController().safeNavigate(
                                    AssignBarcodeToRoundFragmentDirections
                                        .actionToSelectItemTypeForAssignableTaskFragment(
                                            it.roundId,
                                            it.roundStepId,
                                            it.barcode
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}

/*
 * Shows, as a list, the round steps whose ids arrive in the navigation arguments, under a toolbar
 * titled with the barcode argument. On view creation it logs a screen view and binds the layout to
 * a RoundStepPickerViewModel. That view model is built from those ids and from the view model
 * shared across the round_preparation graph. The view model's combinedLiveData then feeds a
 * RoundStepListAdapter, and the toolbar's navigation button moves up the navigation stack.
 */
package com.fenratro.mobile.feature.rounds.preparation.picker

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundStepPickerBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListAdapter
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import org.koin.android.ext.android.get
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RoundStepPickerFragment : Fragment(R.layout.fragment_round_step_picker) {

    val logService: LogService by lazy { get() }
    private val analyticsService: AnalyticsService by lazy { get() }

    val args by navArgs<RoundStepPickerFragmentArgs>()

    // Shared with the other screens of the round preparation navigation graph
    val sharedViewModel: RoundPreparationSharedViewModel by koinNavGraphViewModel(R.id.round_preparation)

    /**
     * Koin passes these two values to the view model's factory in this order; the lambda runs on
     * first access, so the shared view model is resolved then.
     */
    private val viewModel: RoundStepPickerViewModel by viewModel {
        parametersOf(
            args.roundStepIds, sharedViewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(this::class.java.simpleName, "S_RoundStepPicker")

        // If the view has no binding of this type, error() throws IllegalStateException and the
        // screen fails to open.
        val binding = DataBindingUtil.bind<RoundStepPickerBinding>(view)
            ?: error("No ViewDataBinding of instance: ${RoundStepPickerBinding::class} bound to view: $view")

        // With the view's lifecycle owner, LiveData-backed binding expressions update only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)

        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        toolbar.title = args.barcode

        // Each tap builds a fresh handler from this fragment and invokes it with the tapped round
        // step.
        val adapter = RoundStepListAdapter({ roundStep -> ProofPhotoActionHandler(20, this)(roundStep) })
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.addDefaultDivider(R.dimen.first_keyline)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not gain a second one.
        viewModel.combinedLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}

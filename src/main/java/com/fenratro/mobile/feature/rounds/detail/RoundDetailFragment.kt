/*
 * Shows a round's detail screen by binding the already inflated fragment_round_detail layout to
 * RoundDetailViewModel, which gets its round from a RoundSharedViewModel scoped to the
 * round_detail navigation graph. Once the view exists, the binding gets the ViewModel right away,
 * and each RoundDetail emitted later becomes the detail variable. Observing with
 * viewLifecycleOwner ties updates to the view's lifetime, and the toolbar's navigation button
 * moves back up the graph.
 */
package com.fenratro.mobile.feature.rounds.detail

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundDetailBinding
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RoundDetailFragment : Fragment(R.layout.fragment_round_detail) {

    // Shared with the other screens of the round_detail navigation graph
    val sharedViewModel: RoundSharedViewModel by koinNavGraphViewModel(R.id.round_detail)

    /**
     * Koin passes the graph-scoped shared model as the constructor argument, so this screen reads
     * the same round as the graph's other screens.
     */
    private val detailViewModel: RoundDetailViewModel by viewModel {
        parametersOf(sharedViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = detailViewModel
        val binding =
            DataBindingUtil.bind<RoundDetailBinding>(view)?.apply {
                lifecycleOwner = viewLifecycleOwner
                setVariable(BR.viewModel, viewModel)
            } ?: error("No ViewDataBinding of instance: ${RoundDetailBinding::class} bound to view: $view")
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        detailViewModel.detailLiveData.observe(viewLifecycleOwner) { detail ->
            binding.setVariable(BR.detail, detail)
        }
    }
}

/*
 * Shows the paginated list of dispatched parcels. When the view is created it logs a screen view
 * and binds the layout to the view model. It then sets up toolbar up-navigation, a row adapter
 * with a click handler and a scroll listener that loads more items. Error events and the formatted
 * parcel list are observed with the view's lifecycle, so updates stop when the view is destroyed.
 * If the layout has no data binding of the expected type, setup fails with an error instead of
 * showing an empty screen.
 */
package com.fenratro.mobile.feature.dispatcher.dispatchedparcels

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.BR
import com.fenratro.mobile.DispatchedParcelsFragmentBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import com.fenratro.mobile.shared.extensions.EndReachedScrollListener
import com.fenratro.mobile.shared.extensions.showError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DispatchedParcelsFragment : Fragment(R.layout.fragment_dispatched_parcels) {
    private val analyticsService: AnalyticsService by inject()
    val viewModel: DispatchedParcelsViewModel by viewModel()
    val logService: LogService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning to this screen from the back stack logs it
        // again.
        analyticsService.logScreenView(
            "DispatchedParcelsFragment",
            "S_DispatchedParcels"
        )
        viewModel.let { viewModel ->
            DataBindingUtil.bind<ViewDataBinding>(view)?.apply {
                // A lifecycle owner is needed for LiveData used in layout expressions to update
                // the views.
                lifecycleOwner = viewLifecycleOwner
                setVariable(BR.viewModel, viewModel)
            }?.let { it as DispatchedParcelsFragmentBinding }?.let { binding ->
                binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

                // The handler is built once with 0 and this fragment, and its invoke is the
                // per-row click callback.
                val adapter = DispatchedParcelItemsAdapter(DispatchedParcelsHandler(0, this@DispatchedParcelsFragment)::invoke)

                binding.recyclerView.run {
                    this.adapter = adapter
                    addDefaultDivider()
                    // Each time the listener fires, a fresh LoadMoreAction is created for this
                    // fragment and invoked.
                    addOnScrollListener(EndReachedScrollListener(this) { LoadMoreAction(this@DispatchedParcelsFragment).invoke() })
                }

                // Only ShowError is handled here; any other event type throws.
                // Events for which consume() returns null are skipped.
                viewModel.events.observe(viewLifecycleOwner) { wrapper ->
                    val it = wrapper.consume() ?: return@observe
                    when (it) {
                        is DispatchedParcelsViewModel.Event.ShowError ->
                            showError(it.error)

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // submitList diffs the new list against the current one with the adapter's
                // callback, and a null list clears the rows.
                viewModel.formattedParcels.observe(viewLifecycleOwner) {
                    @Suppress("UNCHECKED_CAST")
                    adapter.submitList(it as List<DispatchedParcelItemUiModel>?)
                }
            } ?: error("No ViewDataBinding of instance: ${DispatchedParcelsFragmentBinding::class} bound to view: $view")
        }
    }
}

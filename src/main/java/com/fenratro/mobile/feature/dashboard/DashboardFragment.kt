/*
 * Hosts the dashboard screen. onViewCreated binds the layout to DashboardViewModel and wires the
 * toolbar menu, the list adapter and paging, then observes screen state and events for as long as
 * the view lives. The view model holds a StringProvider built on this fragment's context only
 * between onViewCreated and onDestroyView, and toolbar is held for the same span. Hub choices come
 * back as a fragment result keyed "selectedHub".
 */
package com.fenratro.mobile.feature.dashboard

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.appbar.MaterialToolbar
import com.fenratro.mobile.BR
import com.fenratro.mobile.DashboardFragmentBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.SideNavigationFragment
import com.fenratro.mobile.shared.extensions.EndReachedScrollListener
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.resource.providers.StringProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : Fragment(R.layout.fragment_dashboard), SideNavigationFragment {

    override var toolbar: MaterialToolbar? = null
    private val analyticsService by inject<AnalyticsService>()
    internal val logService by inject<LogService>()

    val viewModel: DashboardViewModel by viewModel()

    override fun onDestroyView() {
        // Cleared here because the provider holds the fragment's context, while the view model can
        // outlive this view.
        viewModel.stringProvider = null
        toolbar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            "DashboardFragment",
            "S_Dashboard"
        )

        // Throws if the layout carries no data binding, since every later step needs
        // DashboardFragmentBinding.
        val viewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalArgumentException(
                "No ViewDataBinding of instance: ${DashboardFragmentBinding::class} " +
                        "bound to view: $view"
            )
        // Using the view lifecycle stops LiveData bound in the layout from updating after this
        // view is destroyed.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.setVariable(BR.viewModel, viewModel)
        val binding = viewDataBinding as DashboardFragmentBinding

        val toolbar = binding.toolbar
        val recyclerView = binding.recyclerView
        this.toolbar = toolbar

        // Set string provider
        viewModel.stringProvider = StringProvider(requireContext())

        // Init menu
        toolbar.setOnMenuItemClickListener(DashboardMenuListener(this))

        // Init Recycler
        val adapter = DashboardAdapter(DashboardItemClickListener(this))
        recyclerView.adapter = adapter
        recyclerView.addContentSpaceDivider(R.dimen.first_keyline)
        // Passes loadMore as a function reference, so the listener calls the view model without
        // holding this fragment.
        recyclerView.addOnScrollListener(EndReachedScrollListener(recyclerView, viewModel::loadMore))

        // Collect data
        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.items)
            // A null placeholder leaves the previously set one in place rather than clearing it.
            state.placeholder?.let { binding.noActionPlaceholder.setItem(it) }
        }
        // Only ShowError produces an error message here; any other result of consume(), null
        // included, is ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (val shownEvent = event.consume()) {
                is DashboardViewModel.Event.ShowError -> {
                    showError(shownEvent.error)
                }
                else -> Unit
            }
        }

        // Set fragment result listener
        setFragmentResultListener("selectedHub", DashboardHubSelectionListener(this)::invoke)
    }
}

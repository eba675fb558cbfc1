/*
 * Shows every hub with its tasks in a list whose hub rows are expanded or collapsed by a set of
 * selected hub ids. The view is bound to the ViewModel and a screen view is logged. The adapter is
 * fed from the hubs combined with the selected ids. Hub callbacks write back to selectedHubs,
 * which re-emits the rows. Error events from the ViewModel surface as error messages.
 */
package com.fenratro.mobile.feature.driver.mission.tasks

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.TasksFromAllTheHubsBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.shared.dividers.ProductDividerItemDecoration
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.showError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TasksFromAllTheHubsFragment :
    Fragment(R.layout.fragment_tasks_from_all_the_hubs) {

    private val analyticsService by inject<AnalyticsService>()

    val viewModel by viewModel<TasksFromAllTheHubsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.analyticsService
            .logScreenView(className = "TasksFromAllTheHubsFragment",
                screenName = "S_TasksFromAllTheHubs"
            )
        // If the view is not a data-binding layout, bind returns null and the error at the end of
        // this block stops the fragment.
        DataBindingUtil.bind<TasksFromAllTheHubsBinding>(view)?.run {
            // Uses the view lifecycle so that layout expressions bound to LiveData stop updating
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.viewModel, this@TasksFromAllTheHubsFragment.viewModel)
            toolbar.setNavigationOnClickListener(::onBackClicked)
            toolbar.setOnMenuItemClickListener(::onToolbarItemClicked)
            val adapter = TaskListAdapter(::onHubClicked)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(ProductDividerItemDecoration(requireContext()))
            // Rows are rebuilt when either source changes; distinctUntilChanged skips a rebuild
            // when an equal selection list is set again.
            viewModel.hubs.combineTwoLiveData(viewModel.selectedHubs.distinctUntilChanged()) { tasks, selectedIds ->
                viewModel.mapTaskToUiModels(tasks, selectedIds)
            }.observe(viewLifecycleOwner, adapter::submitList)
            // Only ShowError is acted on; any other value from consume() is ignored.
            viewModel.events.observe(viewLifecycleOwner) { event ->
                when (val it = event.consume()) {
                    is TasksFromAllTheHubsViewModel.Event.ShowError -> showError(it.error)
                    else -> {}
                }
            }
        } ?: error("No ViewDataBinding of instance: ${TasksFromAllTheHubsBinding::class} bound to view: $view")
    }

    /**
     * Forwards toolbar menu clicks to the fragment's standard options-item handling.
     */
    private fun onToolbarItemClicked(menuItem: MenuItem): Boolean {
        return onOptionsItemSelected(menuItem)
    }

    private fun onHubClicked(id: String, isSelected: Boolean) {
        // Example: with ["a"] selected, selecting "b" gives ["a","b"], and deselecting "a" then
        // gives ["b"]. Adding an id that is already present adds a second copy, and removing drops
        // only its first occurrence.
        val selectedIds = viewModel.selectedHubs.value.orEmpty()
        viewModel.selectedHubs.value = if (isSelected) selectedIds + id else selectedIds - id
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

}

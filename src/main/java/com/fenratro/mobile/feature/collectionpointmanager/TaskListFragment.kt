/*
 * Shows a task list screen: it binds the inflated layout, wires the toolbar, list and option
 * buttons, and drives them from LiveData in TaskListViewModel. onViewCreated sets up every
 * observer against viewLifecycleOwner, so they stop when the view is destroyed and are added again
 * if the view is recreated. The toolbar field is the only view reference kept on the fragment: it
 * is set during binding and cleared in onDestroyView. onResume asks the view model for an update
 * check, and the outcome returns through the events observer as OpenUpdateAppScreen.
 */
package com.fenratro.mobile.feature.collectionpointmanager

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.core.usecase.parcel.GetTasksForCollectionManagerUseCase
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.TaskListFragmentBinding
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.HomeViewModel
import com.fenratro.mobile.feature.update.UpdateAppFragment
import com.fenratro.mobile.integration.notifications.PushManager
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.SideNavigationFragment
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.showError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TaskListFragment :
    Fragment(R.layout.fragment_task_list),
    SideNavigationFragment {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    override var toolbar: MaterialToolbar? = null

    private val analyticsService: AnalyticsService by inject()

    val homeViewModel: HomeViewModel by activityViewModel()
    /**
     * Both delegates are lazy, so the activity-scoped HomeViewModel is resolved when
     * taskListViewModel is first read and then passed to it as a parameter.
     */
    val taskListViewModel: TaskListViewModel by viewModel { parametersOf(homeViewModel) }

    private val pushManager: PushManager by inject()
    val logService: LogService by inject()

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed view's toolbar.
        toolbar = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen triggers a fresh check.
        taskListViewModel.checkIfAppUpdateIsRequired()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (analyticsService as FirebaseAnalyticsService).logScreenView("TaskListFragment", "S_TaskList")
        val viewModel = taskListViewModel
        // The view is already inflated from the constructor's layout. bind returns null if that
        // layout has no data binding, and error then throws IllegalStateException.
        val viewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${TaskListFragmentBinding::class} bound to view: $view")
        // Lets LiveData used by the layout's expressions update only while this view is alive.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // 42 is the binding variable id of the view model
        viewDataBinding.setVariable(42, viewModel)
        (viewDataBinding as TaskListFragmentBinding).run {
            this@TaskListFragment.toolbar = toolbar
            toolbar.setNavigationOnClickListener(TaskListClickListener(this@TaskListFragment, 0))
            // Profile opens the profile screen and refresh reloads the tasks.
            toolbar.setOnMenuItemClickListener(TaskListMenuListener(this@TaskListFragment))

            // Called on each view creation, including when the fragment comes back from the back
            // stack.
            pushManager.registerToken()

            // All items in menu group 0 are shown or hidden together.
            viewModel.isProfileMenuVisible.observe(viewLifecycleOwner) { isVisible ->
                toolbar.menu.setGroupVisible(0, isVisible)
            }
            viewModel.events.observe(viewLifecycleOwner) { wrapper ->
                val event = wrapper.consume() ?: return@observe
                when (event) {
                    is TaskListViewModel.Event.ShowError -> showError(event.error)
                    is TaskListViewModel.Event.HideKeyboard -> root.hideKeyboard()
                    is TaskListViewModel.Event.OpenUpdateAppScreen -> {
                        // Navigation helper from the Halcyon navigation extensions
                        this@TaskListFragment.a().navigate(
                            MainDirections.openUpdateApp(
                                openedFrom = UpdateAppFragment.OpenedFrom.TASK_LIST,
                                initState = event.initState,
                            ),
                        )
                    }
                }
            }

            // A clicked task opens its details
            val taskListAdapter = TaskListAdapter(TaskListCallbacks(1, this@TaskListFragment))
            recyclerView.adapter = taskListAdapter
            recyclerView.addContentSpaceDivider(R.dimen.first_keyline)

            // Each new list is diffed and displayed by the adapter's submitList.
            viewModel.formattedTasks.observe(viewLifecycleOwner, taskListAdapter::submitList)

            // The listener for the "refreshPage" result is tied to viewLifecycleOwner, so it is
            // removed with the view. The result goes to the same listener type used for the menu.
            parentFragmentManager.setFragmentResultListener(
                "refreshPage",
                viewLifecycleOwner,
                TaskListMenuListener(this@TaskListFragment),
            )

            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true)
            // Reads resourceId, so colorOnSurface must reference a color resource rather than hold
            // a literal color.
            val strokeColor = requireContext().getColor(typedValue.resourceId)
            // Scales the color's alpha by 30/255, so an opaque color ends at about 12% opacity.
            val strokeColorWithAlpha = ColorStateList.valueOf(
                MaterialColors.compositeARGBWithAlpha(strokeColor, 30),
            )

            viewModel.filterState.observe(viewLifecycleOwner) { filterType ->
                filterButton.strokeColor = when (filterType) {
                    // NONE gets the faint stroke and any other filter the full color, so the
                    // button stands out while a filter is active.
                    GetTasksForCollectionManagerUseCase.FilterType.NONE -> strokeColorWithAlpha
                    else -> ColorStateList.valueOf(strokeColor)
                }
            }

            taskIdOption.setOnClickListener(TaskListClickListener(this@TaskListFragment, 1))
            clientInformationOption.setOnClickListener(TaskListClickListener(this@TaskListFragment, 2))
        }
    }
}

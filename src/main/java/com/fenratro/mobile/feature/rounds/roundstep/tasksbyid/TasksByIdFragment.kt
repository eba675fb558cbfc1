/*
 * Shows a list of tasks and wires its clicks and toolbar close to handler classes.
 * TasksByIdViewModel is created by Koin with parameters from TasksByIdParametersFactory.
 * RoundSharedViewModel is resolved lazily from the round_map back stack entry, so it is shared
 * with other screens under that destination. onViewCreated binds the layout, sets up the adapter,
 * and feeds tasksResult into it for as long as the view lives.
 */
package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.R
import com.fenratro.mobile.TasksByIdBinding
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class TasksByIdFragment : Fragment(R.layout.fragment_tasks_by_id) {

    val navArgs: TasksByIdFragmentArgs by navArgs()

    /**
     * Access throws IllegalArgumentException if round_map is not on the back stack.
     * LazyThreadSafetyMode.NONE assumes access only from the main thread.
     */
    val sharedViewModel: RoundSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val backStackEntry = findNavController().getBackStackEntry(R.id.round_map)
        resolveViewModel(
            RoundSharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    private val viewModel: TasksByIdViewModel by viewModel(
        parameters = TasksByIdParametersFactory(
            this
        )
    )

    val logService by inject<LogService>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tasksViewModel = viewModel
        // bind returns null if the view was not inflated from a data binding layout; error then
        // throws IllegalStateException with the view in its message.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${TasksByIdBinding::class} bound to view: $view")
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        // BR id of the layout's view model variable
        binding.setVariable(42, tasksViewModel)
        val viewBinding = binding as TasksByIdBinding
        viewBinding.toolbar.setNavigationOnClickListener(TasksByIdCloseClickListener(this))
        val taskAdapter = TasksByIdAdapter(TasksByIdTaskClickHandler(this))
        viewBinding.recyclerView.apply {
            adapter = taskAdapter
            addContentSpaceDivider(R.dimen.first_keyline)
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // emission goes to submitList, which diffs it against the current list.
        viewModel.tasksResult.observe(viewLifecycleOwner, taskAdapter::submitList)
    }
}

/*
 * Shows the items of one task during round creation and lets the user clear that task. It takes
 * the task id from the navigation arguments and the CreateRoundMainViewModel scoped to the
 * createRound back stack entry, and passes both to its own view model. That view model is bound to
 * the layout, and its combinedItem list feeds a CreateRoundTaskItemDetailAdapter. The toolbar
 * navigates up, or calls clearItem for the clear menu item.
 */
package com.fenratro.mobile.feature.rounds.create.detail

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.CreateRoundTaskItemDetailFragmentBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.create.CreateRoundMainViewModel
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreateRoundTaskItemDetailFragment :
    Fragment(R.layout.fragment_create_round_task_item_detail) {

    private val analyticsService by inject<AnalyticsService>()
    val navArgs: CreateRoundTaskItemDetailFragmentArgs by navArgs()
    /**
     * Scoped to the createRound back stack entry, so screens that ask for it from that entry share
     * one instance. The factory runs only when none exists yet and takes the instance from Koin.
     * It is lazy because findNavController needs the fragment to be in its navigation host.
     */
    val mainViewModel: CreateRoundMainViewModel by lazy {
        val backStackEntry = findNavController().getBackStackEntry(R.id.createRound)
        ViewModelProvider(backStackEntry, object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getKoin().get<CreateRoundMainViewModel>() as T
            }
        }).get(CreateRoundMainViewModel::class.java)
    }
    /**
     * The task id and the shared view model are passed as Koin parameters, in this order.
     */
    private val viewModel by viewModel<CreateRoundTaskItemDetailViewModel> {
        parametersOf(navArgs.taskId, mainViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("CreateRoundTaskItemDetailFragment", "S_CreateRoundTaskItemDetail")
        val itemDetailViewModel = viewModel
        // error() throws if the view has no data binding, so the screen fails at once instead of
        // staying empty.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            // generated data binding id of the layout's view model variable
            setVariable(42, itemDetailViewModel)
        } ?: error("No ViewDataBinding of instance: ${CreateRoundTaskItemDetailFragmentBinding::class} bound to view: $view")
        // The cast to the layout's own binding class gives access to recyclerView and toolbar.
        val itemBinding = binding as CreateRoundTaskItemDetailFragmentBinding
        val itemRecyclerView = itemBinding.recyclerView
        val toolbar = itemBinding.toolbar
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        toolbar.setOnMenuItemClickListener {
            // Returning true marks the click as handled; any other menu item returns false.
            when (it.itemId) {
                R.id.clear -> {
                    viewModel.clearItem()
                    true
                }
                else -> {
                    false
                }
            }
        }
        val itemDetailAdapter =
            CreateRoundTaskItemDetailAdapter(CreateRoundTaskItemDetailAdapter.diffUtil)
        // Each emitted list is diffed against the one shown using diffUtil, so only changed rows
        // rebind.
        viewModel.combinedItem.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            itemDetailAdapter.submitList(it as List<CreateRoundTaskDetailItemUiModel>?)
        }
        itemRecyclerView.setAdapter(itemDetailAdapter)
        itemRecyclerView.addContentSpaceDivider()
    }
}

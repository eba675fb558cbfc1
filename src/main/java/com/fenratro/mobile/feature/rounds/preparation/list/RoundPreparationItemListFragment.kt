/*
 * Shows the round preparation list: a filter row followed by parcel items, or by services, which
 * the view model builds from the shared round preparation state. The view model gets the
 * navigation arguments and the shared view model from the round_preparation graph, so it reads the
 * same state as the other screens in that graph. onViewCreated binds the layout and registers
 * three row factories. Their callbacks either open a detail screen or change the filter, and the
 * list is sent to the adapter each time it changes. A fragment result can also set a round step
 * filter, and group lists have their layout params replaced to add a top margin.
 */
package com.fenratro.mobile.feature.rounds.preparation.list

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.databinding.RoundPreparationItemListBinding
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.items.FilterItemFactory
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemFactory
import com.fenratro.mobile.feature.rounds.preparation.list.items.ServiceItemFactory
import com.fenratro.mobile.feature.rounds.preparation.observeRoundPreparationState
import com.fenratro.mobile.feature.rounds.roundstep.list.FilterOption
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.safeNavigate
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The constructor's layout is inflated by Fragment itself, so onViewCreated only binds to the view
 * that already exists.
 */
class RoundPreparationItemListFragment :
    Fragment(R.layout.fragment_round_preparation_item_list) {

    val logService: LogService by inject()
    private val analyticsService: AnalyticsService by inject()

    /**
     * Read lazily from the fragment's arguments through
     * RoundPreparationItemListFragmentArgs.fromBundle, so the first access throws if roundId or
     * featureType is missing.
     */
    val navArgs: RoundPreparationItemListFragmentArgs by navArgs()
    /**
     * Scoped to the round_preparation graph's back stack entry, so every fragment in that graph
     * that asks for it gets the same instance, but only while that graph is on the back stack.
     */
    val sharedViewModel: RoundPreparationSharedViewModel by koinNavGraphViewModel(R.id.round_preparation)
    /**
     * Created on first access. The four parameters follow the order of the view model
     * constructor's first four parameters and must stay in that order.
     */
    val viewModel by viewModel<RoundPreparationItemListViewModel> {
        parametersOf(navArgs.roundId, navArgs.featureType, navArgs.group, sharedViewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        (analyticsService as FirebaseAnalyticsService).logScreenView(
            "RoundPreparationItemListFragment",
            "S_RoundPreparationItemList"
        )

        // bind returns null when the view was not inflated from a data binding layout, and that
        // case is turned into an exception here.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException(
                "No ViewDataBinding of instance: ${RoundPreparationItemListBinding::class} bound to view: $view"
            )
        // Without a lifecycle owner, LiveData used in the layout's expressions would not update
        // the views.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // binding variable id of the layout's view model
        dataBinding.setVariable(42, viewModel)
        // The cast to the concrete binding gives typed access to the toolbar and the recycler
        // view.
        val binding = dataBinding as RoundPreparationItemListBinding
        val recyclerView = binding.recyclerView

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        val recyclerAdapter = RecyclerAdapter()
        // A parcel row opens item detail as a driver with the round id and the tapped item's id.
        // It passes the shared view model's isReadOnly value as read at tap time.
        recyclerAdapter.register(ParcelItemFactory({ parcelItem ->
            findNavController().safeNavigate(
                MainDirections.openItemDetailFragment(
                    ItemDetailViewModel.UserType.Driver(navArgs.roundId, parcelItem.uiModel.item.id),
                    sharedViewModel.isReadOnly
                )
            )
        }))
        // A service row opens service detail with the parcel id, the service id and the round id.
        recyclerAdapter.register(ServiceItemFactory { service ->
            findNavController().safeNavigate(
                MainDirections.openServiceDetailFragment(
                    service.parcelId,
                    service.serviceItem.id,
                    navArgs.roundId
                )
            )
        })
        // Setting filterOption makes the view model rebuild items through combineThreeSources. Any
        // round step filter is cleared at the same time.
        recyclerAdapter.register(FilterItemFactory { option ->
            viewModel.filterOption.value = option.filterOption
            viewModel.roundStepFilter.value = null
        })

        recyclerView.adapter = recyclerAdapter
        recyclerView.addContentSpaceDivider(R.dimen.first_keyline)

        // Each emission replaces the whole adapter list. Observing with viewLifecycleOwner stops
        // updates once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { list ->
            recyclerAdapter.submitList(list)
        }

        // When the bundle has no FILTER_OPTION entry, get returns null and the round step filter
        // is cleared.
        setFragmentResultListener("ROUND_STEP_LIST_FILTER_OPTION_RESULT") { _, bundle ->
            viewModel.roundStepFilter.value =
                bundle.get("FILTER_OPTION") as FilterOption.RoundStepFilterOption?
        }

        // Only the group list changes its layout params; the preparation list keeps the ones from
        // the layout.
        if (navArgs.featureType == RoundPreparationItemListViewModel.FeatureType.GROUP_ITEM_LIST) {
            val layoutParams = recyclerView.layoutParams as CoordinatorLayout.LayoutParams
            // The new params copy only width and height, so topMargin starts at 0 and ends up
            // equal to first_keyline. For example, a 16dp keyline at density 2 gives a 32px
            // margin.
            val params = CoordinatorLayout.LayoutParams(
                layoutParams.width,
                layoutParams.height
            )
            params.topMargin += resources.getDimension(R.dimen.first_keyline).toInt()
            // ScrollingViewBehavior places the list below the AppBarLayout and scrolls them
            // together.
            params.behavior = AppBarLayout.ScrollingViewBehavior()
            recyclerView.layoutParams = params
        }

        observeRoundPreparationState(sharedViewModel)
    }
}

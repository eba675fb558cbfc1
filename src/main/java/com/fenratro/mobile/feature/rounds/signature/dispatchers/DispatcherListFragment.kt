/*
 * Shows the dispatchers of one hub and reacts to taps on them. The fragment resolves two view
 * models. The shared round preparation model lives in that graph's back stack entry. The list
 * model lives in the fragment's own store and is built from the hubId argument plus the shared
 * model. In onViewCreated it binds the layout, wires the adapter and click handling, and observes
 * the list and error events for as long as the view lives.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter
import com.fenratro.mobile.DispatcherListBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.showError
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class DispatcherListFragment : Fragment(R.layout.fragment_dispatcher_list) {

    val log: LogService by inject()
    private val analytics: AnalyticsService by inject()
    val navArgs by navArgs<DispatcherListFragmentArgs>()

    // Shared with the round preparation graph, so it is kept in that back stack entry's store
    val sharedViewModel: RoundPreparationSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // getBackStackEntry throws if round_preparation is not on the back stack, so this screen
        // must be reached from inside that graph. The lazy is unsynchronized and is read only on
        // the main thread.
        val backStackEntry = findNavController().getBackStackEntry(R.id.round_preparation)
        resolveViewModel(
            RoundPreparationSharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    /**
     * The parameters go to the DispatcherListViewModel constructor in order as hubId and then
     * sharedViewModel. Because the model is kept in the fragment's store, it and its single fetch
     * outlive view recreation.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            DispatcherListViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(navArgs.hubId, sharedViewModel) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            className = DispatcherListFragment::class.java.simpleName,
            screenName = ANALYTIC_SCREEN_NAME
        )
        (DataBindingUtil.bind<DispatcherListBinding>(view)
            ?: error("No ViewDataBinding of instance: ${DispatcherListBinding::class} bound to view: $view")).apply {
            // Without a lifecycle owner, LiveData used in binding expressions would not update the
            // views.
            lifecycleOwner = viewLifecycleOwner
            // data binding variable id of the view model
            setVariable(42, viewModel)
            toolbar.setNavigationOnClickListener({ findNavController().navigateUp() })

            val adapter = RecyclerAdapter()

            // Each click builds a new handler from the adapter and this fragment and invokes it
            // with the clicked position.
            adapter.register(
                DispatcherItemFactory { position ->
                    DispatcherListShowSignatureHandler(adapter, this@DispatcherListFragment).invoke(position)
                }
            )
            recyclerView.adapter = adapter
            recyclerView.addContentSpaceDivider(R.dimen.first_keyline)
            // The empty observer keeps selectedPlatform actively observed while the view lives, so
            // it is current when a click needs it.
            sharedViewModel.selectedPlatform.observe(viewLifecycleOwner) {} // a dispatcher's click reads its value
            // Every emission replaces the whole list. The model posts it once per successful
            // fetch, including fetches re-run through the error retry.
            viewModel.dispatchers.observe(viewLifecycleOwner) { dispatchers ->
                adapter.submitList(dispatchers)
            }
            // LiveData replays its last value to the new observer after the view is recreated.
            // Events are therefore taken through consume() and acted on only when it returns
            // non-null.
            viewModel.events.observe(viewLifecycleOwner) { consumable ->
                consumable.consume()?.let { event ->
                    when (event) {
                        is DispatcherListViewModel.Event.ShowError -> showError(event.error)
                    }
                }
            }
        }
    }

    companion object{
        /**
         * Reported as the screen name with each screen view logged in onViewCreated.
         */
        private const val ANALYTIC_SCREEN_NAME = "S_DispatcherList"
    }
}

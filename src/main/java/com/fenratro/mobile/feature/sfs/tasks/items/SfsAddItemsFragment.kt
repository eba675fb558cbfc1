/*
 * Hosts the item list: onViewCreated sets up the RecyclerView with an adapter built from three
 * SfsAddItemAction instances, hooks up the fab and toolbar, and observes two LiveData sources. The
 * actions read viewModel from this fragment and write a new State through its stateDelegate. The
 * coroutine collecting that state pushes the list to the adapter. binding is non-null only between
 * onCreateView and onDestroyView, and the !! uses rely on running inside that window.
 */
package com.fenratro.mobile.feature.sfs.tasks.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsAddItemsFragmentBinding
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SfsAddItemsFragment : Fragment(R.layout.fragment_sfs_add_items) {
    /**
     * Cleared in onDestroyView so the fragment does not keep its view tree alive after the view is
     * gone.
     */
    var binding: SfsAddItemsFragmentBinding? = null

    val navArgs: SfsAddItemsFragmentArgs by navArgs()
    /**
     * Kept as a property of its own so the same lazy can serve as the delegate below; Koin scopes
     * this view model to the activity.
     */
    val shipFromStoreViewModelLazy = activityViewModel<ShipFromStoreViewModel>()
    private val shipFromStoreViewModel: ShipFromStoreViewModel by shipFromStoreViewModelLazy
    /**
     * Koin scopes this view model to the fragment and supplies its parameters through
     * AddItemsParamsProvider.
     */
    private val addItemsViewModel: SfsAddItemsViewModel by viewModel(parameters = AddItemsParamsProvider(this))
    val viewModel: SfsAddItemsViewModel get() = addItemsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val frgBinding = SfsAddItemsFragmentBinding.inflate(
            inflater, container, false
        )

        binding = frgBinding

        return frgBinding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Type 0 lowers the quantity and 1 raises it, while 2 leaves the quantity alone and only
        // recomputes isMinusEnabled.
        binding!!.recyclerView.adapter = SfsAddItemsAdapter(
            onMinusClick = SfsAddItemAction(this, 0),
            onPlusClick = SfsAddItemAction(this, 1),
            onRemoveClick = SfsAddItemAction(this, 2)
        )

        binding!!.fab.setOnClickListener(SfsAddItemsClickListener(this, 0))
        binding!!.toolbar.setNavigationOnClickListener(SfsAddItemsClickListener(this, 1))

        viewModel.mediatorLiveData.observe(
            viewLifecycleOwner,
            AddItemsObserver(this, 0)
        )

        viewModel.eventLiveData.observe(
            viewLifecycleOwner,
            AddItemsObserver(this, 1)
        )

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The collector starts each time the view reaches RESUMED and is cancelled when it
            // drops below. Because a StateFlow hands its current value to each new collector, the
            // list catches up with changes made while paused.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // asStateFlow shows that stateFlow is a MutableStateFlow. A new value equal to
                    // the current one is not emitted, so an action that changes nothing causes no
                    // render.
                    viewModel.stateDelegate.stateFlow.asStateFlow().collect { state ->
                        Timber.d("Render:")

                        val items = state.uiItems
                        // An empty list disables the fab.
                        binding!!.fab.isEnabled = items.isNotEmpty()
                        (binding!!.recyclerView.adapter as SfsAddItemsAdapter).submitList(items)
                    }
                }
            }
        }
    }
}

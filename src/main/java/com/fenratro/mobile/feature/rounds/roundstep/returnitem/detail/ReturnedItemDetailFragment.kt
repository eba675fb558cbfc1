/*
 * Shows the detail screen for one returned item by binding a detail view model to the layout. Koin
 * builds that view model from the itemId navigation argument and a ReturnedItemsMainViewModel
 * scoped to the return_items back-stack entry. The fragment then reacts to the view model's
 * LiveData: hasItemId picks the toolbar title, events either leave the screen or show a snackbar
 * about required input, and itemTypes fill the dropdown of the fourth input field. Both the
 * toolbar's up button and its close item navigate up, and only close is logged as an analytics
 * event.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.ReturnedItemDetailFragmentBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemsMainViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReturnedItemDetailFragment : Fragment(R.layout.fragment_returned_item_detail) {

    val navArgs: ReturnedItemDetailFragmentArgs by navArgs()
    /**
     * Lazy because the NavController and its back-stack entries are only reachable once the
     * fragment is attached; getBackStackEntry throws if return_items is not on the back stack.
     * Fragments asking the same entry get the same instance, and the factory only runs when none
     * exists yet, taking it from Koin.
     */
    val mainViewModel by lazy {
        ViewModelProvider(findNavController().getBackStackEntry(R.id.return_items), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return get<ReturnedItemsMainViewModel>() as T
            }
        }).get(ReturnedItemsMainViewModel::class.java)
    }

    /**
     * The first access also resolves mainViewModel, so it has to happen once navigation is
     * available, as it does in onViewCreated.
     */
    private val viewModel: ReturnedItemDetailViewModel by viewModel {
        parametersOf(
            navArgs.itemId,
            mainViewModel
        )
    }
    private val analyticsService: AnalyticsService by inject()
    private val logService: LogService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ReturnedItemDetailFragment", "S_ReturnedItemDetail")
        val t = this
        // Names the close event, e.g. ReturnedItemDetailFragment_close.
        val fragmentName = t::class.java.simpleName
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ReturnedItemDetailFragmentBinding::class} bound to view: $view")
        // Ties the layout's LiveData bindings to the view's lifecycle, so they stop updating when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        val b = binding as ReturnedItemDetailFragmentBinding
        b.apply {
            toolbar.setNavigationOnClickListener { navigateUp() }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.close -> {
                        analyticsService.logEvent(fragmentName, "${fragmentName}_close")
                        navigateUp()
                        true
                    }
                    else -> false
                }
            }
        }
        viewModel.hasItemId.observe(viewLifecycleOwner, Observer { hasItemId ->
            b.toolbar.title =
                if (hasItemId) b.root.context.getString(R.string.return_items_create_detail_existing_title) else b.root.context.getString(R.string.return_items_create_detail_new_title)
        })

        // A null event is skipped, so only Done or NotifyAboutMandatoryField get handled.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            val event = event ?: return@observe
            when (event) {
                ReturnedItemDetailViewModel.Event.Done -> navigateUp()
                ReturnedItemDetailViewModel.Event.NotifyAboutMandatoryField -> {
                    showSnackBarFromResource(
                        R.string.return_item_min_required_input_validation,
                        b.bottomInsetHandler.coordinator
                    )
                }
            }
        }

        // The adapter starts empty and is refilled on every itemTypes emission; clearing first
        // stops earlier types from piling up in the dropdown.
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.item_dropdown_text)
        (b.fourthInputLayout.editText as MaterialAutoCompleteTextView).apply {
            setAdapter(adapter)
        }

        viewModel.itemTypes.observe(viewLifecycleOwner, Observer {
            adapter.clear()
            adapter.addAll(it)
        })

    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }
}

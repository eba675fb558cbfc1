/*
 * Shows a dialog that confirms a parcel is on site and reacts to what its view model reports. The
 * view model is built lazily with the parcel id and coordinates taken from the navigation
 * arguments, and the view is bound to it through data binding. Each one-shot event from the view
 * model is handled in one of three ways: the dialog closes, an error is shown with a retry, or
 * navigation moves to the signature step with the same coordinates.
 */
package com.fenratro.mobile.feature.rounds.roundstep.onsite

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.OnSiteConfirmationBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.showError
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnSiteConfirmationDialog : DialogFragment(R.layout.dialog_on_site_confirmation) {

    val navArgs: OnSiteConfirmationDialogArgs by navArgs()
    /**
     * The Koin parameters are read from navArgs only when the delegate is first accessed, which
     * happens in onViewCreated after the fragment's arguments exist.
     */
    private val viewModel: OnSiteConfirmationViewModel by viewModel {
        parametersOf(
            navArgs.parcelId,
            navArgs.coordinates
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onSiteViewModel = viewModel
        // Throws if the inflated layout is not a data binding layout, so the dialog fails fast
        // instead of showing an unbound view.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException(
                "No ViewDataBinding of instance: " + OnSiteConfirmationBinding::class + " bound to view: " + view
            )
        // Setting the view lifecycle owner lets LiveData exposed to the layout, such as
        // themeLiveData, update the bound views.
        binding.lifecycleOwner = viewLifecycleOwner
        // Generated data binding id of the layout's view model variable
        binding.setVariable(42, onSiteViewModel)
        listenEvents(viewModel)
    }

    private fun listenEvents(osc: OnSiteConfirmationViewModel) {
        // Null consumables, and null results of consume(), are skipped by the safe calls, so only
        // a delivered event reaches the when.
        osc.events.observe(viewLifecycleOwner, Observer { consumable ->
            consumable?.consume()?.let { e ->
                when (e) {
                    is OnSiteConfirmationViewModel.Event.CancelDialog -> {
                        findNavController().popBackStack()
                    }
                    is OnSiteConfirmationViewModel.Event.ShowError -> {
                        // The copy replaces the parser's action, so the retry always calls
                        // updateParcelWithOnSiteInfo(true), whatever flag the failed call used.
                        showError(e.error.copy(action = { osc.updateParcelWithOnSiteInfo(true) }))
                    }
                    is OnSiteConfirmationViewModel.Event.NavigateForward -> findNavController().navigate(
                        OnSiteConfirmationDialogDirections.signature()
                            .setCoordinates(navArgs.coordinates)
                    )
                }
            }
        })
    }
}

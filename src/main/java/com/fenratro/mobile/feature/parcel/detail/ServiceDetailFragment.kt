/*
 * Shows the service detail screen. It reads the navigation arguments, gets a view model built from
 * them, binds the layout to that view model, and wires toolbar back navigation and the address
 * actions.
 */
package com.fenratro.mobile.feature.parcel.detail

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.R
import com.fenratro.mobile.ServiceDetailBinding
import com.fenratro.mobile.feature.rounds.roundstep.detail.address.bindAddressActions
import com.fenratro.mobile.shared.resource.providers.StringProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceDetailFragment :
    Fragment(R.layout.fragment_service_detail) {
    val args by navArgs<ServiceDetailFragmentArgs>()
    val viewModel: ServiceDetailViewModel by viewModel { parametersOf(args) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            // The view model receives a string provider tied to this fragment's context before the
            // layout is bound.
            stringProvider = StringProvider(this@ServiceDetailFragment.requireContext())
        }
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ServiceDetailBinding::class} bound to view: $view")
        // Binding to the view lifecycle lets LiveData in binding expressions update while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // data binding variable id of the view model
        binding.setVariable(42, viewModel)
        val serviceBinding = binding as ServiceDetailBinding
        serviceBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The lambda is handed to bindAddressActions, so addressDestination runs only when the
        // lambda is invoked, and a null result then throws.
        bindAddressActions(serviceBinding.taskDetail, serviceBinding.root) { viewModel.addressDestination()!! }
    }
}

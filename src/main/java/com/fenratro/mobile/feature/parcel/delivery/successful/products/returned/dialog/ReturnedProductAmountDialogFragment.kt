/*
 * Shows the dialog for entering returned product amounts. It gets two view models shared across
 * the navigation graphs and passes the product id, the dialog mode and the successful-delivery
 * model to the dialog's own view model. That view model is bound to the layout, and its combined
 * per-product state fills a list adapter. Events from the view model are observed only once the
 * view exists, so they follow the view's lifecycle rather than the fragment's.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.ReturnedProductAmountDialogBinding
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.google.firebase.sessions.CaseDispatchFunction
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReturnedProductAmountDialogFragment : DialogFragment(R.layout.dialog_returned_product_amount) {
    val parcelDeliveryViewModel by koinNavGraphViewModel<ParcelDeliverySharedViewModel>(R.id.parcel_delivery)
    /**
     * Scoped to the successful-delivery graph and built from the outer parcel-delivery model, so
     * other screens in those graphs share the same instances while the graphs stay on the back
     * stack.
     */
    val successfulDeliveryViewModel by koinNavGraphViewModel<ParcelSuccessfulDeliverySharedViewModel>(R.id.parcel_delivery_successful) {
        parametersOf(parcelDeliveryViewModel)
    }
    private val viewModel by viewModel<ReturnedProductAmountViewModel> {
        // The lazy delegate reads navArgs only on first access, so declaring navArgs below this is
        // fine.
        parametersOf(navArgs.productId, navArgs.isAddDialog, successfulDeliveryViewModel)
    }
    val navArgs by navArgs<ReturnedProductAmountDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding fails with an error when the inflated layout is not a data-binding layout.
        val binding = DataBindingUtil.bind<ReturnedProductAmountDialogBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ReturnedProductAmountDialogBinding::class} bound to view: $view")
        // Needed so LiveData used in layout expressions updates with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        val productListAdapter = ReturnedProductsInputListAdapter(ReturnedProductsInputListAdapter.diffUtil)
        binding.productList.adapter = productListAdapter
        viewModel.combinedState.observe(viewLifecycleOwner, productListAdapter::submitList)
        // Cancel closes the dialog, a confirmed amount leads back to the returned products (also from the
        // catalogue search), an error shows (the merged piece's case 28).
        viewModel.events.observe(viewLifecycleOwner) { CaseDispatchFunction(28, this).invoke(it) }
    }
}

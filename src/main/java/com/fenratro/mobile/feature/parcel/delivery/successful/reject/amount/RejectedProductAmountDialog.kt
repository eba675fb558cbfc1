/*
 * Shows a dialog for entering how much of one product is rejected and for choosing the rejection
 * reason. The fragment reads its navigation arguments and hands them, with the successful-delivery
 * shared view model, to RejectedProductAmountViewModel, then binds the layout to that view model
 * through data binding. The view model's LiveData drive the reason dropdown, the title label and
 * the navigation events. The step buttons and adjustAmount change the amount text directly,
 * limiting it to the range from zero to the selected product's quantity.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.halcyonmobile.android.common.extensions.view.a
import com.fenratro.mobile.BR
import com.fenratro.mobile.ProductAmountDialogBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.shared.util.formatNumber

import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RejectedProductAmountDialog : DialogFragment(R.layout.dialog_rejected_product_amount) {
    private val analyticsService: AnalyticsService by inject()

    /**
     * Built lazily on first access. The four values are passed by position, so their order must
     * match the first four constructor parameters: productId, alreadyAddedAmount,
     * rejectionReasonId and the shared view model.
     */
    val viewModel: RejectedProductAmountViewModel by viewModel {
        parametersOf(
            args.productId,
            args.alreadyAddedAmount,
            args.rejectionReasonId,
            parcelSuccessfulDeliveryViewModel,
        )
    }

    /**
     * Scoped to the back stack entry of the successful parcel delivery navigation graph.
     */
    val parcelSuccessfulDeliveryViewModel: ParcelSuccessfulDeliverySharedViewModel by koinNavGraphViewModel(
        R.id.parcel_delivery_successful,
    ) {
        // The successful-delivery model takes the parcel delivery model as a parameter, so
        // creating it first resolves parcelDeliveryViewModel from the outer graph.
        parametersOf(parcelDeliveryViewModel)
    }

    /**
     * Scoped to the back stack entry of the parcel delivery navigation graph.
     */
    val parcelDeliveryViewModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(R.id.parcel_delivery)

    /**
     * Read lazily from the fragment arguments; a missing required key makes fromBundle throw on
     * first access.
     */
    val args by navArgs<RejectedProductAmountDialogArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Runs on every view creation, so recreating the view logs another screen view.
        analyticsService.logScreenView("RejectedProductAmountDialog", "S_RejectedProductAmount")
        viewModel.also { viewModel ->
            val binding =
                DataBindingUtil.bind<ViewDataBinding>(view)
                    ?: error("No ViewDataBinding of instance: ${ProductAmountDialogBinding::class} bound to view: $view")
            // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
            // bound views.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setVariable(BR.viewModel, viewModel)
            (binding as ProductAmountDialogBinding).apply {
                // Assigning the array replaces every filter set in the layout, leaving
                // DecimalAmountInputFilter as the only one.
                amountInput.filters = arrayOf<InputFilter>(DecimalAmountInputFilter())
                // Posting defers the focus request until the view is attached and laid out, when
                // the request can take effect.
                root.post { amountInput.requestFocus() }
                amountInput.a()
                increaseButton.setOnClickListener(AmountStepClickListener(this@RejectedProductAmountDialog, this, 0))
                decreaseButton.setOnClickListener(AmountStepClickListener(this@RejectedProductAmountDialog, this, 1))

                autoComplete.setOnItemClickListener root@{
                        _: AdapterView<*>?,
                        _: View?,
                        _: Int,
                        _: Long,
                    ->
                    val selectedReason = autoComplete.text.toString()
                    // The view model receives the shown text rather than the position and matches
                    // it against the reasons' description texts.
                    viewModel.onReasonSelected(selectedReason)
                }

                // Update rejected reason field when a selection is set
                viewModel.selectedReasonTitle.observe(viewLifecycleOwner) { title ->
                    if (autoComplete.text.toString() != title) {
                        // Skips setText when the field already shows the title, so an echo of the
                        // user's own pick does not rewrite the field.
                        autoComplete.setText(title)
                    }
                }

                // Update rejected reason adapter when the collection changes
                viewModel.reasonItems.observe(viewLifecycleOwner) { items ->
                    autoComplete.setAdapter(
                        ArrayAdapter(
                            root.context,
                            R.layout.item_text,
                            R.id.text_view,
                            items,
                        )
                    )
                }

                // Handle ViewModel events
                viewModel.events.observe(viewLifecycleOwner) { event ->
                    when (event) {
                        // Both events pop this dialog off the back stack, so they currently have
                        // the same effect.
                        RejectedProductAmountViewModel.Event.CancelDialog -> {
                            findNavController().popBackStack()
                        }

                        RejectedProductAmountViewModel.Event.NavigateBackToProductList -> {
                            findNavController().popBackStack()
                        }
                    }
                }
                // Update displayed amount label
                viewModel.productAmountLabel.observe(viewLifecycleOwner) { amountLabel ->
                    titleText.text = HtmlCompat.fromHtml(amountLabel, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }

                // Hides the soft keyboard once the amount field loses focus.
                amountInput.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.hideSoftInputFromWindow(amountInput.windowToken, 0)
                    }
                }
            }
        }
    }

    /**
     * Adds step to the typed amount and writes it back, limited to the range from 0 to the product
     * quantity. For example, with quantity 5, text "4" and step 2, the sum 6 is capped at 5; text
     * "1" with step -2 gives 0.
     */
    fun adjustAmount(
        step: Double,
        binding: ProductAmountDialogBinding,
    ) {
        val current = binding.amountInput.text?.toString()
        // An empty field is left unchanged, so the step buttons do nothing until a number is
        // typed.
        if (current.isNullOrEmpty()) return
        val newAmount =
            (current.toDouble() + step).let { potentialNewAmount ->
                val maxAvailable = viewModel.selectedProduct.value?.quantity ?: 0.0
                when {
                    potentialNewAmount > maxAvailable -> maxAvailable
                    potentialNewAmount < 0 -> 0.0
                    else -> potentialNewAmount
                }
            }.formatNumber()
        binding.amountInput.setText(newAmount)
        // Moves the cursor to the end of the new text; setText would otherwise leave it at the
        // start.
        binding.amountInput.setSelection(
            binding.amountInput.text?.length ?: 0,
        )
    }
}

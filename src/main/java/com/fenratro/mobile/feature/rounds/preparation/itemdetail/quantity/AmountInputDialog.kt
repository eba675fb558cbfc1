/*
 * Dialog for editing an integer amount. It builds AmountInputViewModel from the navigation args,
 * binds the layout to it, and places the cursor in the input. The plus and minus buttons change
 * the typed number in place. The view model's events either close the dialog or hand the edited
 * entity back to the caller as a fragment result and then close it.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.halcyonmobile.android.common.extensions.view.focusInput
import com.fenratro.mobile.AmountInputDialogBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.ValidatorLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AmountInputDialog : DialogFragment(R.layout.dialog_amount_input) {

    private val viewModel: AmountInputViewModel by viewModel { parametersOf(navArgs.entity, navArgs.titleRes) }
    val navArgs: AmountInputDialogArgs by navArgs()

    companion object {
        // Applies the delta only when the current text passes the AssetInput validator; otherwise
        // the field is left unchanged. For example, "5" with delta +1 becomes "6", and the cursor
        // moves to the end.
        fun adjustAmount(delta: Int, binding: AmountInputDialogBinding) {
            binding.inputEditText.run {
                val current = text?.toString()
                if (ValidatorLiveData.Validator.AssetInput.isValid(current.orEmpty()) && current != null) {
                    val amount = current.toInt() + delta
                    setText("$amount")
                    setSelection(text?.length ?: 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val amountInputViewModel = viewModel
        val viewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
                ?: throw IllegalStateException(
                        "No ViewDataBinding of instance: ${AmountInputDialogBinding::class} bound to view: $view")
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // data binding variable id of the view model
        viewDataBinding.setVariable(42, amountInputViewModel)
        with(viewDataBinding as AmountInputDialogBinding) {
            inputEditText.focusInput()
            // Posted so it runs after the current setup pass, placing the cursor after the
            // prefilled amount instead of at its start.
            root.post { inputEditText.setSelection(inputEditText.text?.length ?: 0) }

            // Observed with the view lifecycle so the observer is dropped when the view is
            // destroyed; only what consume() returns is acted on, and a null result is ignored.
            amountInputViewModel.events.observe(viewLifecycleOwner) { consumable ->
                consumable.consume()?.let { event ->
                    when (event) {
                        is AmountInputViewModel.Event.NavigateBack -> findNavController().navigateUp()
                        is AmountInputViewModel.Event.UpdateAmount -> {
                            // The "amountInputKey" request key and the "entityWithAmount" bundle
                            // key must match what the caller's fragment result listener reads.
                            val result = bundleOf("entityWithAmount" to event.entity)
                            setFragmentResult("amountInputKey", result)
                            findNavController().navigateUp()
                        }
                    }
                }
            }

            secondButton.setOnClickListener {
                adjustAmount(-1, this)
            }

            firstButton.setOnClickListener {
                adjustAmount(+1, this)
            }

            // With name "Chairs" and max 10, the title reads "Chairs (" followed by the localised
            // max label, " 10 )".
            titleView.text = "${navArgs.entity.name} (${getString(R.string.max)} ${navArgs.entity.max} )"
        }
    }

}

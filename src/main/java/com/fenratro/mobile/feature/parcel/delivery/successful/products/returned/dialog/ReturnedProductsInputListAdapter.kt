/*
 * Shows one editable quantity row per returned product, each row bound to a
 * ReturnedProductInputUiModel. Typing in a row's field validates that item's input and turns its
 * plus and minus buttons on or off. The buttons are wired to ReturnedProductQuantityClickListener,
 * and addToAmount changes the number in a row's field directly. Listeners are attached once per
 * view holder, while bind only swaps the model.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.mobile.ReturnedProductInputBinding
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.shared.extensions.withAdapterPosition

/**
 * The diff callback comes from the caller. The companion's diffUtil is one ready option: it treats
 * rows as the same product when productId matches, and as unchanged when the items are fully
 * equal.
 */
class ReturnedProductsInputListAdapter(callback: DiffUtil.ItemCallback<ReturnedProductInputUiModel>) :
    DataBoundListAdapter<ReturnedProductInputUiModel, ReturnedProductInputBinding>(callback) {

    override fun createBinding(
        parent: ViewGroup,
        position: Int
    ): ReturnedProductInputBinding {
        return ReturnedProductInputBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bind(
        binding: ReturnedProductInputBinding,
        item: ReturnedProductInputUiModel,
        position: Int
    ) {
        binding.model = item
        // A rebound field that has focus would otherwise keep its old cursor spot. Posting waits
        // until the new model is applied, so text "12" gets selection 2 and empty or null text
        // gets 0.
        if (binding.inputEditText.hasFocus()) {
            binding.root.post {
                binding.inputEditText.setSelection(binding.inputEditText.text?.length ?: 0)
            }
        }
    }

    /**
     * Runs once per holder, not once per bind. The listeners below must therefore not capture an
     * item; they look up the current one by the holder's position.
     */
    override fun onViewHolderCreated(holder: DataBoundViewHolder<ReturnedProductInputBinding>) {
        holder.binding.apply {
            incrementButton.setOnClickListener(
                ReturnedProductQuantityClickListener(
                    this@ReturnedProductsInputListAdapter,
                    holder,
                    0
                )
            )
            decrementButton.setOnClickListener(
                ReturnedProductQuantityClickListener(
                    this@ReturnedProductsInputListAdapter,
                    holder,
                    1
                )
            )
            inputEditText.apply {
                doAfterTextChanged { s ->
                    holder.bindingAdapterPosition.withAdapterPosition {
                        // The position is read when the text changes, so a recycled holder
                        // validates the item it shows now.
                        getItem(it).input.validate()
                        s.toString().let {
                            // Empty text turns off both buttons. "0" turns off only minus, and
                            // "99999" or more turns off only plus, so "5" leaves both on.
                            decrementButton.isEnabled = it.isNotEmpty() && it.toInt() != 0
                            incrementButton.isEnabled = it.isNotEmpty() && it.toInt() < 99999
                        }
                    }
                }
                // Asks for a numeric keyboard for this field.
                inputType = android.text.InputType.TYPE_CLASS_NUMBER
            }
        }
    }


    companion object {

        val diffUtil = object : DiffUtil.ItemCallback<ReturnedProductInputUiModel>() {

            override fun areItemsTheSame(
                oldItem: ReturnedProductInputUiModel,
                newItem: ReturnedProductInputUiModel
            ): Boolean = oldItem.product.productId == newItem.product.productId

            override fun areContentsTheSame(
                oldItem: ReturnedProductInputUiModel,
                newItem: ReturnedProductInputUiModel
            ): Boolean = oldItem.equals(newItem)

        }

        /**
         * Adds amount, which may be negative, to the number in the field, but only when the
         * current text passes the AssetInput check, then moves the cursor to the end. For example,
         * "5" with amount -1 becomes "4", and text that fails the check is left unchanged. The new
         * text also fires any text watcher attached to the field.
         */
        fun addToAmount(amount: Int, binding: ReturnedProductInputBinding) {
            binding.inputEditText.apply {
                text?.toString().let { value ->
                    if (ValidatorLiveData.Validator.AssetInput.isValid(value.orEmpty()) && value != null)
                        this@apply.setText((value.toInt() + amount).toString())
                            .also { this@apply.setSelection(text?.length ?: 0) }
                }
            }
        }
    }
}

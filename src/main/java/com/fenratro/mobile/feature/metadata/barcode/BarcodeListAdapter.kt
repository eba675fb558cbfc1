/*
 * Renders barcode rows and add rows, using each item's layoutId to choose the layout.
 * getItemViewType returns that id and createBinding inflates the binding that matches it. bind
 * then casts the item to the matching subtype and attaches its listeners. List changes are diffed
 * with the companion callback. It matches rows by id or key and compares their contents with
 * data-class equality.
 */
package com.fenratro.mobile.feature.metadata.barcode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.fenratro.mobile.AddBarcodeBinding
import com.fenratro.mobile.BarcodeInputBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.envswitcher.NavigationClickListener
import com.fenratro.mobile.feature.metadata.MetadataCallback
import com.fenratro.mobile.feature.metadata.MetadataRetryAction
import com.fenratro.mobile.shared.DataBoundListAdapter

class BarcodeListAdapter(
    val listener: MetadataRetryAction,
    val onItemClick: (String) -> Unit,
    val addListener: MetadataCallback
) : DataBoundListAdapter<BarcodeInputUiModel, ViewDataBinding>(
    diffCallback = diffUtil
) {
    /**
     * The layout resource id also serves as the view type, so createBinding must have a branch for
     * every layoutId an item can carry.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutId
    }

    override fun bind(binding: ViewDataBinding, item: BarcodeInputUiModel, position: Int) {
        when (binding) {
            is BarcodeInputBinding -> {
                // The cast holds because this binding was created from the item's own layoutId; a
                // mismatch would throw ClassCastException.
                item as BarcodeInputUiModel.BarcodeInput
                binding.setBarcodeInput(item)
                binding.textInput.setText(item.barcode)
                // The position is looked up at click time, so rows that shift without a rebind
                // still report their current index.
                binding.inputIcon.setOnClickListener { view ->
                    val currentPosition = currentList.indexOf(item)
                    // indexOf uses data-class equality. It returns -1 once the row has left the
                    // list, and the tap is then ignored. If two items are equal, it finds the
                    // first of them.
                    if (currentPosition != -1) {
                        BarcodeItemClickListener(
                            this,
                            item,
                            currentPosition
                        ).onClick(view)
                    }
                }
            }

            is AddBarcodeBinding -> {
                item as BarcodeInputUiModel.AddBarcode
                binding.setBarcode(item)
                // Listeners are set again on every bind, which replaces any listener an earlier
                // item left on a recycled view.
                binding.inputEditText.setOnEditorActionListener(
                    BarcodeInputEditorActionListener(
                        binding,
                        this
                    )
                )
                binding.inputButton.setOnClickListener(
                    NavigationClickListener(
                        9,
                        this
                    )
                )
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            R.layout.item_barcode_input -> {
                BarcodeInputBinding.inflate(layoutInflater, parent, false)
            }
            R.layout.item_add_barcode -> {
                AddBarcodeBinding.inflate(layoutInflater, parent, false)
            }
            else -> {
                // Reached only for a view type with no branch above; error throws
                // IllegalStateException.
                error("Cannot handle viewType: $viewType")
            }
        }
        return binding
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<BarcodeInputUiModel>() {
            override fun areContentsTheSame(
                oldItem: BarcodeInputUiModel,
                newItem: BarcodeInputUiModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: BarcodeInputUiModel,
                newItem: BarcodeInputUiModel
            ): Boolean {
                // Example: editing a barcode yields a BarcodeInput with the same id but a new
                // barcode. It counts as the same item with changed contents and is rebound in
                // place. A newly built AddBarcode has a fresh key, so it is removed and inserted
                // rather than updated. Items of different subtypes fall through to equals, which
                // is false between different data classes.
                return if (oldItem is BarcodeInputUiModel.BarcodeInput && newItem is BarcodeInputUiModel.BarcodeInput) {
                    oldItem.id == newItem.id
                } else if (oldItem is BarcodeInputUiModel.AddBarcode && newItem is BarcodeInputUiModel.AddBarcode) {
                    oldItem.key == newItem.key
                } else {
                    oldItem == newItem
                }
            }

        }
    }

}

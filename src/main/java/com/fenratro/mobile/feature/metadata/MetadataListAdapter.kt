/*
 * Shows a metadata form as rows whose view type is the model's layout resource. createBinding
 * inflates that layout and gives it the view tree's lifecycle owner; onViewHolderCreated adds the
 * write-back listeners once per holder, and bind fills each row from its input. Barcode and image
 * rows build a nested adapter on each bind and feed it through observeInput, which keeps one
 * observer per row view. Rows are matched in diffing by metadata name.
 */
package com.fenratro.mobile.feature.metadata

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.fenratro.api.models.MetadataType
import com.fenratro.mobile.ActionTypeBinding
import com.fenratro.mobile.BarcodeTypeBinding
import com.fenratro.mobile.BooleanTypeBinding
import com.fenratro.mobile.DropDownTypeBinding
import com.fenratro.mobile.ImageTypeBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.SimpleInputTypeBinding
import com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel
import com.fenratro.mobile.feature.metadata.barcode.BarcodeListAdapter
import com.fenratro.mobile.feature.metadata.image.PreviewImageListAdapter
import com.fenratro.mobile.feature.metadata.image.PreviewImageUiModel
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import com.fenratro.mobile.feature.sfs.configuration.SfsItemSelectListener
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.DataBoundListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.extensions.withAdapterPosition
import com.fenratro.mobile.shared.resource.providers.DateFormatter

/**
 * The rows of a metadata form: each model is shown with the binding of its layoutRes. Text,
 * drop-down and yes/no rows write what the user enters into the model's input; barcode and image
 * rows list the input's entries in a nested list, with an add row first while more may be added.
 */
class MetadataListAdapter(
    private val dateFormatter: DateFormatter,
    val logService: LogService?
) : DataBoundListAdapter<MetadataModel, ViewDataBinding>(diffUtil) {

    /**
     * The layout resource id is the view type, and createBinding inflates viewType directly as
     * that layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutRes

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false).apply {
            // The owner is null when the parent has no lifecycle owner in its view tree;
            // observeInput then shows the input once without following it.
            lifecycleOwner = parent.findViewTreeLifecycleOwner()
        }

    /**
     * Listeners are set once per holder and look the item up by the holder's current position.
     */
    override fun onViewHolderCreated(holder: DataBoundViewHolder<out ViewDataBinding>) {
        // Listeners read the item at the holder's current position when they fire, so they stay
        // correct after the list changes.
        when (val binding = holder.binding) {
            is SimpleInputTypeBinding -> binding.inputField.doAfterTextChanged { text ->
                holder.bindingAdapterPosition.withAdapterPosition { position ->
                    val input = getItem(position).input as MutableLiveData<Any?>
                    // Null text is treated as an empty string.
                    val value = text?.toString().orEmpty()
                    // Writing only on change means the setText in bind, which sets the text
                    // already held in the input, does not post the input again.
                    if ((input.value as? MetadataInputValue.Single.Text)?.value != value) {
                        input.value = MetadataInputValue.Single.Text(value)
                    }
                }
            }
            is DropDownTypeBinding ->
                binding.autoCompleteTextView.onItemClickListener = SfsItemSelectListener(holder, binding, 2, this)
            is BooleanTypeBinding ->
                binding.optionGroup.setOnCheckedChangeListener(RadioCheckedListener(holder, this, binding))
        }
    }

    override fun bind(binding: ViewDataBinding, item: MetadataModel, position: Int) {
        val value = item.input.value as? MetadataInputValue
        when (binding) {
            is SimpleInputTypeBinding -> {
                binding.setInputModel(item as MetadataModel.SimpleInput)
                val text = (value as? MetadataInputValue.Single.Text)?.value.orEmpty()
                // Setting only differing text keeps the cursor and avoids an edit event for
                // unchanged text.
                if (binding.inputField.text?.toString() != text) binding.inputField.setText(text)
            }
            is ActionTypeBinding -> {
                item as MetadataModel.DateTimeInput
                binding.setDateTimeInput(item)
                // A value that is not a Time clears the field.
                val time = (value as? MetadataInputValue.Single.Time)?.value
                binding.inputEditText.setText(
                    when {
                        time == null -> null
                        // DATE fields show a date; every other type shows a time.
                        item.metadata.type == MetadataType.DATE -> dateFormatter.formatDate(time)
                        else -> dateFormatter.formatTime(time)
                    }
                )
                // Replaced on each bind, so the listener always belongs to the item bound last.
                binding.inputEditText.setOnFocusChangeListener { _, hasFocus ->
                    item.onDateTimeSelectionListener(hasFocus)
                }
            }
            is DropDownTypeBinding -> {
                item as MetadataModel.DropdownInput
                binding.setInput(item)
                // A new adapter is set on each bind from metadataEnum, empty when that is null.
                binding.autoCompleteTextView.setAdapter(
                    ArrayAdapter(
                        binding.root.context,
                        android.R.layout.simple_list_item_1,
                        item.metadata.metadataEnum.orEmpty()
                    )
                )
                // The false argument sets the text without filtering the suggestions.
                binding.autoCompleteTextView.setText((value as? MetadataInputValue.Single.Text)?.value, false)
            }
            is BooleanTypeBinding -> binding.setBooleanInput(item as MetadataModel.BooleanInput)
            is BarcodeTypeBinding -> {
                item as MetadataModel.Barcode
                binding.setBarcode(item)
                // A new nested adapter is built on each bind and then fed by observeInput.
                val barcodeAdapter = BarcodeListAdapter(
                    MetadataRetryAction(0, item),
                    item.onManualBarcodeSubmitListener::invoke,
                    MetadataCallback(item, this)
                )
                binding.barcodeList.adapter = barcodeAdapter
                observeInput(binding, item.input) { input ->
                    val entries = entriesOf(input)
                    val full = entriesAreFull(item, entries.size)
                    // Each entry's index becomes its row id; entries that are not Text show an
                    // empty value.
                    val rows = entries.mapIndexed { index, entry ->
                        BarcodeInputUiModel.BarcodeInput(
                            (entry as? MetadataInputValue.Single.Text)?.value.orEmpty(),
                            item.primaryColor,
                            index.toString()
                        )
                    }
                    // Example: with max 3, two entries give the add row followed by two barcode
                    // rows; a third entry removes the add row.
                    barcodeAdapter.submitList(
                        if (full) rows else listOf(BarcodeInputUiModel.AddBarcode(true, item.primaryColor)) + rows
                    )
                }
            }
            is ImageTypeBinding -> {
                item as MetadataModel.Image
                binding.setImage(item)
                val imageAdapter = PreviewImageListAdapter(
                    ImageRemovalHandler(item),
                    MetadataRetryAction(1, item),
                    ImageRemovalHandler(item, this)
                )
                binding.imageList.adapter = imageAdapter
                observeInput(binding, item.input) { input ->
                    val entries = entriesOf(input)
                    val full = entriesAreFull(item, entries.size)
                    // Entries that are not photos, or have no uri, get no row, yet full counts
                    // every entry.
                    val rows = entries.mapNotNull { entry ->
                        (entry as? MetadataInputValue.Single.Photo)?.uri?.let { uri ->
                            PreviewImageUiModel.Image(uri, true, item.primaryColor)
                        }
                    }
                    // Signature fields label the add row as a signature instead of a photo.
                    val isSignature = item.metadata.type == MetadataType.SIGNATURE ||
                        item.metadata.type == MetadataType.SIGNATURES
                    val addRow = PreviewImageUiModel.AddImage(
                        true,
                        item.primaryColor,
                        if (isSignature) R.string.signature else R.string.add_photo,
                        R.drawable.ic_round_preparation_summary_camera
                    )
                    imageAdapter.submitList(if (full) rows else listOf(addRow) + rows)
                }
            }
        }
    }

    /**
     * Follows the input for as long as the row's lifecycle owner lives; a rebind replaces the
     * previous row's observer. Without an owner the current value is shown once.
     */
    private fun observeInput(binding: ViewDataBinding, input: LiveData<*>, onValue: (Any?) -> Unit) {
        // The row view's tag under R.id.image_list holds the input and observer last attached, for
        // barcode and image rows alike.
        @Suppress("UNCHECKED_CAST")
        (binding.root.getTag(R.id.image_list) as? Pair<LiveData<*>, Observer<Any?>>)?.let { (old, observer) ->
            old.removeObserver(observer)
        }
        val owner = binding.lifecycleOwner
        if (owner == null) {
            // Shows the current value once, with nothing left to remove on the next bind.
            onValue(input.value)
            return
        }
        val observer = Observer<Any?> { onValue(it) }
        (input as LiveData<Any?>).observe(owner, observer)
        // Stored so the next bind of this view removes this observer first.
        binding.root.setTag(R.id.image_list, input to observer)
    }

    /**
     * A Multiple is unwrapped to its entries, a single value becomes one entry, and null or any
     * other value gives none.
     */
    private fun entriesOf(input: Any?): List<MetadataInputValue> = when (input) {
        is MetadataInputValue.Multiple<*> -> input.value
        is MetadataInputValue -> listOf(input)
        else -> emptyList()
    }

    /** A single field is full with one entry; a multiple field at its max. */
    private fun entriesAreFull(item: MetadataModel, count: Int): Boolean =
        if (item.input.value is MetadataInputValue.Multiple<*> ||
            item.metadata.type in listOf(MetadataType.BARCODES, MetadataType.PHOTOS, MetadataType.SIGNATURES)
        ) {
            // A null max never fills the field; for example, max 2 with two entries is full.
            count >= (item.metadata.max ?: Int.MAX_VALUE)
        } else {
            count >= 1
        }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<MetadataModel>() {
            // Rows are the same when their metadata names match, so two fields with one name count
            // as one row.
            override fun areItemsTheSame(oldItem: MetadataModel, newItem: MetadataModel): Boolean =
                oldItem.metadata.name == newItem.metadata.name

            // Contents are compared with MetadataModel's own equals.
            override fun areContentsTheSame(oldItem: MetadataModel, newItem: MetadataModel): Boolean =
                oldItem == newItem
        }
    }
}

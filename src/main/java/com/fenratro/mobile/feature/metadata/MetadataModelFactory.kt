package com.fenratro.mobile.feature.metadata

import androidx.lifecycle.MutableLiveData
import com.fenratro.api.models.MetadataType
import com.fenratro.core.model.Metadata
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.metadata.internal.MetadataContent
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import kotlin.jvm.functions.Function5

/**
 * Builds one model per metadata, in input order, from the five combined sources. Any UNKNOWN type
 * makes the whole call throw.
 */
class MetadataModelFactory(val viewModel: MetadataViewModelImpl) : Function5<List<Metadata>, MetadataContent, Boolean?, Map<String, Long>, String, List<MetadataModel>?> {
    override fun invoke(
        metadataList: List<Metadata>,
        content: MetadataContent,
        isValidationEnabled: Boolean?,
        lastUpdated: Map<String, Long>,
        primaryColor: String
    ): List<MetadataModel>? {
        val contentMap: Map<String, MutableLiveData<out Any?>> = content.contentMap

        // With an empty list, ready is left as it was and the result is an empty list.
        if (metadataList.isNotEmpty()) {
            viewModel.readyLiveData.value = false
        }

        return metadataList.map {
            val type = it.metadataType
            val name = it.name
            when (type) {
                MetadataType.STRING,
                MetadataType.NUMBER,
                MetadataType.INTEGER -> {
                    val label = viewModel.createLabel(it)
                    val minMax = viewModel.getMinMaxMessage(it)
                    // getOrCreateLiveData is used here, but other types read contentMap directly.
                    // For those types, a missing entry gets a fresh MutableLiveData that is not
                    // added to contentMap.
                    val data = content.getOrCreateLiveData(it)
                    // Errors are computed only when validation is explicitly true; null or false
                    // gives a null error.
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.SimpleInput(
                        metadata = it,
                        label = label,
                        primaryColor = primaryColor,
                        data = data,
                        valid = error,
                        lastUpdated = lastUpdated[name],
                        minMax = minMax
                    )
                }
                // Both bounds go through toInt() before formatting, so any fraction is dropped,
                // e.g. 1500.7 shows as 1500. A null stringProvider gives an empty hint rather than
                // null.
                MetadataType.RANGE -> {
                    val label = viewModel.createLabel(it)
                    // The range hint is only built when both bounds are set
                    val minMax = it.min?.let { min ->
                        it.max?.let { max ->
                            viewModel.stringProvider?.getFormattedString(
                                arrayOf(formatDigitGroups(min.toInt().toString()), formatDigitGroups(max.toInt().toString())),
                                R.string.min_max_formatted_string
                            ).orEmpty()
                        }
                    }
                    val data = content.getOrCreateLiveData(it)
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.SimpleInput(
                        metadata = it,
                        label = label,
                        primaryColor = primaryColor,
                        data = data,
                        valid = error,
                        lastUpdated = lastUpdated[name],
                        minMax = minMax
                    )
                }
                MetadataType.DROPDOWN -> {
                    val label = viewModel.createLabel(it)
                    val data = content.getOrCreateLiveData(it)
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.DropdownInput(it, label, primaryColor, data, error, lastUpdated[name])
                }
                MetadataType.BOOLEAN -> {
                    // The safe cast checks only the MutableLiveData class, not its type argument.
                    // A missing entry gives an unconnected LiveData.
                    val data = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData()
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.BooleanInput(it, viewModel.createLabel(it), primaryColor, data, error, lastUpdated[name])
                }
                MetadataType.DATETIME,
                MetadataType.DATE -> {
                    val label = viewModel.createLabel(it)
                    val data = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData()
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    // The callback passes this item's metadata and the content captured here, not
                    // whatever content is current later.
                    MetadataModel.DateTimeInput(it, label, primaryColor, data, error, lastUpdated[name]) { selected ->
                        viewModel.onDateTimeSelected(it, content, selected)
                    }
                }
                // Single and multiple photo models share the same add and full-screen handlers;
                // the metadata type tells the view model which one is meant.
                MetadataType.IMAGE,
                MetadataType.SIGNATURE -> {
                    val label = viewModel.createLabel(it)
                    val minMax = viewModel.getMinMaxMessage(it)
                    val data = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData()
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.Image.Single(
                        metadata = it,
                        label = label,
                        primaryColor = primaryColor,
                        data = data,
                        valid = error,
                        lastUpdated = lastUpdated[name],
                        minMax = minMax,
                        addRequester = viewModel::onAddImageRequest,
                        imageProvider = viewModel::getFullScreenImage
                    )
                }
                MetadataType.IMAGES,
                MetadataType.SIGNATURES -> {
                    val label = viewModel.createLabel(it)
                    val minMax = viewModel.getMinMaxMessage(it)
                    val data = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData()
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.Image.Multiple(
                        metadata = it,
                        label = label,
                        primaryColor = primaryColor,
                        data = data,
                        valid = error,
                        lastUpdated = lastUpdated[name],
                        minMax = minMax,
                        addRequester = viewModel::onAddImageRequest,
                        imageProvider = viewModel::getFullScreenImage
                    )
                }
                // Manual entry captures this item's metadata, so a typed barcode is saved against
                // the right field.
                MetadataType.BARCODE -> MetadataModel.Barcode.BarcodeInput(
                    metadata = it,
                    label = viewModel.createLabel(it),
                    primaryColor = primaryColor,
                    data = content.getOrCreateLiveData(it),
                    valid = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null,
                    lastUpdated = lastUpdated[name],
                    minMax = viewModel.getMinMaxMessage(it),
                    scanBarcodeRequester = viewModel::onBarcodeScanRequest,
                    manualEntryListener = { barcode -> viewModel.saveBarcodeValueFromInput(it, barcode) }
                )
                MetadataType.BARCODE_LIST -> MetadataModel.Barcode.MultipleBarcodeInput(
                    metadata = it,
                    label = viewModel.createLabel(it),
                    primaryColor = primaryColor,
                    data = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData(),
                    valid = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null,
                    lastUpdated = lastUpdated[name],
                    minMax = viewModel.getMinMaxMessage(it),
                    scanBarcodeRequester = viewModel::onBarcodeScanRequest,
                    manualEntryListener = { barcode -> viewModel.saveBarcodeValueFromInput(it, barcode) }
                )
                // Throws IllegalStateException, so no models are returned for any other item in
                // the list.
                MetadataType.UNKNOWN -> error("Can't build model for unknown type")
            }
        }
    }
}

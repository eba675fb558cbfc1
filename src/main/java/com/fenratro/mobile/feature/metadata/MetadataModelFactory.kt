/*
 * Turns the combined metadata list, input content, validation flag, last-update times and primary
 * color into one UI model per metadata, choosing the model class by metadata type. Each model gets
 * its label from the view model, an input LiveData taken from the content, its time from
 * lastUpdated by metadata name, and an error only when validation is exactly true. Image and
 * barcode models also receive listeners that call back into the view model. Every call with a
 * non-empty list marks the view model not ready, and nothing here sets it back.
 */
package com.fenratro.mobile.feature.metadata

import androidx.lifecycle.MutableLiveData
import com.fenratro.api.models.MetadataType
import com.fenratro.core.model.Metadata
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.metadata.internal.MetadataContent
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import kotlin.jvm.functions.Function5

/**
 * Builds one model per metadata, in input order, from the five combined sources. Any IRRELEVANT type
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
        // This map serves the types that look an input up by name without creating one; see the
        // fallback used by BOOLEAN below.
        val contentMap: Map<String, MutableLiveData<out Any?>> = content.contentMap

        // An empty list leaves readiness untouched and yields an empty list, never null.
        if (metadataList.isNotEmpty()) {
            viewModel._isReady.value = false
        }

        return metadataList.map {
            val type = it.type
            val name = it.name
            when (type) {
                MetadataType.TEXT,
                MetadataType.NUMBER,
                MetadataType.LINK -> {
                    val label = viewModel.mapToMetadataLabel(it)
                    val minMax = viewModel.determineMessage(it)
                    // Text-like, currency, enum and single barcode inputs go through
                    // getOrCreateLiveData, while the other types read contentMap directly.
                    val data = content.getOrCreateLiveData(it)
                    // A null or false flag yields no error, so nothing is validated until
                    // validation is switched on.
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.SimpleInput(
                        metadata = it,
                        labelValue = label,
                        primaryColor = primaryColor,
                        input = data,
                        errorResValue = error,
                        lastUpdated = lastUpdated[name],
                        helperText = minMax
                    )
                }
                // Example: min 1000.9 and max 25000.0 give the strings 1000 and 25000 before digit
                // grouping, since toInt truncates. A missing bound gives a null hint, while a null
                // stringProvider gives an empty one because orEmpty still runs on the null result.
                MetadataType.CURRENCY -> {
                    val label = viewModel.mapToMetadataLabel(it)
                    // The range hint is only built when both bounds are set
                    val minMax = it.min?.let { min ->
                        it.max?.let { max ->
                            viewModel.stringProvider?.getFormattedString(
                                arrayOf(min.toInt().toString().formatDigitGroups(), max.toInt().toString().formatDigitGroups()),
                                R.string.min_max_formatted_string
                            ).orEmpty()
                        }
                    }
                    val data = content.getOrCreateLiveData(it)
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.SimpleInput(
                        metadata = it,
                        labelValue = label,
                        primaryColor = primaryColor,
                        input = data,
                        errorResValue = error,
                        lastUpdated = lastUpdated[name],
                        helperText = minMax
                    )
                }
                MetadataType.ENUM -> {
                    val label = viewModel.mapToMetadataLabel(it)
                    val data = content.getOrCreateLiveData(it)
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    // Arguments are positional here, so their order must match the DropdownInput
                    // constructor.
                    MetadataModel.DropdownInput(it, label, primaryColor, data, error, lastUpdated[name])
                }
                MetadataType.BOOLEAN -> {
                    // When the name has no entry, a fresh MutableLiveData is used that is never
                    // stored in content, so edits made through this model don't reach the content
                    // map. The generic cast is unchecked and falls back only when the entry is
                    // missing.
                    val data = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData()
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.BooleanInput(it, viewModel.mapToMetadataLabel(it), primaryColor, data, error, lastUpdated[name])
                }
                MetadataType.TIME,
                MetadataType.DATE -> {
                    val label = viewModel.mapToMetadataLabel(it)
                    val data = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData()
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    // The selection callback hands the view model the metadata and the whole
                    // content together with the chosen value.
                    MetadataModel.DateTimeInput(it, label, primaryColor, data, error, lastUpdated[name]) { selected ->
                        viewModel.onDateTimeSelected(it, content, selected)
                    }
                }
                MetadataType.PHOTO,
                MetadataType.SIGNATURE -> {
                    val label = viewModel.mapToMetadataLabel(it)
                    val minMax = viewModel.determineMessage(it)
                    val data = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData()
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    // Single and multiple image models share handleAddImageRequest and a
                    // FullScreenImageHandler of kind 0.
                    MetadataModel.Image.Single(
                        metadata = it,
                        label = label,
                        primaryColor = primaryColor,
                        input = data,
                        errorRes = error,
                        lastUpdated = lastUpdated[name],
                        helperText = minMax,
                        onAddNewImageListener = viewModel::handleAddImageRequest,
                        openFullScreenImageListener = FullScreenImageHandler(viewModel, 0)
                    )
                }
                MetadataType.PHOTOS,
                MetadataType.SIGNATURES -> {
                    val label = viewModel.mapToMetadataLabel(it)
                    val minMax = viewModel.determineMessage(it)
                    val data = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData()
                    val error = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null
                    MetadataModel.Image.Multiple(
                        metadata = it,
                        label = label,
                        primaryColor = primaryColor,
                        input = data,
                        errorRes = error,
                        lastUpdated = lastUpdated[name],
                        helperText = minMax,
                        onAddNewImageListener = viewModel::handleAddImageRequest,
                        openFullScreenImageListener = FullScreenImageHandler(viewModel, 0)
                    )
                }
                // Unlike BARCODES below, a single barcode creates its input in content when it is
                // missing.
                MetadataType.BARCODE -> MetadataModel.Barcode.BarcodeInput(
                    metadata = it,
                    label = viewModel.mapToMetadataLabel(it),
                    primaryColor = primaryColor,
                    input = content.getOrCreateLiveData(it),
                    errorRes = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null,
                    lastUpdated = lastUpdated[name],
                    helperText = viewModel.determineMessage(it),
                    onScanListener = viewModel::onBarcodeScanRequest,
                    onManualBarcodeSubmitListener = MetadataSaveHandler(viewModel, it, 0)
                )
                MetadataType.BARCODES -> MetadataModel.Barcode.MultipleBarcodeInput(
                    metadata = it,
                    label = viewModel.mapToMetadataLabel(it),
                    primaryColor = primaryColor,
                    input = (contentMap[name] as? MutableLiveData<MetadataInputValue>) ?: MutableLiveData<MetadataInputValue>(),
                    errorRes = if (isValidationEnabled == true) viewModel.validateInput(content.getLiveData(it), it) else null,
                    lastUpdated = lastUpdated[name],
                    helperText = viewModel.determineMessage(it),
                    onScanListener = viewModel::onBarcodeScanRequest,
                    onManualBarcodeSubmitListener = MetadataSaveHandler(viewModel, it, 0)
                )
                // The exception is thrown inside map, so one IRRELEVANT entry discards every other
                // model already built in this call.
                MetadataType.IRRELEVANT -> error("Can't build model for unknown type")
            }
        }
    }
}

/*
 * Stores the field awaiting a scan in pendingMetadata, then emits a one-shot ScanBarcode event.
 * The field is set before the event is sent.
 */
package com.fenratro.mobile.feature.metadata

import com.fenratro.core.model.Metadata
import com.fenratro.mobile.feature.metadata.MetadataViewModel.MetadataEvent
import com.fenratro.mobile.shared.Consumable

private val ScanBarcodeCallback: MetadataViewModelImpl.(Metadata) -> Unit = { metadata ->
    pendingMetadata.value = metadata
    _events.value = Consumable(MetadataEvent.ScanBarcode)
}

package com.fenratro.mobile.feature.metadata.info

import androidx.lifecycle.LiveData
import com.fenratro.core.model.Parcel

interface InfoMetadataViewModel {
    fun setParcel(parcel: Parcel)
    /**
     * filteredLabels reads the parcel's own metadata, values its items' metadata by item id and
     * valueRes its services' metadata.
     */
    val filteredLabels: LiveData<List<InfoMetadataUiModel>>

    val values: LiveData<Map<String, List<InfoMetadataUiModel>>>

    val valueRes: LiveData<List<InfoMetadataUiModel>>
}

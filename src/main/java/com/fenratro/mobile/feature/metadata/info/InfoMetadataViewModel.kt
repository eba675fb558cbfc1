package com.fenratro.mobile.feature.metadata.info

import androidx.lifecycle.LiveData
import com.fenratro.core.model.Parcel

interface InfoMetadataViewModel {
    fun setParcel(parcel: Parcel)
    /**
     * filteredLabels and valueRes read the parcel's metadata, while values reads its task
     * metadata.
     */
    val filteredLabels: LiveData<List<InfoMetadataUiModel>>

    val values: LiveData<List<InfoMetadataUiModel>>

    val valueRes: LiveData<List<InfoMetadataUiModel>>
}

package com.fenratro.mobile.feature.metadata.internal

import androidx.lifecycle.MutableLiveData
import com.fenratro.core.model.Metadata

class MetadataContent(internal val contentMap: LinkedHashMap<String, MutableLiveData<MetadataInputValue?>>) {

    /**
     * A missing entry gives a fresh LiveData that is not stored in the map.
     */
    fun getOrCreateLiveData(metadata: Metadata) =
        contentMap[metadata.name] ?: MutableLiveData()

    /**
     * Returns null when absent.
     */
    fun getLiveData(metadata: Metadata) = contentMap[metadata.name]
}

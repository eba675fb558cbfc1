package com.fenratro.mobile.feature.metadata.internal

import androidx.lifecycle.MutableLiveData
import com.fenratro.core.model.Metadata

class MetadataContent(internal val contentMap: LinkedHashMap<String, Any?>) {

    /**
     * A missing or non-MutableLiveData entry gives a fresh LiveData that is not stored in the map.
     */
    fun getOrCreateLiveData(metadata: Metadata) =
        contentMap[metadata.name] as? MutableLiveData<Any?> ?: MutableLiveData()

    /**
     * Returns null when absent. Throws ClassCastException if the entry holds another type.
     */
    fun getLiveData(metadata: Metadata) = contentMap[metadata.name] as MutableLiveData<Any?>?
}

package com.fenratro.mobile.feature.metadata.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.fenratro.api.models.MetadataScope
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.Parcel
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.feature.metadata.internal.MetadataInputParser
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import kotlinx.coroutines.flow.j

internal class InfoMetadataViewModelImpl(
    private val metadataList: List<Metadata>,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val inputParser: MetadataInputParser,
    private val scopeUtil: MetadataScopeUtil
) : InfoMetadataViewModel {

    /**
     * Every list below depends on the current user, both for visibility and for the platform and
     * language passed to parsing.
     */
    internal val currentUser = getCurrentUserFlowUseCase
        .invokeFromNetworkStatus()
        .j()
        .asLiveData()

    private val parcelInput = MutableLiveData<Parcel>()

    private val visibleMetadata = currentUser.map { user ->
        metadataList.filter { scopeUtil.isVisible(it, user) }
    }

    /**
     * Unlike visibleMetadata, this keeps entries that have a value resource for the user. It feeds
     * only valueRes.
     */
    private val resourceMetadata = currentUser.map { user ->
        metadataList.filter { scopeUtil.hasValueResource(it, user) }
    }

    override fun setParcel(parcel: Parcel) {
        parcelInput.value = parcel
    }

    private val labels = combineThreeSources(
        visibleMetadata,
        parcelInput,
        currentUser
    ) { metadata, parcel, user ->
        if (metadata == null || parcel == null || user == null) {
            emptyList()
        } else {
            filterMetadata(metadata, parcel.metadata, user.platform, user.language)
        }
    }.distinctUntilChanged()

    override val filteredLabels: LiveData<List<InfoMetadataUiModel>>
        get() = labels
    override val values = combineThreeSources(
        visibleMetadata,
        parcelInput,
        currentUser
    ) { metadata, parcel, user ->
        if (metadata == null || parcel == null || user == null) {
            emptyList()
        } else {
            // Uses parcel.taskMetadata, unlike the other two lists.
            filterMetadata(metadata, parcel.taskMetadata, user.platform, user.language)
        }
    }.distinctUntilChanged()
    override val valueRes = combineThreeSources(
        resourceMetadata,
        parcelInput,
        currentUser
    ) { metadata, parcel, user ->
        if (metadata == null || parcel == null || user == null) {
            emptyList()
        } else {
            filterMetadata(metadata, parcel.metadata, user.platform, user.language)
        }
    }.distinctUntilChanged()

    /**
     * Output keeps the order of metadataList. An entry survives only if its key is present, its
     * value parses, scopeUtil displays it and its scope is not HIDDEN.
     */
    private fun filterMetadata(
        metadataList: List<Metadata>,
        values: Map<String, Any?>,
        platform: String,
        language: String
    ): List<InfoMetadataUiModel> = metadataList
        .asSequence()
        .filter { metadata -> values.containsKey(metadata.name) }
        .mapNotNull { metadata ->
            inputParser
                .parseInputValue(metadata, values[metadata.name], platform)
                ?.let { metadata to it }
        }
        .filter { (metadata, _) ->
            scopeUtil.isDisplayed(metadata)
        }
        .filter { (metadata, _) ->
            metadata.scope != MetadataScope.HIDDEN
        }
        .map { (metadata, value) ->
            InfoMetadataUiModel(
                metadata.labelFor(language),
                scopeUtil.valueResource(value),
                value.formatValue(),
                metadata.scope
            )
        }
        .toList()
}

/*
 * Turns the current user's announced platform metadata and a parcel into lists of display rows.
 * The user flow feeds two filtered metadata lists, and each of the three outputs combines one of
 * them with the parcel given to setParcel and with the user. Each combining lambda returns an
 * empty result while any of its three inputs is null. The shared filterMetadata step keeps
 * platform order, parses each present value through the input parser, drops entries not visible in
 * the util's scope and converts the rest through a dispatcher.
 */
package com.fenratro.mobile.feature.metadata.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.User
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.metadata.internal.MetadataInputParser
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * scopes selects which announced metadata feeds filteredLabels and values, while valueRes always
 * uses the service scope.
 */
internal class InfoMetadataViewModelImpl(
    internal val scopes: List<MetadataScope>,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val inputParser: MetadataInputParser,
    private val scopeUtil: MetadataScopeUtil
) : InfoMetadataViewModel {

    /**
     * Equal consecutive users are dropped before conversion, so the maps and combinations below
     * rerun only when the user actually changes.
     */
    internal val currentUser = getCurrentUserFlowUseCase
        .invokeFromNetworkStatus()
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Has no value until setParcel is first called, which keeps all three outputs empty until
     * then.
     */
    private val parcelInput = MutableLiveData<Parcel>()

    /**
     * Announced metadata in the constructor's scopes; it feeds filteredLabels and values.
     */
    private val visibleMetadata = currentUser.map { user ->
        announcedMetadata(user, scopes)
    }

    /**
     * Unlike visibleMetadata, this keeps the service-scoped entries of the user's platform. It
     * feeds only valueRes.
     */
    private val resourceMetadata = currentUser.map { user ->
        announcedMetadata(user, listOf(MetadataScope.SERVICE))
    }

    /** The platform's metadata announced with the task, in the given scopes, in platform order. */
    private fun announcedMetadata(user: User, scopes: List<MetadataScope>) =
        user.platform.metadata.filter {
            // Both conditions must hold, so an entry in a matching scope is still dropped when it
            // is not provided on announcement.
            it.providedOn == MetadataProvidedOn.ANNOUNCEMENT && it.scope in scopes
        }

    override fun setParcel(parcel: Parcel) {
        // Setting value must happen on the main thread, and each call makes the three combined
        // outputs recompute.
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
            // For example, with platform metadata [a, b, c] and parcel metadata holding c and a,
            // rows come out as a then c. b is skipped because its key is absent, and a key mapped
            // to a value the parser rejects is dropped too.
            filterMetadata(metadata, parcel.metadata.orEmpty(), user.platform.id, user.language.value)
        }
    }.distinctUntilChanged()

    /**
     * Returns the same LiveData on every read, so all observers share one combined source.
     */
    override val filteredLabels: LiveData<List<InfoMetadataUiModel>>
        get() = labels
    /**
     * Keys are item ids, and a repeated id keeps only the rows of the last such item, as associate
     * does.
     */
    override val values = combineThreeSources(
        visibleMetadata,
        parcelInput,
        currentUser
    ) { metadata, parcel, user ->
        if (metadata == null || parcel == null || user == null) {
            emptyMap()
        } else {
            // Uses the metadata of the parcel's items, by item id, unlike the other two lists.
            parcel.items.associate { item ->
                item.id to filterMetadata(metadata, item.metadata.orEmpty(), user.platform.id, user.language.value)
            }
        }
    }.distinctUntilChanged()
    /**
     * Draws on SERVICE-scoped metadata, so its rows can come from entries the other two outputs
     * exclude. Rows of all services are flattened into one list, and a parcel without services
     * gives an empty list.
     */
    override val valueRes = combineThreeSources(
        resourceMetadata,
        parcelInput,
        currentUser
    ) { metadata, parcel, user ->
        if (metadata == null || parcel == null || user == null) {
            emptyList()
        } else {
            // Uses the metadata of the parcel's services, in service order.
            parcel.services.orEmpty().flatMap { service ->
                filterMetadata(metadata, service.metadata.orEmpty(), user.platform.id, user.language.value)
            }
        }
    }.distinctUntilChanged()

    /**
     * Output keeps the order of metadataList. An entry survives only if its key is present, its
     * value parses and it is visible in the current metadata scope.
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
            metadata.visible.contains(scopeUtil.scope)
        }
        .map { UiActionDispatcher(this, 5, language).invoke(it) as InfoMetadataUiModel }
        .toList()
}

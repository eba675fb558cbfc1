/*
 * Builds the UI model for one scanned parcel item from the parcel, the scanned barcode, the user
 * and a pair of permission flags. It returns null when the parcel, user or permissions are
 * missing, or when no item in the parcel has the scanned barcode. Building the model also changes
 * state in the view model's sub view models. The parcel's platform goes to the refuse view model,
 * and the metadata view model is reset and loaded with the matched item's metadata. The click
 * callbacks in the result call back into the same view model for that item.
 */
package com.fenratro.mobile.feature.dispatcher

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.User
import com.fenratro.mobile.feature.metadata.MetadataFeatureType
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel

/**
 * Implements a four-argument function type, so an instance can be passed wherever that function is
 * expected.
 */
class ParcelScannerItemFactory(
    private val viewModel: ParcelScannerViewModel
) : (Parcel?, String?, User?, Pair<Boolean, Boolean>?) -> ParcelScannerItemUiModel? {
    override fun invoke(
        parcel: Parcel?,
        barcode: String?,
        user: User?,
        hasPermissions: Pair<Boolean, Boolean>?
    ): ParcelScannerItemUiModel? {
        // The barcode is not null-checked here; the item lookup below decides whether anything
        // matches.
        if (parcel == null || user == null || hasPermissions == null) {
            return null
        }
        // This runs before the item lookup, so the platform is forwarded even when no item matches
        // and null is returned.
        parcel.platform?.let {
            viewModel.refuseViewModel.onBarcodeScanned(it)
        }

        // If several items share the barcode, the first one in list order is used.
        val item = parcel.items.find { it.barcode == barcode } ?: return null
        // The reject, mark-as-damaged, photo and save callbacks share this identifier. The reject
        // and damage actions differ only in the integer passed to RefuseItemActions (0 versus 1).
        val identifier = ItemIdentifier(
            parcelId = parcel.id,
            itemId = item.id,
        )

        // Metadata is scoped to this item's id, so each scanned item gets its own metadata
        // context.
        val metadataFeatureType = MetadataFeatureType.ItemMetadata.DispatcherParcelItemMetadata(
            itemId = item.id
        )
        // Values are cleared before the new parcel, feature type and metadata are set. Missing
        // item metadata is passed as an empty map.
        viewModel.metadataViewModel.apply {
            clearAllValues()
            onParcelScanned(parcel)
            setFeatureType(metadataFeatureType)
            setInitialValues(item.metadata ?: emptyMap())
        }

        // hasPermissions.first allows rejecting the item and second marking it as damaged.
        return ParcelScannerItemUiModel(
            parcel = parcel,
            item = item,
            dateFormatter = viewModel.dateFormatter,
            refuseToWorkOnUIModel = TaskItemRefuseToWorkOnUIModel(
                isReadOnly = false,
                isRejectAllowed = hasPermissions.first,
                isRejected = item.status == DeliveryStatus.MISSING,
                isMarkAsDamagedAllowed = hasPermissions.second,
                isMarkedAsDamage = item.damageInfo.confirmed,
                damagePhotoCount = item.damageInfo.pictures.size,
                onRejectClick = { RefuseItemActions(viewModel, identifier, item, 0).invoke() },
                onMarkAsDamagedClick = { RefuseItemActions(viewModel, identifier, item, 1).invoke() },
                onPhotoClick = { viewModel.refuseViewModel.onPhotoClick(identifier) },
                onSaveClick = { viewModel.onContinueDisposed(parcel, identifier) },
                metadataViewModel = viewModel.metadataViewModel,
                isMarkAsDamageInProgress = false,
                isRejectItemInProgress = false
            ),
            stringProvider = viewModel.metadataViewModel.getStringProvider()
        )
    }
}

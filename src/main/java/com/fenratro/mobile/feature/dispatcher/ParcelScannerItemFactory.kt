package com.fenratro.mobile.feature.dispatcher

import com.fenratro.core.model.Parcel
import com.fenratro.core.model.User
import com.fenratro.mobile.feature.metadata.MetadataFeatureType
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel

/**
 * Builds the scanned item's model, or returns null when the parcel, user or permissions are
 * missing, or when no item has the scanned barcode.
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
        if (parcel == null || user == null || hasPermissions == null) {
            return null
        }
        // This runs before the item lookup, so the refuse view model receives the platform even
        // when null is returned below.
        parcel.platform?.let {
            viewModel.refuseViewModel.onBarcodeScanned(it)
        }

        val item = parcel.items.find { it.barcode == barcode } ?: return null
        val identifier = ItemIdentifier(
            parcelId = parcel.id,
            itemId = item.id,
        )

        val metadataFeatureType = MetadataFeatureType.ItemMetadata.DispatcherParcelItemMetadata(
            itemId = item.id
        )
        // Reset runs before the new parcel, feature type and metadata are set. Missing item
        // metadata is passed as an empty map.
        viewModel.metadataViewModel.apply {
            reset()
            setParcel(parcel)
            setFeatureType(metadataFeatureType)
            setMetadata(item.metadata ?: emptyMap())
        }

        // Only damage photos can be enabled, from the user's platform options.
        // hasPermissions.first enables refuse and second enables transfer.
        return ParcelScannerItemUiModel(
            parcel = parcel,
            item = item,
            dateFormatter = viewModel.dateFormatter,
            refuseToWorkOnUIModel = TaskItemRefuseToWorkOnUIModel(
                photoPossible = false,
                packagePhotoPossible = false,
                leavePhotoPossible = false,
                damagePhotoPossible = user.platform.options.damagePhotoPossible,
                damageDeclarationConfirmed = item.damageInfo.confirmed,
                damagePhotoCount = item.damageInfo.pictures.size,
                onPhotoAdded = { viewModel.onItemPhotoAdded(identifier, item, it) },
                onPhotoRemoved = { viewModel.onItemPhotoRemoved(identifier, item, it) },
                onClickDamageDeclaration = { viewModel.onDamageDeclarationConfirmed(identifier) },
                onClickContinue = { viewModel.onContinueDisposed(parcel, identifier) },
                viewModel.metadataViewModel,
                refuse = hasPermissions.first,
                transfer = hasPermissions.second
            ),
            stringProvider = viewModel.metadataViewModel.stringProvider
        )
    }
}

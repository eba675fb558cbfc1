package com.fenratro.core

import com.fenratro.core.usecase.GetDispatchersUseCase
import com.fenratro.core.usecase.SignalGeofenceReachedUseCase
import com.fenratro.core.usecase.TrackDelivererInfoForRoundUseCase
import com.fenratro.core.usecase.UploadDispatcherSignatureUseCase
import com.fenratro.core.usecase.parcel.GetParcelByBarcodeUseCase
import com.fenratro.core.usecase.parcel.NotifyBackendAboutPhoneCallUseCase
import com.fenratro.core.usecase.parcel.item.AssignItemToTaskUseCase
import com.fenratro.core.usecase.parcel.item.PrepareGroupItemsUseCase
import com.fenratro.core.usecase.parcel.item.RejectItemUseCase
import com.fenratro.core.usecase.parcel.item.RemoveItemFromTaskUseCase
import com.fenratro.core.usecase.parcel.item.RevertItemRejectionUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemMetadataUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemScannedStatusUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelCheckedItemsUseCase
import com.fenratro.core.usecase.platform.GetGeofenceMonitoringConfigUseCase
import com.fenratro.core.usecase.product.GetReturnedProductsByBarcodeUseCase
import com.fenratro.core.usecase.product.GetReturnedProductsByGroupIdUseCase
import com.fenratro.core.usecase.product.GetReturnedProductsByNameUseCase
import com.fenratro.core.usecase.round.AssignRoundUseCase
import com.fenratro.core.usecase.round.GetReceivedRoundUseCase
import com.fenratro.core.usecase.round.GetRoundSelectionContentUseCase
import com.fenratro.core.usecase.round.MarkItemAsDamagedUseCase
import com.fenratro.core.usecase.round.RefreshRoundDataUseCase
import com.fenratro.core.usecase.round.RefreshRoundsUseCase
import com.fenratro.core.usecase.round.StartRoundUseCase
import com.fenratro.core.usecase.round.UnmarkAsDamagedItemUseCase
import com.fenratro.core.usecase.voip.GetVOIPTaskStatusUseCase
import com.fenratro.core.usecase.voip.GetVOIPTokenUseCase
import com.fenratro.shared.transportdocument.usecase.CheckRoundStartReadinessUseCase
import com.fenratro.shared.transportdocument.usecase.ObserveTransportDocumentAvailabilityUseCase

/**
 * Every binding is a factory: each injection builds a new use case, so no instance is shared
 * between callers. Dependencies come from other loaded modules and are resolved only when a use
 * case is requested, so a missing one fails then rather than at startup.
 */
val useCaseModule = org.koin.dsl.module {
    factory<RefreshRoundsUseCase> { RefreshRoundsUseCase(get()) }
    factory<TrackDelivererInfoForRoundUseCase> {
        // Each bare get() is resolved by the type of the constructor parameter in its position;
        // two parameters of the same type are filled from the same definition.
        TrackDelivererInfoForRoundUseCase(get(), get(), get(), get(), get(), get(), get())
    }
    factory<SignalGeofenceReachedUseCase> { SignalGeofenceReachedUseCase(get(), get()) }
    factory<GetReturnedProductsByNameUseCase> { GetReturnedProductsByNameUseCase(get()) }
    factory<GetReturnedProductsByBarcodeUseCase> { GetReturnedProductsByBarcodeUseCase(get()) }
    factory<GetReturnedProductsByGroupIdUseCase> { GetReturnedProductsByGroupIdUseCase(get()) }
    factory<GetReceivedRoundUseCase> { GetReceivedRoundUseCase(get()) }
    factory<RefreshRoundDataUseCase> { RefreshRoundDataUseCase(get(), get(), get()) }
    factory<GetGeofenceMonitoringConfigUseCase> { GetGeofenceMonitoringConfigUseCase(get(), get()) }

    // Named arguments keep these bindings correct if the constructor parameters are reordered.
    factory<ObserveTransportDocumentAvailabilityUseCase> {
        ObserveTransportDocumentAvailabilityUseCase(transportDocumentAvailabilityRepository = get())
    }

    // Receives its own fresh availability use case from the factory above; declaration order
    // within the module does not matter because resolution is lazy.
    factory<CheckRoundStartReadinessUseCase> {
        CheckRoundStartReadinessUseCase(
            observeTransportDocumentAvailabilityUseCase = get(),
            transportDocumentReadinessRepository = get()
        )
    }

    // Starting a round relies on the round start readiness check.
    factory<StartRoundUseCase> {
        // Without the readiness binding above, requesting this use case throws a resolution error.
        StartRoundUseCase(
            roundRemoteSource = get(),
            roundLocalSource = get(),
            checkRoundStartReadinessUseCase = get()
        )
    }

    factory<GetDispatchersUseCase> { GetDispatchersUseCase(get()) }
    factory<UploadDispatcherSignatureUseCase> {
        UploadDispatcherSignatureUseCase(get(), get(), get())
    }
    factory<MarkItemAsDamagedUseCase> { MarkItemAsDamagedUseCase(get()) }
    factory<UnmarkAsDamagedItemUseCase> { UnmarkAsDamagedItemUseCase(get()) }
    factory<RejectItemUseCase> { RejectItemUseCase(get()) }
    factory<RevertItemRejectionUseCase> { RevertItemRejectionUseCase(get()) }
    factory<GetParcelByBarcodeUseCase> { GetParcelByBarcodeUseCase(get()) }
    factory<UpdateItemMetadataUseCase> { UpdateItemMetadataUseCase(get()) }
    factory<GetRoundSelectionContentUseCase> { GetRoundSelectionContentUseCase(get(), get()) }
    factory<AssignRoundUseCase> { AssignRoundUseCase(get(), get()) }
    factory<AssignItemToTaskUseCase> { AssignItemToTaskUseCase(get()) }
    factory<RemoveItemFromTaskUseCase> { RemoveItemFromTaskUseCase(get()) }
    factory<NotifyBackendAboutPhoneCallUseCase> {
        NotifyBackendAboutPhoneCallUseCase(get(), get(), get())
    }
    factory<GetVOIPTaskStatusUseCase> { GetVOIPTaskStatusUseCase(get()) }
    factory<GetVOIPTokenUseCase> { GetVOIPTokenUseCase(get()) }
    factory<UpdateItemScannedStatusUseCase> { UpdateItemScannedStatusUseCase(get(), get(), get(), get()) }
    factory<PrepareGroupItemsUseCase> { PrepareGroupItemsUseCase(get()) }
    factory<UpdateParcelCheckedItemsUseCase> { UpdateParcelCheckedItemsUseCase(get(), get()) }
}

/*
 * Registers Koin dependency definitions, grouped into feature blocks, and ends with small
 * predicates that decide whether a feature is available to a signed-in user. Each block is a
 * lambda with a Module receiver, so it registers nothing until it is invoked on a Module. Inside a
 * block, factory gives a new instance on every lookup, single keeps one instance for all lookups,
 * and scoped ties an instance to the life of a scope. Constructor arguments come either from
 * get(), which Koin resolves by the expected parameter type when the object is built, or from
 * params, which the caller supplies at lookup time. Lookups are resolved when an object is built,
 * not when it is registered, so a dependency can be declared in any block and in any order, as
 * long as it is registered before something requests it.
 */
package com.fenratro.mobile.feature

import com.fenratro.api.models.Privilege
import com.fenratro.core.jsevaluator.JsEvaluator
import com.fenratro.core.model.Role
import com.fenratro.core.model.User
import com.fenratro.core.usecase.AddImageToClearUseCase
import com.fenratro.core.usecase.CleanUploadedImagesUseCase
import com.fenratro.core.usecase.optimizer.HasPendingOptimizationUseCase
import com.fenratro.core.usecase.optimizer.IsCreatingRoundFromTasksUseCase
import com.fenratro.core.usecase.round.synctasks.SyncImageUploadRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.SyncTrackingPointsUseCase
import com.fenratro.core.usecase.round.synctasks.SynchronizePendingDataUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncClientCallRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncOnSiteRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncReturnedItemsRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncTaskCompleteRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncTaskMetadataRequestsUseCase
import com.fenratro.mobile.feature.authentication.envswitcher.EnvironmentSwitcherViewModel
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel
import com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel
import com.fenratro.mobile.feature.authentication.router.RouterViewModel
import com.fenratro.mobile.feature.authentication.signin.SignInHelper
import com.fenratro.mobile.feature.authentication.signin.SignInViewModel
import com.fenratro.mobile.feature.choice.ChoiceViewModel
import com.fenratro.mobile.feature.collectionpointmanager.TaskListViewModel
import com.fenratro.mobile.feature.dashboard.DashboardViewModel
import com.fenratro.mobile.feature.dashboard.hubs.HubsViewModel
import com.fenratro.mobile.feature.dispatcher.ParcelScannerViewModel
import com.fenratro.mobile.feature.dispatcher.dispatchedparcels.DispatchedParcelsViewModel
import com.fenratro.mobile.feature.driver.mission.CacheServiceTypeCategoryIconsUseCase
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel
import com.fenratro.mobile.feature.driver.mission.TimesheetViewModel
import com.fenratro.mobile.feature.driver.mission.menu.RoundMenuViewModel
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import com.fenratro.mobile.feature.driver.mission.select.hub.SelectHubViewModel
import com.fenratro.mobile.feature.driver.mission.select.round.SelectRoundViewModel
import com.fenratro.mobile.feature.driver.mission.tasks.TasksFromAllTheHubsViewModel
import com.fenratro.mobile.feature.driver.mission.transfer.TransferRoundViewModel
import com.fenratro.mobile.feature.metadata.ConvertInputMapToJsonUseCase
import com.fenratro.mobile.feature.metadata.ConvertParcelToJsonUseCase
import com.fenratro.mobile.feature.metadata.ConvertParcelWithParcelItemToJsonUseCase
import com.fenratro.mobile.feature.metadata.ConvertParcelWithServiceToJsonUseCase
import com.fenratro.mobile.feature.metadata.ConvertRoundToJsonUseCase
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.metadata.MetadataUseCases
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.metadata.MetadataViewModelFactory
import com.fenratro.mobile.feature.metadata.image.FullScreenImageViewModel
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModel
import com.fenratro.mobile.feature.metadata.internal.MetadataConditionEvaluator
import com.fenratro.mobile.feature.metadata.internal.MetadataInputParser
import com.fenratro.mobile.feature.metadata.internal.MetadataValidator
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelFailureItemMetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.metadata.ParcelFailureTaskMetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckItemsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.cod.CODViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist.ConcernsItemListViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.contactless.ParcelContactlessCompletionViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.metadata.ParcelSuccessfulDeliveryMetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items.ParcelSuccessfulItemMetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.ReturnedProductsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductAmountViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search.ReturnedProductsSearchViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ParcelSuccessfulProofPhotoViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog.AssetAmountViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info.ParcelReceiverInfoViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items.ParcelItemsListViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.ParcelReceiverSignatureViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsDelegate
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount.RejectedProductAmountViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason.RejectedProductReasonSelectionViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.search.SearchRejectedProductsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryViewModel
import com.fenratro.mobile.feature.parcel.detail.ServiceDetailViewModel
import com.fenratro.mobile.feature.parcel.detail.TaskDetailViewModel
import com.fenratro.mobile.feature.profile.ProfileViewModel
import com.fenratro.mobile.feature.profile.image.ImageUploadViewModel
import com.fenratro.mobile.feature.profile.language.LanguageViewModel
import com.fenratro.mobile.feature.rounds.close.dialog.CloseRoundConfirmationViewModel
import com.fenratro.mobile.feature.rounds.close.end.RoundEndAdditionalInfoViewModel
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubScanViewModel
import com.fenratro.mobile.feature.rounds.create.CreateRoundMainViewModel
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskItemDetailViewModel
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundManualViewModel
import com.fenratro.mobile.feature.rounds.detail.RoundDetailViewModel
import com.fenratro.mobile.feature.rounds.map.RoundMapViewModel
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel
import com.fenratro.mobile.feature.rounds.preparation.assign.type.SelectItemTypeForAssignableTaskViewModel
import com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistViewModel
import com.fenratro.mobile.feature.rounds.preparation.incomplete.confirmation.IncompleteRoundConfirmationViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.type.ItemTypeBottomSheetViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.filter.FilterOptionBottomSheetViewModel
import com.fenratro.mobile.feature.rounds.preparation.metadata.MetadataBeforePreparationViewModel
import com.fenratro.mobile.feature.rounds.preparation.picker.RoundStepPickerViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.ScannedItemCardViewModel
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryViewModel
import com.fenratro.mobile.feature.rounds.preparation.summary.select.RoundPreparationSummaryBottomSheetViewModel
import com.fenratro.mobile.feature.rounds.preparation.vehicle.VehicleInfoViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.RoundStepDetailViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.call.PhoneNrsViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.contact.ContactCustomerViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.messages.MessagesViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.voip.VOIPPhoneNrsViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListViewModel
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationViewModel
import com.fenratro.mobile.feature.rounds.roundstep.reorder.ReorderRoundStepListViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemsMainViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemDetailViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary.ReturnedItemsSummaryViewModel
import com.fenratro.mobile.feature.rounds.roundstep.tasksbyid.TasksByIdViewModel
import com.fenratro.mobile.feature.rounds.signature.SignatureViewModel
import com.fenratro.mobile.feature.rounds.signature.dispatchers.DispatcherListViewModel
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureViewModel
import com.fenratro.mobile.feature.rounds.tracking.GeofenceMonitorService
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModel
import com.fenratro.mobile.feature.scanner.select.SelectScannerTypeViewModel
import com.fenratro.mobile.feature.scanner.standalone.BarcodeScannerViewModel
import com.fenratro.mobile.feature.sfs.configuration.SfsConfigurationViewModel
import com.fenratro.mobile.feature.sfs.details.SfsTaskDetailsViewModel
import com.fenratro.mobile.feature.sfs.tasks.SfsCalendarFilterTasksViewModel
import com.fenratro.mobile.feature.sfs.tasks.SfsConfigurationActivityViewModel
import com.fenratro.mobile.feature.sfs.tasks.SfsTasksViewModel
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskSharedViewModel
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep1ViewModel
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep2ViewModel
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep3ViewModel
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemsViewModel
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.extensions.hasParcelArrivedPrivilege
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModel
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModelDelegate
import com.fenratro.mobile.shared.savedstate.ConvertSavableParamsToNormalUseCase
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import com.fenratro.mobile.shared.savedstate.SuccessfulDeliveryParametersSavedStateHelper
import com.fenratro.mobile.usecase.LogImagesToClearOnStartupUseCase
import com.fenratro.mobile.voip.VoIPViewModel

import org.koin.androidx.scope.a as androidScopeArchetype
import org.koin.core.definition.onClose
import org.koin.core.module.Module
import org.koin.core.qualifier.a as qualifierOf
import org.koin.dsl.ScopeDSL

/**
 * Every entry here is a plain factory whose arguments all come from get(), so the caller passes no
 * parameters. Each request for one of these view models builds a new object. If any argument type
 * has no definition in the loaded modules, the lookup fails when that view model is requested, not
 * when the module loads.
 */
val authenticationDefinitions: Module.() -> Unit = {
    factory { RouterViewModel(get(), get(), get()) }
    factory { SignInViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { SignInWithPinViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { ResetPasswordViewModel(get(), get(), get(), get()) }
    factory { EnvironmentSwitcherViewModel(get(), get(), get(), get()) }
    factory { ChoiceViewModel(get(), get(), get()) }
}

/**
 * Most entries take only get() arguments, but four factories read caller-supplied values through
 * params[i]. The caller must pass those values in that index order. For example,
 * FullScreenImageViewModel expects the round at index 0 and prepare at index 1, and supplying only
 * one value fails when the factory runs. Named arguments tie each params index to a constructor
 * parameter, so the order of the named arguments does not matter, while the order of the indexes
 * does. SignInHelper is the only single here, so every object that asks for it receives the same
 * instance.
 */
val roundPreparationDefinitions: Module.() -> Unit = {
    factory { ScannerViewModel(get(), get(), get(), get()) }
    factory { RoundPreparationSharedViewModel(get(), get(), get(), get()) }
    factory { RoundPreparationSummaryViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { RoundPreparationItemListViewModel(get(), get(), get(), get(), get()) }
    factory { ReturnToHubScanViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { FilterOptionBottomSheetViewModel(get(), get(), get()) }
    factory { ItemDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { ServiceDetailViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { ItemTypeBottomSheetViewModel(get(), get(), get()) }
    factory { RefuseToWorkOnItemScreenHelper(get(), get(), get()) }
    factory { RefuseToWorkOnItemViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { ScannedItemCardViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { RoundPreparationScanningViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { RoundStepPickerViewModel(get(), get(), get()) }
    factory { IncompleteRoundConfirmationViewModel(get(), get()) }
    factory { DispatcherListViewModel(get(), get(), get()) }
    factory { SignatureViewModel(get()) }
    single { SignInHelper() }
    factory { DispatcherSignatureViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { VehicleInfoViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { params ->
        FullScreenImageViewModel(
            round = params[0],
            prepare = params[1],
            getRemainingTasksUseCase = get(),
            getDeliveryAttemptImageUrlUseCase = get(),
            updateServiceUseCase = get(),
            showOnMapViewModelDelegate = get(),
            showOnMapUseCase = get(),
            dispatcherProvider = get(),
            googleAnalyticsHelper = get(),
        )
    }
    factory { params ->
        MetadataBeforePreparationViewModel(
            task = params[0],
            visitableStep = params[1],
            hasVisitableStepMetadataUseCase = get(),
            getRoundStepMetadataCallsUseCase = get(),
            getFirebaseDocUseCase = get(),
            getMetadataCallsUseCase = get(),
            getUpdateMetadataUseCase = get(),
            googleMapsHelper = get(),
            dispatcherProvider = get(),
        )
    }
    factory { params ->
        RoundPreparationChecklistViewModel(
            round = params[0],
            visitableStep = params[1],
            getChecklistConfigUseCase = get(),
            getChecklistFilledValuesUseCase = get(),
            saveChecklistConfigUseCase = get(),
            removeChecklistFilledValuesUseCase = get(),
            addChecklistFilledValuesUseCase = get(),
            dispatcherProvider = get(),
            googleAnalyticsHelper = get(),
        )
    }
    factory { AssignBarcodeToRoundViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SelectItemTypeForAssignableTaskViewModel(get(), get(), get(), get()) }
    factory { AmountInputViewModel(get(), get(), get()) }
}

/**
 * Registers the individual sync use cases as factories, along with SynchronizePendingDataUseCase,
 * which takes nine resolved dependencies. Because the entries are factories, each resolution
 * builds fresh objects, and no state is kept between lookups by this module. VOIPPhoneNrsViewModel
 * receives its first two constructor arguments positionally from params[0] and params[1], followed
 * by three resolved ones, so the caller must supply exactly those two values in that order.
 * RoundPreparationSummaryBottomSheetViewModel needs three caller values: round, visitableStep and
 * prepare, at indexes 0, 1 and 2. GeofenceMonitorService is also a factory, so each get() for it
 * returns a distinct object.
 */
val roundDefinitions: Module.() -> Unit = {
    factory { SyncOnSiteRequestsUseCase(get(), get(), get(), get()) }
    factory { SyncClientCallRequestsUseCase(get(), get(), get(), get()) }
    factory { SyncReturnedItemsRequestsUseCase(get(), get(), get(), get()) }
    factory { SyncTaskMetadataRequestsUseCase(get(), get(), get(), get()) }
    factory { SyncTaskCompleteRequestsUseCase(get(), get(), get(), get()) }
    factory { SyncImageUploadRequestsUseCase(get(), get(), get(), get(), get()) }
    factory { SyncTrackingPointsUseCase(get(), get(), get(), get(), get(), get(), get()) }
    factory { AddImageToClearUseCase(get()) }
    factory { CleanUploadedImagesUseCase(get()) }
    factory { LogImagesToClearOnStartupUseCase() }
    factory { SynchronizePendingDataUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { RoundSharedViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { RoundMapViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { RoundDetailViewModel(get(), get(), get(), get()) }
    factory { RoundStepListViewModel(get(), get()) }
    factory { TasksByIdViewModel(get(), get(), get()) }
    factory { ReorderRoundStepListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { RoundStepDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory {
        OnSiteConfirmationViewModel(get(), get(), get(), get(), get(), get())
    }
    factory { ContactCustomerViewModel(get(), get(), get(), get(), get(), get(),get(), get(), get(), get(),get()) }
    factory { params ->
        VOIPPhoneNrsViewModel(
            params[0],
            params[1],
            get(),
            get(),
            get()
        )
    }
    factory { PhoneNrsViewModel(get(), get()) }
    factory { SelectScannerTypeViewModel(get(), get(), get(), get()) }
    factory { params ->
        RoundPreparationSummaryBottomSheetViewModel(
            round = params[0],
            visitableStep = params[1],
            prepare = params[2],
            getShouldDisplayVanMeasuresConfigUseCase = get(),
            isVanApiConnectivityIssueDisplayedUseCase = get(),
            getRoundVanStatsUseCase = get(),
            getLabelsContentUseCase = get(),
            getLabelsPreferenceUseCase = get(),
            getShouldShowConnectivityIssueUseCase = get(),
            getUseVanAutoFilledValueUseCase = get(),
            setUseVanAutoFilledValueUseCase = get(),
            dispatcherProvider = get(),
            googleAnalyticsHelper = get(),
        )
    }
    factory { MessagesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { TasksFromAllTheHubsViewModel(get(), get(), get(), get(), get()) }
    factory { VoIPViewModel(get(), get()) }
    factory { GeofenceMonitorService(get(), get()) }
}

/**
 * Two ParcelFailureTaskMetadataViewModel arguments come from the caller at index 0 and 1, then one
 * resolved value, then the caller's index 2 value as the fourth constructor argument. The caller
 * supplies three values, but they land in constructor positions one, two and four. Moving any of
 * these lines would shift which constructor parameter receives which value, and positional
 * arguments give the compiler no names to catch a mix-up between values of the same type.
 */
val parcelFailureDeliveryDefinitions: Module.() -> Unit = {
    factory { ConvertSavableParamsToNormalUseCase(get(), get(), get(), get()) }
    factory { SuccessfulDeliveryParametersSavedStateHelper(get(), get(), get()) }
    factory { SaveAndRestoreMetadataHelper(get(), get(), get()) }
    factory { ImageService(get()) }
    factory { ParcelFailureDeliverySharedViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory(qualifierOf(ReasonSelectionFragment.FlowType.PARCEL_FAILED)) {
        // Koin keys a definition by type plus qualifier, so the two
        // ReasonSelectionViewModelDelegate entries coexist without clashing. A consumer must ask
        // for the delegate with the matching flow type qualifier; a plain, unqualified get() does
        // not select either one. The PARCEL_FAILED entry here and the ROUND_COMPLETE entry below
        // have the same five-dependency construction and differ only in their key.
        ReasonSelectionViewModelDelegate(get(), get(), get(), get(), get())
    }
    factory(qualifierOf(ReasonSelectionFragment.FlowType.ROUND_COMPLETE)) {
        // Resolved for the ROUND_COMPLETE flow; each lookup with this qualifier builds a new
        // delegate, separate from the PARCEL_FAILED one.
        ReasonSelectionViewModelDelegate(get(), get(), get(), get(), get())
    }
    factory { ReasonSelectionViewModel(get(), get(), get(), get(), get()) }
    factory { ParcelDeliverySharedViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { params ->
        ParcelFailureTaskMetadataViewModel(
            params[0],
            params[1],
            get(),
            params[2],
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { ParcelFailureItemMetadataViewModel(get(), get(), get(), get(), get()) }
}

/**
 * The parameterised factories here use one convention: round, visitableStep and taskItem at
 * indexes 0, 1 and 2. RejectedProductAmountViewModel extends this with mode at index 3 and
 * fromSearch at index 4, so its caller must pass five values.
 * ParcelSuccessfulDeliveryMetadataViewModel follows the same split as the failure metadata view
 * model: the caller's third value becomes the fourth constructor argument, after one resolved
 * dependency. ProductSummaryViewModel and RejectedProductsDelegate each read only index 0, so a
 * single supplied value is enough for them. The remaining entries resolve everything through
 * get().
 */
val parcelSuccessfulDeliveryDefinitions: Module.() -> Unit = {
    factory { CloseRoundConfirmationViewModel(get(), get()) }
    factory { MetadataScreenHelper(get(), get()) }
    factory { RoundEndAdditionalInfoViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { ParcelSuccessfulDeliverySharedViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { ParcelCheckItemsViewModel(get(), get()) }
    factory { params ->
        ParcelSuccessfulItemMetadataViewModel(
            round = params[0],
            visitableStep = params[1],
            taskItem = params[2],
            transitionState = get(),
            appScope = get(),
            modifyParcelItemUseCase = get(),
            updateClientCallInBackgroundUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    factory { params ->
        ParcelSuccessfulDeliveryMetadataViewModel(
            params[0],
            params[1],
            get(),
            params[2],
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { ParcelReceiverInfoViewModel(get(), get()) }
    factory { ParcelReceiverSignatureViewModel(get(), get(), get(), get()) }
    factory { ParcelItemsListViewModel(get()) }
    factory { ParcelAssetViewModel(get(), get(), get(), get()) }
    factory { AssetAmountViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { ParcelSuccessfulProofPhotoViewModel(get(), get(), get()) }
    factory { ParcelCompletionCommentViewModel(get(), get(), get(), get()) }
    factory { params ->
        ReturnedProductsViewModel(
            round = params[0],
            visitableStep = params[1],
            taskItem = params[2],
            returnProductUseCase = get(),
            getReturnProductsUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    factory { params ->
        ReturnedProductsSearchViewModel(
            round = params[0],
            visitableStep = params[1],
            taskItem = params[2],
            getProductUseCase = get(),
            returnProductUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    factory { ReturnedProductAmountViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { params -> ProductSummaryViewModel(params[0], get(), get()) }
    factory { params ->
        RejectedProductsDelegate(
            rejectionType = params[0],
            hasCompletedTaskUseCase = get(),
            getProductUseCase = get(),
            markProductAsRejectedUseCase = get(),
            getReturnProductByIdUseCase = get(),
            googleAnalyticsHelper = get()
        )
    }
    factory { params ->
        SearchRejectedProductsViewModel(
            round = params[0],
            visitableStep = params[1],
            taskItem = params[2],
            getProductUseCase = get(),
            getReturnProductUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    factory { params ->
        RejectedProductsViewModel(
            round = params[0],
            visitableStep = params[1],
            taskItem = params[2],
            getReturnProductsUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    factory { params ->
        RejectedProductAmountViewModel(
            round = params[0],
            visitableStep = params[1],
            taskItem = params[2],
            mode = params[3],
            fromSearch = params[4],
            getReturnProductUseCase = get(),
            returnProductUseCase = get(),
            deleteReturnProductUseCase = get(),
            getProductUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    factory { RejectedProductReasonSelectionViewModel(get(), get(), get()) }
    factory { CODViewModel(get(), get()) }
    factory { ParcelContactlessCompletionViewModel(get(), get()) }
    factory { ConcernsItemListViewModel(get()) }
}

/**
 * Both scanner view models are plain factories with resolved dependencies only, so each screen
 * that requests one gets its own instance and shares nothing through this module.
 */
val barcodeScannerDefinitions: Module.() -> Unit = {
    factory { BarcodeScannerViewModel(get(), get(), get(), get(), get(), get()) }
    factory { EmbeddedScannerViewModel(get(), get(), get(), get()) }
}

/**
 * MetadataViewModelFactory and MetadataValidator are built without arguments, and
 * InfoMetadataViewModel takes one caller value at index 0. Apart from these, every entry resolves
 * its arguments by type. JsEvaluator is the only definition in this block that is not a plain
 * factory. The ScopeDSL wrapper registers it against the androidScopeArchetype scope of this
 * module, so it is resolved from within such a scope rather than from the root. Within one live
 * scope, repeated get() calls for it return the same evaluator.
 */
val metadataDefinitions: Module.() -> Unit = {
    factory { MetadataUseCases(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { MetadataViewModelFactory() }
    factory { params -> InfoMetadataViewModel(params[0], get(), get()) }
    factory { MetadataValidator() }
    factory { MetadataConditionEvaluator(get()) }

    // Each evaluator lives in the scope and is closed together with it
    ScopeDSL(androidScopeArchetype, this).apply {
        // The onClose callback receives the instance as a nullable value, and the safe call skips
        // close when none was created. Without this callback, an evaluator would not be closed
        // when its scope ends.
        scoped { JsEvaluator(get()) } onClose { it?.close() }
    }

    factory { MetadataInputParser(get(), get()) }
    factory { MetadataViewModel(get(), get(), get(), get()) }
    factory { ConvertRoundToJsonUseCase(get(), get()) }
    factory { ConvertParcelToJsonUseCase(get(), get()) }
    factory { ConvertParcelWithParcelItemToJsonUseCase(get(), get(), get()) }
    factory { ConvertParcelWithServiceToJsonUseCase(get(), get(), get()) }
    factory { ConvertInputMapToJsonUseCase(get()) }
}

/**
 * All three round creation view models are factories. CreateRoundMainViewModel takes a single
 * resolved dependency, and CreateRoundManualViewModel takes eight.
 */
val createRoundDefinitions: Module.() -> Unit = {
    factory { CreateRoundMainViewModel(get()) }
    factory { CreateRoundManualViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { CreateRoundTaskItemDetailViewModel(get(), get(), get()) }
}

/**
 * Each returned items screen gets a fresh view model per lookup, built from resolved dependencies
 * only, with no caller parameters.
 */
val returnedItemsDefinitions: Module.() -> Unit = {
    factory { ReturnedItemsMainViewModel(get()) }
    factory { ReturnedItemsSummaryViewModel(get(), get(), get(), get(), get()) }
    factory { ReturnedItemDetailViewModel(get(), get(), get(), get()) }
}

/**
 * TaskDetailViewModel takes twenty resolved arguments, one get() per constructor parameter. Adding
 * a constructor parameter requires adding a matching get() here, and a type with no definition
 * fails when the view model is requested.
 */
val collectionPointManagerDefinitions: Module.() -> Unit = {
    factory { TaskListViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { TaskDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}

/**
 * HubsViewModel takes its hub count from the caller by destructuring the parameters. The first
 * supplied value must be an Int, and it is passed as the fourth constructor argument, after three
 * resolved dependencies and before one more. Requesting the view model without supplying that
 * value fails when the factory runs.
 */
val dashboardDefinitions: Module.() -> Unit = {
    factory { DashboardViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { (hubCount: Int) -> HubsViewModel(get(), get(), get(), hubCount, get()) }
}

/**
 * Each entry, including SfsCreateTaskSharedViewModel, is a factory, so every get() returns a
 * distinct instance. Any sharing between the task creation steps depends on how the callers obtain
 * and keep that instance, not on this registration. SfsCreateTaskSharedViewModel is built with no
 * arguments, and every other entry resolves all of its arguments by type.
 */
val sfsDefinitions: Module.() -> Unit = {
    factory { SfsConfigurationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SfsConfigurationActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SfsTasksViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SfsTaskDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(),get(), get()) }
    factory { SfsAddItemsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SfsCreateTaskStep2ViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { SfsCreateTaskStep1ViewModel(get(), get()) }
    factory { SfsCreateTaskStep3ViewModel(get(), get(), get(), get(), get()) }
    factory { SfsCreateTaskSharedViewModel() }
    factory { SfsCalendarFilterTasksViewModel(get(), get(), get()) }
}

/**
 * ProfileViewModel needs eleven resolved dependencies, LanguageViewModel five, and
 * ImageUploadViewModel two. None of them reads caller parameters.
 */
val profileDefinitions: Module.() -> Unit = {
    factory { ProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { LanguageViewModel(get(), get(), get(), get(), get()) }
    factory { ImageUploadViewModel(get(), get()) }
}

/**
 * Besides view models, this block registers three use cases: CacheServiceTypeCategoryIconsUseCase,
 * HasPendingOptimizationUseCase and IsCreatingRoundFromTasksUseCase. Since they are factories, any
 * view model that asks for them receives a fresh copy. MyMissionViewModel takes nineteen resolved
 * arguments.
 */
val driverMissionDefinitions: Module.() -> Unit = {
    factory { CacheServiceTypeCategoryIconsUseCase(get()) }
    factory { TimesheetViewModel(get(), get(), get(), get(), get()) }
    factory { HasPendingOptimizationUseCase(get()) }
    factory { IsCreatingRoundFromTasksUseCase(get(), get()) }
    factory { MyMissionViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { RoundMenuViewModel(get()) }
    factory { ReceiveTaskViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { TransferRoundViewModel(get()) }
    factory { RoundSelectionFlowViewModel(get(), get(), get(), get()) }
    factory { SelectHubViewModel(get(), get(), get()) }
    factory { SelectRoundViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

/**
 * Registers the two parcel dispatching view models as factories, with two and five resolved
 * dependencies respectively.
 */
val dispatcherDefinitions: Module.() -> Unit = {
    factory { ParcelScannerViewModel(get(), get()) }
    factory { DispatchedParcelsViewModel(get(), get(), get(), get(), get()) }
}

// Feature availability checks on the signed-in user and their role
val userRole: (User) -> Role = { user -> user.role }

/**
 * Returns true only when the role's privilege collection holds DASHBOARD_PERIOD_LIST. A role with
 * an empty privilege collection yields false.
 */
val hasDashboardPrivilege: (Role) -> Boolean = { role ->
    role.privileges.contains(Privilege.DASHBOARD_PERIOD_LIST)
}

/**
 * Ignores its argument and returns false for every role, so any feature gated on it stays off
 * regardless of privileges.
 */
val alwaysDisabled: (Role) -> Boolean = { _ -> false }

/**
 * Delegates the whole decision to the hasParcelArrivedPrivilege extension on Role, without
 * checking any platform setting, unlike isParcelArrivalAvailable below.
 */
val hasParcelArrivedRole: (Role) -> Boolean = { role -> role.hasParcelArrivedPrivilege() }

/**
 * Both conditions must hold. For example, a user whose platform has isParcelArrivalEnabled set to
 * false gets false even if the role has the privilege, and because of && short-circuiting, the
 * role check is not evaluated in that case. With the setting true, the result equals the role's
 * privilege check.
 */
val isParcelArrivalAvailable: (User) -> Boolean = { user ->
    user.platform.settings.isParcelArrivalEnabled && user.role.hasParcelArrivedPrivilege()
}

/**
 * True only when the role lists PARCEL_MINUS_STATUS_PERIOD_DEPARTED_MINUS_TO_MINUS_DELIVERED among
 * its privileges; the check is a simple membership test.
 */
val hasDepartedToDeliveredPrivilege: (Role) -> Boolean = { role ->
    role.privileges.contains(Privilege.PARCEL_MINUS_STATUS_PERIOD_DEPARTED_MINUS_TO_MINUS_DELIVERED)
}

/**
 * True only when the role's privileges contain COLLECTION_MINUS_POINT_PERIOD_LIST; any other
 * privilege set, including an empty one, yields false.
 */
val hasCollectionPointListPrivilege: (Role) -> Boolean = { role ->
    role.privileges.contains(Privilege.COLLECTION_MINUS_POINT_PERIOD_LIST)
}

/**
 * Reads the isModuleEnabled flag from the user's platform settings and ignores the role entirely,
 * so the result is the same for every user on the same platform settings.
 */
val isModuleEnabledForUser: (User) -> Boolean = { user -> user.platform.settings.isModuleEnabled }

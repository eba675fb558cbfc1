/*
 * Declares the Koin modules that wire the core layer, binding repositories, services and memory
 * sources as singles, and use cases, remote sources and mappers mostly as factories, plus one
 * source held in a named scope. Most bindings hand Koin a construction picked by index from a
 * factory object and cast to the Definition of the bound type. The others build the instance
 * inline, with get() calls that Koin resolves by parameter type. The modules resolve types from
 * one another, so they must all be loaded into the same Koin application, and a missing binding
 * shows up only when a dependent is first resolved. sharedModule and the scope qualifier are
 * getters that run again on every read, while the other module values are built once when the
 * file's top-level properties are initialised.
 */
package com.fenratro.core

import com.fenratro.core.mappers.BlobUploadResponseMapper
import com.fenratro.core.mappers.ControlParameterMapper
import com.fenratro.core.mappers.CrateMapper
import com.fenratro.core.mappers.DispatcherMapper
import com.fenratro.core.mappers.FailedReasonMapper
import com.fenratro.core.mappers.FeaturesMapper
import com.fenratro.core.mappers.HubMapper
import com.fenratro.core.mappers.HubWithTaskMapper
import com.fenratro.core.mappers.LocationMapper
import com.fenratro.core.mappers.MeasurementUnitMapper
import com.fenratro.core.mappers.MetadataMapper
import com.fenratro.core.mappers.NotificationMapper
import com.fenratro.core.mappers.ParcelItemMapper
import com.fenratro.core.mappers.ParcelMapper
import com.fenratro.core.mappers.PlatformMapper
import com.fenratro.core.mappers.ReturnedProductMapper
import com.fenratro.core.mappers.RoleMapper
import com.fenratro.core.mappers.RoundDashboardPreviewMapper
import com.fenratro.core.mappers.RoundMapper
import com.fenratro.core.mappers.RoundReferenceMapper
import com.fenratro.core.mappers.RoundSendersMapper
import com.fenratro.core.mappers.RoundStepMapper
import com.fenratro.core.mappers.RoundTrackInfoMapper
import com.fenratro.core.mappers.ServiceTypeCategoryMapper
import com.fenratro.core.mappers.TaskMapper
import com.fenratro.core.mappers.UserMapper
import com.fenratro.core.mappers.sfs.SfsAddressMapper
import com.fenratro.core.mappers.sfs.SfsConfigMapper
import com.fenratro.core.mappers.sfs.SfsCoordinatesMapper
import com.fenratro.core.mappers.sfs.SfsCreateTaskResponseMapper
import com.fenratro.core.mappers.sfs.SfsCustomerMapper
import com.fenratro.core.mappers.sfs.SfsFlowMapper
import com.fenratro.core.mappers.sfs.SfsTimeslotMapper
import com.fenratro.core.mappers.sfs.SfsTimeslotParamMapper
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskContactMapper
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskDeliveryMapper
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskGeometryMapper
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskLocationMapper
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskMapper
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskTimeWindowMapper
import com.fenratro.core.mappers.sfs.getitems.SfsGenericItemsMapper
import com.fenratro.core.mappers.sfs.gettasks.SfsGetTaskItemResponseMapper
import com.fenratro.core.mappers.sfs.gettasks.SfsGetTasksResponseMapper
import com.fenratro.core.mappers.voip.VOIPTaskStatusResponseMapper
import com.fenratro.core.repository.blobs.BlobRemoteSource
import com.fenratro.core.repository.controlparameter.ControlParameterRemoteSource
import com.fenratro.core.repository.crate.CrateRemoteSource
import com.fenratro.core.repository.crate.CrateRepository
import com.fenratro.core.repository.herewego.HereWeGoRemoteSource
import com.fenratro.core.repository.hub.HubLocalSource
import com.fenratro.core.repository.hub.HubRemoteSource
import com.fenratro.core.repository.image.ImageRemoteSource
import com.fenratro.core.repository.logs.LogRemoteSource
import com.fenratro.core.repository.messages.NotificationMessageMemorySource
import com.fenratro.core.repository.messages.NotificationMessageRemoteSource
import com.fenratro.core.repository.messages.NotificationMessageRepository
import com.fenratro.core.repository.notifications.PushNotificationRemoteSource
import com.fenratro.core.repository.optimizer.OptimizerRemoteSource
import com.fenratro.core.repository.parcel.DeliveryScannedItemsMemorySource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.repository.platform.PlatformRemoteSource
import com.fenratro.core.repository.platform.PlatformRepository
import com.fenratro.core.repository.product.ReturnedProductRemoteSource
import com.fenratro.core.repository.role.RoleRemoteSource
import com.fenratro.core.repository.role.RoleRepository
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.repository.sfs.SfsConfigRemoteSource
import com.fenratro.core.repository.sfs.SfsCustomerRemoteSource
import com.fenratro.core.repository.sfs.SfsFlowRepository
import com.fenratro.core.repository.sfs.SfsFlowsRemoteSource
import com.fenratro.core.repository.sfs.SfsGetItemsRemoteSource
import com.fenratro.core.repository.sfs.SfsGetPlatformRemoteSource
import com.fenratro.core.repository.sfs.SfsGetTaskRemoteSource
import com.fenratro.core.repository.sfs.SfsGetTimeslotRemoteSource
import com.fenratro.core.repository.sfs.SfsHubRepository
import com.fenratro.core.repository.sfs.SfsPrintRemoteSource
import com.fenratro.core.repository.sfs.SfsTaskRemoteSource
import com.fenratro.core.repository.tracking.RoundTrackingRemoteSource
import com.fenratro.core.repository.user.UserRemoteSource
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.repository.voip.VOIPRemoteSource
import com.fenratro.core.services.deviceinfo.DeviceInfoService
import com.fenratro.core.usecase.GetCrateByBarcodeUseCase
import com.fenratro.core.usecase.GetDispatchersUseCase
import com.fenratro.core.usecase.GetSMSMessagesUseCase
import com.fenratro.core.usecase.SendLogsUseCase
import com.fenratro.core.usecase.SendMessageToCustomerUseCase
import com.fenratro.core.usecase.SignalGeofenceReachedUseCase
import com.fenratro.core.usecase.TrackDelivererInfoForRoundUseCase
import com.fenratro.core.usecase.UploadDispatcherSignatureUseCase
import com.fenratro.core.usecase.UploadImageUseCase
import com.fenratro.core.usecase.UploadParcelRelatedImageUseCase
import com.fenratro.core.usecase.UploadPlatformRelatedImageUseCase
import com.fenratro.core.usecase.barcode.BarcodeConverter
import com.fenratro.core.usecase.controlparameter.FetchRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.GetControlParameterByIdUseCase
import com.fenratro.core.usecase.controlparameter.ObserveRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.RecordControlParameterReadingsUseCase
import com.fenratro.core.usecase.dashboard.GetHubsUseCase
import com.fenratro.core.usecase.dashboard.GetRoundsForDashboardUseCase
import com.fenratro.core.usecase.herewego.ActivateHereWeGoUseCase
import com.fenratro.core.usecase.optimizer.AssignTaskToRoundUseCase
import com.fenratro.core.usecase.optimizer.CreateRoundFromTasksUseCase
import com.fenratro.core.usecase.optimizer.CreateRoundOptimiserUseCase
import com.fenratro.core.usecase.optimizer.ResequenceRoundUseCase
import com.fenratro.core.usecase.parcel.AddReturnItemsUseCase
import com.fenratro.core.usecase.parcel.FetchParcelByIdUseCase
import com.fenratro.core.usecase.parcel.GetDispatchedParcelsByBarcodeUseCase
import com.fenratro.core.usecase.parcel.GetDispatchedParcelsUseCase
import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.core.usecase.parcel.GetParcelByBarcodeUseCase
import com.fenratro.core.usecase.parcel.GetTasksForCollectionManagerUseCase
import com.fenratro.core.usecase.parcel.NotifyBackendAboutPhoneCallUseCase
import com.fenratro.core.usecase.parcel.RefreshParcelDataUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsCompletedUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsFailedUseCase
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsSuccessfulUseCase
import com.fenratro.core.usecase.parcel.SaveParcelMetadataUseCase
import com.fenratro.core.usecase.parcel.UpdateDependentTaskLocallyUseCase
import com.fenratro.core.usecase.parcel.UpdateParcelOnSiteUseCase
import com.fenratro.core.usecase.parcel.item.AssignItemToTaskUseCase
import com.fenratro.core.usecase.parcel.item.PrepareGroupItemsUseCase
import com.fenratro.core.usecase.parcel.item.RejectItemUseCase
import com.fenratro.core.usecase.parcel.item.RemoveItemFromTaskUseCase
import com.fenratro.core.usecase.parcel.item.RevertItemRejectionUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemMetadataUseCase
import com.fenratro.core.usecase.parcel.item.UpdateItemScannedStatusUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelCheckedItemsUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemDimensionUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemProcessedQuantityUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemTypeUseCase
import com.fenratro.core.usecase.platform.GetGeofenceMonitoringConfigUseCase
import com.fenratro.core.usecase.platform.GetPlatformTrackingConfigUseCase
import com.fenratro.core.usecase.platform.GetPlatformUseCase
import com.fenratro.core.usecase.platform.GetTasksFromAllTheHubsUseCase
import com.fenratro.core.usecase.preparation.UpdatePreparedItemReadingUseCase
import com.fenratro.core.usecase.product.GetReturnedProductsByBarcodeUseCase
import com.fenratro.core.usecase.product.GetReturnedProductsByGroupIdUseCase
import com.fenratro.core.usecase.product.GetReturnedProductsByNameUseCase
import com.fenratro.core.usecase.returntohub.GetItemsRequiringReturnToHubScanUseCase
import com.fenratro.core.usecase.round.AssignRoundUseCase
import com.fenratro.core.usecase.round.CloseRoundUseCase
import com.fenratro.core.usecase.round.GetLocalRoundStepByParcelIdUseCase
import com.fenratro.core.usecase.round.GetReceivedRoundUseCase
import com.fenratro.core.usecase.round.GetRoundOfRoundStep
import com.fenratro.core.usecase.round.GetRoundSelectionContentUseCase
import com.fenratro.core.usecase.round.GetTasksByTaskIdUseCase
import com.fenratro.core.usecase.round.MarkItemAsDamagedUseCase
import com.fenratro.core.usecase.round.RefreshRoundDataUseCase
import com.fenratro.core.usecase.round.RefreshRoundsUseCase
import com.fenratro.core.usecase.round.StartRoundPreparationUseCase
import com.fenratro.core.usecase.round.StartRoundPreparationWithTaskPreparationUseCase
import com.fenratro.core.usecase.round.StartRoundUseCase
import com.fenratro.core.usecase.round.UnmarkAsDamagedItemUseCase
import com.fenratro.core.usecase.round.synctasks.SyncTasksUseCase
import com.fenratro.core.usecase.round.synctasks.services.ControlParameterService
import com.fenratro.core.usecase.round.synctasks.services.ImageService
import com.fenratro.core.usecase.round.synctasks.services.ParcelService
import com.fenratro.core.usecase.round.synctasks.services.SyncPayloadService
import com.fenratro.core.usecase.session.CleanLocalDataUseCase
import com.fenratro.core.usecase.session.ForgotPasswordUseCase
import com.fenratro.core.usecase.session.LogOutOnUnauthorizedUseCase
import com.fenratro.core.usecase.session.LogOutUserUseCase
import com.fenratro.core.usecase.session.SaveNewPinUseCase
import com.fenratro.core.usecase.session.SignInUseCase
import com.fenratro.core.usecase.sfs.SfsConfigUseCase
import com.fenratro.core.usecase.sfs.SfsCreateTaskUseCase
import com.fenratro.core.usecase.sfs.SfsGetFlowsUseCase
import com.fenratro.core.usecase.sfs.SfsGetItemsUseCase
import com.fenratro.core.usecase.sfs.SfsGetPlatformUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedFlowUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedHubUseCase
import com.fenratro.core.usecase.sfs.SfsGetTasksUseCase
import com.fenratro.core.usecase.sfs.SfsGetTimeslotsUseCase
import com.fenratro.core.usecase.sfs.SfsGetUserUseCase
import com.fenratro.core.usecase.sfs.SfsPrintUseCase
import com.fenratro.core.usecase.sfs.SfsSearchCustomerUseCase
import com.fenratro.core.usecase.sfs.SfsSelectFlowUseCase
import com.fenratro.core.usecase.sfs.SfsSelectHubUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetPreferredBarcodeFormatForPlatformUseCase
import com.fenratro.core.usecase.user.GetStoredFeatureFlagUserUseCase
import com.fenratro.core.usecase.user.RegisterDeviceIdUseCase
import com.fenratro.core.usecase.user.UnregisterDeviceIdUseCase
import com.fenratro.core.usecase.user.UpdateLanguageUseCase
import com.fenratro.core.usecase.user.UploadProfileImageUseCase
import com.fenratro.core.usecase.user.UserHasPendingSyncRequestsUseCase
import com.fenratro.core.usecase.user.timesheet.PerformTimesheetActionUseCase
import com.fenratro.core.usecase.voip.GetVOIPTaskStatusUseCase
import com.fenratro.core.usecase.voip.GetVOIPTokenUseCase
import com.fenratro.mobile.shared.util.RequestHandler
import com.fenratro.mobile.shared.util.SequentialSyncPayloadRequestHandler
import com.fenratro.shared.transportdocument.mapper.TransportDocumentReadinessMapper
import com.fenratro.shared.transportdocument.repository.TransportDocumentAvailabilityRepository
import com.fenratro.shared.transportdocument.repository.TransportDocumentReadinessRepository
import com.fenratro.shared.transportdocument.usecase.CheckRoundStartReadinessUseCase
import com.fenratro.shared.transportdocument.usecase.ObserveTransportDocumentAvailabilityUseCase
import com.fenratro.storage.mappers.ContactMapper
import com.fenratro.storage.mappers.DimensionMapper
import com.fenratro.storage.mappers.ItemTypeMapper
import com.fenratro.storage.mappers.SentNotificationMapper
import com.fenratro.feature.charging.domain.di.CaseDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// The use cases built by the core definition factories. A factory, so every request gets a new
// use case. What holds an API is a single of this module, built anew each time the module is
// read, so the environment switcher's reload reaches it.
val sharedModule get() = module {
    // Koin builds a single on its first request, not when the module loads, so the order of these
    // declarations is not the order of construction. The cast to Definition of the bound type is
    // unchecked because of erasure. The index handed to the factory must therefore produce an
    // instance of the type named in the angle brackets, and a mismatch is not reported when the
    // module is built.
    single<UserRepository>(definition = CoreDefinitionFactory(23) as Definition<UserRepository>)
    single<PlatformRepository>(definition = CoreDefinitionFactory2(19) as Definition<PlatformRepository>)
    // DeviceInfoService comes from the same factory class as most of the use cases below, but it
    // is a single, so every consumer shares one instance for the life of the Koin application.
    single<DeviceInfoService>(definition = DefinitionFactory(15) as Definition<DeviceInfoService>)
    single<RoundRepository>(definition = CoreDefinitionFactory(13) as Definition<RoundRepository>)
    // Both transport document repositories are bound here, but the use cases that consume them are
    // declared in useCaseModule. Loading useCaseModule without this module leaves those repository
    // get() calls unresolved.
    single<TransportDocumentReadinessRepository>(definition = CoreDefinitionFactory(15) as Definition<TransportDocumentReadinessRepository>)
    single<TransportDocumentAvailabilityRepository>(definition = CoreDefinitionFactory(16) as Definition<TransportDocumentAvailabilityRepository>)
    single<ParcelRepository>(definition = CoreDefinitionFactory(18) as Definition<ParcelRepository>)
    single<NotificationMessageRepository>(definition = CoreDefinitionFactory(22) as Definition<NotificationMessageRepository>)
    // CrateRepository takes its construction from the second core factory class, not the first.
    // The index alone does not identify a construction; the factory class and the index together
    // do.
    single<CrateRepository>(definition = CoreDefinitionFactory2(1) as Definition<CrateRepository>)
    // These three sync services are singles here, while SyncPayloadService, which sits in the same
    // package, is registered as a single in serviceModule. Moving any of them means keeping
    // exactly one binding per type across the loaded modules.
    single<ImageService>(definition = DefinitionFactory2(9) as Definition<ImageService>)
    single<ParcelService>(definition = DefinitionFactory2(10) as Definition<ParcelService>)
    single<ControlParameterService>(definition = DefinitionFactory2(12) as Definition<ControlParameterService>)
    // From here on, each binding is a factory, so every get() or inject of these use case types
    // runs the selected construction again and returns a new object. Nothing in this module keeps
    // a use case alive between requests.
    factory<GetRoundsForDashboardUseCase>(definition = DefinitionFactory(0) as Definition<GetRoundsForDashboardUseCase>)
    factory<SignInUseCase>(definition = DefinitionFactory(1) as Definition<SignInUseCase>)
    factory<UserHasPendingSyncRequestsUseCase>(definition = DefinitionFactory(2) as Definition<UserHasPendingSyncRequestsUseCase>)
    factory<GetStoredFeatureFlagUserUseCase>(definition = DefinitionFactory(3) as Definition<GetStoredFeatureFlagUserUseCase>)
    factory<ActivateHereWeGoUseCase>(definition = DefinitionFactory(4) as Definition<ActivateHereWeGoUseCase>)
    factory<SfsGetPlatformUseCase>(definition = DefinitionFactory(5) as Definition<SfsGetPlatformUseCase>)
    factory<RegisterDeviceIdUseCase>(definition = DefinitionFactory(6) as Definition<RegisterDeviceIdUseCase>)
    factory<UnregisterDeviceIdUseCase>(definition = DefinitionFactory(7) as Definition<UnregisterDeviceIdUseCase>)
    factory<CreateRoundOptimiserUseCase>(definition = DefinitionFactory(8) as Definition<CreateRoundOptimiserUseCase>)
    factory<AssignTaskToRoundUseCase>(definition = DefinitionFactory(9) as Definition<AssignTaskToRoundUseCase>)
    factory<ResequenceRoundUseCase>(definition = DefinitionFactory(10) as Definition<ResequenceRoundUseCase>)
    factory<UploadPlatformRelatedImageUseCase>(definition = DefinitionFactory(11) as Definition<UploadPlatformRelatedImageUseCase>)
    factory<UploadParcelRelatedImageUseCase>(definition = DefinitionFactory(12) as Definition<UploadParcelRelatedImageUseCase>)
    factory<ForgotPasswordUseCase>(definition = DefinitionFactory(13) as Definition<ForgotPasswordUseCase>)
    factory<PerformTimesheetActionUseCase>(definition = DefinitionFactory(14) as Definition<PerformTimesheetActionUseCase>)
    factory<SfsPrintUseCase>(definition = DefinitionFactory(16) as Definition<SfsPrintUseCase>)
    factory<SaveNewPinUseCase>(definition = DefinitionFactory(17) as Definition<SaveNewPinUseCase>)
    factory<GetCurrentUserFlowUseCase>(definition = DefinitionFactory(18) as Definition<GetCurrentUserFlowUseCase>)
    factory<UploadImageUseCase>(definition = DefinitionFactory(19) as Definition<UploadImageUseCase>)
    factory<UploadProfileImageUseCase>(definition = DefinitionFactory(20) as Definition<UploadProfileImageUseCase>)
    factory<UpdateLanguageUseCase>(definition = DefinitionFactory(21) as Definition<UpdateLanguageUseCase>)
    factory<GetPreferredBarcodeFormatForPlatformUseCase>(definition = DefinitionFactory(22) as Definition<GetPreferredBarcodeFormatForPlatformUseCase>)
    factory<GetPlatformUseCase>(definition = DefinitionFactory(24) as Definition<GetPlatformUseCase>)
    factory<GetDispatchedParcelsByBarcodeUseCase>(definition = DefinitionFactory(25) as Definition<GetDispatchedParcelsByBarcodeUseCase>)
    factory<GetDispatchedParcelsUseCase>(definition = DefinitionFactory(26) as Definition<GetDispatchedParcelsUseCase>)
    factory<SfsSelectFlowUseCase>(definition = DefinitionFactory(27) as Definition<SfsSelectFlowUseCase>)
    factory<SfsGetFlowsUseCase>(definition = DefinitionFactory(29) as Definition<SfsGetFlowsUseCase>)
    // The second definition factory class supplies these use cases with indices that start again
    // from zero. An index in one factory class says nothing about the same number in another.
    factory<SfsGetSelectedHubUseCase>(definition = DefinitionFactory2(0) as Definition<SfsGetSelectedHubUseCase>)
    factory<SfsSelectHubUseCase>(definition = DefinitionFactory2(1) as Definition<SfsSelectHubUseCase>)
    factory<SfsGetTimeslotsUseCase>(definition = DefinitionFactory2(2) as Definition<SfsGetTimeslotsUseCase>)
    factory<SfsSearchCustomerUseCase>(definition = DefinitionFactory2(3) as Definition<SfsSearchCustomerUseCase>)
    factory<SfsGetUserUseCase>(definition = DefinitionFactory2(4) as Definition<SfsGetUserUseCase>)
    factory<SfsConfigUseCase>(definition = DefinitionFactory2(5) as Definition<SfsConfigUseCase>)
    factory<GetLocalRoundStepByParcelIdUseCase>(definition = DefinitionFactory2(14) as Definition<GetLocalRoundStepByParcelIdUseCase>)
    factory<FetchParcelByIdUseCase>(definition = DefinitionFactory2(15) as Definition<FetchParcelByIdUseCase>)
    factory<SaveParcelDeliveryAsFailedUseCase>(definition = DefinitionFactory2(16) as Definition<SaveParcelDeliveryAsFailedUseCase>)
    factory<SaveParcelMetadataUseCase>(definition = DefinitionFactory2(17) as Definition<SaveParcelMetadataUseCase>)
    factory<SaveParcelDeliveryAsSuccessfulUseCase>(definition = DefinitionFactory2(18) as Definition<SaveParcelDeliveryAsSuccessfulUseCase>)
    factory<SaveParcelDeliveryAsCompletedUseCase>(definition = DefinitionFactory2(19) as Definition<SaveParcelDeliveryAsCompletedUseCase>)
    factory<UpdateDependentTaskLocallyUseCase>(definition = DefinitionFactory2(20) as Definition<UpdateDependentTaskLocallyUseCase>)
    factory<UpdateParcelOnSiteUseCase>(definition = DefinitionFactory2(21) as Definition<UpdateParcelOnSiteUseCase>)
    factory<AddReturnItemsUseCase>(definition = DefinitionFactory2(22) as Definition<AddReturnItemsUseCase>)
    factory<GetTasksByTaskIdUseCase>(definition = DefinitionFactory2(23) as Definition<GetTasksByTaskIdUseCase>)
    factory<GetRoundOfRoundStep>(definition = DefinitionFactory2(24) as Definition<GetRoundOfRoundStep>)
    factory<CreateRoundFromTasksUseCase>(definition = DefinitionFactory2(27) as Definition<CreateRoundFromTasksUseCase>)
    factory<StartRoundPreparationWithTaskPreparationUseCase>(definition = DefinitionFactory2(28) as Definition<StartRoundPreparationWithTaskPreparationUseCase>)
    factory<StartRoundPreparationUseCase>(definition = DefinitionFactory2(29) as Definition<StartRoundPreparationUseCase>)
    // These factories take their constructions from the first core factory class, which also
    // supplies several singles and remote sources in other modules. New entries need an index that
    // class maps to the bound type.
    factory<UpdateParcelItemDimensionUseCase>(definition = CoreDefinitionFactory(0) as Definition<UpdateParcelItemDimensionUseCase>)
    factory<UpdateParcelItemTypeUseCase>(definition = CoreDefinitionFactory(1) as Definition<UpdateParcelItemTypeUseCase>)
    factory<UpdateParcelItemProcessedQuantityUseCase>(definition = CoreDefinitionFactory(2) as Definition<UpdateParcelItemProcessedQuantityUseCase>)
    factory<GetPlatformTrackingConfigUseCase>(definition = CoreDefinitionFactory(3) as Definition<GetPlatformTrackingConfigUseCase>)
    factory<FetchRoundControlParametersUseCase>(definition = CoreDefinitionFactory(5) as Definition<FetchRoundControlParametersUseCase>)
    factory<ObserveRoundControlParametersUseCase>(definition = CoreDefinitionFactory(6) as Definition<ObserveRoundControlParametersUseCase>)
    factory<GetControlParameterByIdUseCase>(definition = CoreDefinitionFactory(7) as Definition<GetControlParameterByIdUseCase>)
    factory<RecordControlParameterReadingsUseCase>(definition = CoreDefinitionFactory(8) as Definition<RecordControlParameterReadingsUseCase>)
    factory<UpdatePreparedItemReadingUseCase>(definition = CoreDefinitionFactory(9) as Definition<UpdatePreparedItemReadingUseCase>)
    factory<SfsGetSelectedFlowUseCase>(definition = CoreDefinitionFactory(10) as Definition<SfsGetSelectedFlowUseCase>)
    factory<SfsCreateTaskUseCase>(definition = CoreDefinitionFactory2(2) as Definition<SfsCreateTaskUseCase>)
    factory<GetCrateByBarcodeUseCase>(definition = CoreDefinitionFactory2(3) as Definition<GetCrateByBarcodeUseCase>)
    factory<SfsGetTasksUseCase>(definition = CoreDefinitionFactory2(13) as Definition<SfsGetTasksUseCase>)
    factory<SfsGetItemsUseCase>(definition = CoreDefinitionFactory2(24) as Definition<SfsGetItemsUseCase>)
    factory<GetTasksForCollectionManagerUseCase>(definition = CoreDefinitionFactory2(25) as Definition<GetTasksForCollectionManagerUseCase>)
    factory<GetLocalParcelByIdUseCase>(definition = CoreDefinitionFactory2(26) as Definition<GetLocalParcelByIdUseCase>)
    factory<RefreshParcelDataUseCase>(definition = CoreDefinitionFactory2(27) as Definition<RefreshParcelDataUseCase>)
    factory<GetHubsUseCase>(definition = CoreDefinitionFactory2(29) as Definition<GetHubsUseCase>)
    // A further factory class supplies the last group of use cases. Its indices jump from 4 to 15
    // in this module, and only the indices actually passed here register anything.
    factory<GetTasksFromAllTheHubsUseCase>(definition = KoinDefinitionFactory(0) as Definition<GetTasksFromAllTheHubsUseCase>)
    factory<SyncTasksUseCase>(definition = KoinDefinitionFactory(1) as Definition<SyncTasksUseCase>)
    factory<CloseRoundUseCase>(definition = KoinDefinitionFactory(2) as Definition<CloseRoundUseCase>)
    factory<SendMessageToCustomerUseCase>(definition = KoinDefinitionFactory(3) as Definition<SendMessageToCustomerUseCase>)
    factory<GetSMSMessagesUseCase>(definition = KoinDefinitionFactory(4) as Definition<GetSMSMessagesUseCase>)
    // The session use cases are factories like the rest. Any state they act on has to live in the
    // singles or memory sources they resolve, not in the use case objects themselves.
    factory<LogOutUserUseCase>(definition = KoinDefinitionFactory(15) as Definition<LogOutUserUseCase>)
    factory<LogOutOnUnauthorizedUseCase>(definition = KoinDefinitionFactory(16) as Definition<LogOutOnUnauthorizedUseCase>)
    factory<CleanLocalDataUseCase>(definition = KoinDefinitionFactory(17) as Definition<CleanLocalDataUseCase>)
}


/**
 * This module holds a single factory binding for the return-to-hub scan use case.
 */
val returnToHubModule = module {
    // The lambda returns an object reference rather than calling a constructor. Every request
    // therefore yields the same instance even though it is declared as a factory.
    factory<GetItemsRequiringReturnToHubScanUseCase> { GetItemsRequiringReturnToHubScanUseCase }
}

// Repositories keep their stores and caches, so each is a single instance.
val repositoryModule = module {
    // This module binds only the SFS hub, SFS flow and role repositories. The other repositories
    // are registered in sharedModule, and no repository type is bound in both places, so neither
    // module overrides the other.
    single<SfsHubRepository>(definition = DefinitionFactory2(6) as Definition<SfsHubRepository>)
    single<SfsFlowRepository>(definition = CoreDefinitionFactory(21) as Definition<SfsFlowRepository>)
    single<RoleRepository>(definition = CoreDefinitionFactory2(17) as Definition<RoleRepository>)
}

// Remote sources are built per request from the current API proxies; memory sources are single so
// their contents last. The scanned-items memory source lives in its own scope.
val dataSourceModule = module {
    // A factory remote source is rebuilt on every resolution, but an object that receives one
    // keeps the instance it got. A single that injects a remote source holds the one resolved when
    // the single itself was first created.
    factory<ControlParameterRemoteSource>(definition = CoreDefinitionFactory(4) as Definition<ControlParameterRemoteSource>)
    factory<UserRemoteSource>(definition = CoreDefinitionFactory(12) as Definition<UserRemoteSource>)
    factory<ParcelRemoteSource>(definition = CoreDefinitionFactory(17) as Definition<ParcelRemoteSource>)
    factory<NotificationMessageRemoteSource>(definition = CoreDefinitionFactory(19) as Definition<NotificationMessageRemoteSource>)
    // This memory source is a single, so notification messages stored in it are seen by every
    // consumer until the Koin application is stopped or the definition is replaced.
    single<NotificationMessageMemorySource>(definition = CoreDefinitionFactory(20) as Definition<NotificationMessageMemorySource>)
    factory<RoundTrackingRemoteSource>(definition = CoreDefinitionFactory(24) as Definition<RoundTrackingRemoteSource>)
    factory<ReturnedProductRemoteSource>(definition = CoreDefinitionFactory(25) as Definition<ReturnedProductRemoteSource>)
    factory<PushNotificationRemoteSource>(definition = CoreDefinitionFactory(26) as Definition<PushNotificationRemoteSource>)
    factory<OptimizerRemoteSource>(definition = CoreDefinitionFactory(27) as Definition<OptimizerRemoteSource>)
    factory<HubRemoteSource>(definition = CoreDefinitionFactory(28) as Definition<HubRemoteSource>)
    // The hub local source is a single, while HubRemoteSource just above is a factory. Hub data
    // kept locally outlives any one remote source instance.
    single<HubLocalSource>(definition = CoreDefinitionFactory(29) as Definition<HubLocalSource>)
    factory<CrateRemoteSource>(definition = CoreDefinitionFactory2(0) as Definition<CrateRemoteSource>)
    factory<SfsFlowsRemoteSource>(definition = CoreDefinitionFactory2(4) as Definition<SfsFlowsRemoteSource>)
    factory<RoleRemoteSource>(definition = CoreDefinitionFactory2(5) as Definition<RoleRemoteSource>)
    factory<SfsGetTimeslotRemoteSource>(definition = CoreDefinitionFactory2(6) as Definition<SfsGetTimeslotRemoteSource>)
    factory<SfsCustomerRemoteSource>(definition = CoreDefinitionFactory2(7) as Definition<SfsCustomerRemoteSource>)
    factory<SfsConfigRemoteSource>(definition = CoreDefinitionFactory2(8) as Definition<SfsConfigRemoteSource>)
    factory<SfsTaskRemoteSource>(definition = CoreDefinitionFactory2(9) as Definition<SfsTaskRemoteSource>)
    factory<SfsGetTaskRemoteSource>(definition = CoreDefinitionFactory2(10) as Definition<SfsGetTaskRemoteSource>)
    factory<SfsGetItemsRemoteSource>(definition = CoreDefinitionFactory2(11) as Definition<SfsGetItemsRemoteSource>)
    factory<SfsGetPlatformRemoteSource>(definition = CoreDefinitionFactory2(12) as Definition<SfsGetPlatformRemoteSource>)
    factory<SfsPrintRemoteSource>(definition = CoreDefinitionFactory2(14) as Definition<SfsPrintRemoteSource>)
    factory<VOIPRemoteSource>(definition = CoreDefinitionFactory2(15) as Definition<VOIPRemoteSource>)
    factory<HereWeGoRemoteSource>(definition = CoreDefinitionFactory2(16) as Definition<HereWeGoRemoteSource>)
    factory<PlatformRemoteSource>(definition = CoreDefinitionFactory2(18) as Definition<PlatformRemoteSource>)
    factory<BlobRemoteSource>(definition = CoreDefinitionFactory2(20) as Definition<BlobRemoteSource>)
    factory<ImageRemoteSource>(definition = CoreDefinitionFactory2(21) as Definition<ImageRemoteSource>)
    factory<LogRemoteSource>(definition = CoreDefinitionFactory2(22) as Definition<LogRemoteSource>)
    factory<RoundRemoteSource>(definition = CoreDefinitionFactory2(23) as Definition<RoundRemoteSource>)
    // Definitions inside this block are visible only to a scope created with this qualifier.
    // Requesting DeliveryScannedItemsMemorySource from the root scope finds no definition.
    scope(scannedItemMemoryQualifier) {
        // A scoped definition gives one instance per scope instance. Creating a new scope with the
        // qualifier starts with a fresh memory source, and closing the scope drops the old one
        // along with its scanned items.
        scoped<DeliveryScannedItemsMemorySource>(definition = DefinitionFactory(28) as Definition<DeliveryScannedItemsMemorySource>)
    }
}
/**
 * These bindings construct their use cases inline. Each get() resolves the type of the constructor
 * parameter in that position, from whichever loaded module binds it.
 */
val useCaseModule = module {
    // RefreshRoundsUseCase's single constructor argument is resolved by its declared type, so this
    // line changes only if the constructor's parameter list changes.
    factory<RefreshRoundsUseCase> { RefreshRoundsUseCase(get()) }
    factory<TrackDelivererInfoForRoundUseCase> {
        // The seven get() calls are matched to parameters by position and resolved by each
        // parameter's type. If any of those types has no binding, the failure appears when this
        // factory is first requested.
        TrackDelivererInfoForRoundUseCase(get(), get(), get(), get(), get(), get(), get())
    }
    factory<SignalGeofenceReachedUseCase> { SignalGeofenceReachedUseCase(get(), get()) }
    factory<GetReturnedProductsByNameUseCase> { GetReturnedProductsByNameUseCase(get()) }
    factory<GetReturnedProductsByBarcodeUseCase> { GetReturnedProductsByBarcodeUseCase(get()) }
    factory<GetReturnedProductsByGroupIdUseCase> { GetReturnedProductsByGroupIdUseCase(get()) }
    factory<GetReceivedRoundUseCase> { GetReceivedRoundUseCase(get()) }
    factory<RefreshRoundDataUseCase> { RefreshRoundDataUseCase(get(), get(), get()) }
    factory<GetGeofenceMonitoringConfigUseCase> { GetGeofenceMonitoringConfigUseCase(get(), get()) }

    // The named argument ties this get() to the availability repository parameter. The transport
    // document availability repository that sharedModule binds as a single is what satisfies it if
    // that is the parameter's type.
    factory<ObserveTransportDocumentAvailabilityUseCase> {
        ObserveTransportDocumentAvailabilityUseCase(availabilityRepository = get())
    }

    // Named arguments pin each get() to its parameter, so reordering the constructor parameters
    // does not break this call. Each value is still resolved purely by the parameter's type.
    factory<CheckRoundStartReadinessUseCase> {
        CheckRoundStartReadinessUseCase(
            observeAvailability = get(),
            readinessRepository = get()
        )
    }

    // Starting a round relies on the round start readiness check.
    factory<StartRoundUseCase> {
        // All three dependencies are resolved anew on each request, since StartRoundUseCase is a
        // factory. Because the readiness use case is itself a factory, a fresh one is built for
        // every round start use case.
        StartRoundUseCase(
            remoteSource = get(),
            localSource = get(),
            readinessUseCase = get()
        )
    }

    // GetDispatchersUseCase takes one dependency, resolved by type when the factory runs.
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
    // UpdateItemScannedStatusUseCase needs four bindings. Because resolution is by type, two
    // parameters of the same type would receive the same binding.
    factory<UpdateItemScannedStatusUseCase> { UpdateItemScannedStatusUseCase(get(), get(), get(), get()) }
    factory<PrepareGroupItemsUseCase> { PrepareGroupItemsUseCase(get()) }
    factory<UpdateParcelCheckedItemsUseCase> { UpdateParcelCheckedItemsUseCase(get(), get()) }
}

// The core mappers, each bound under its own class.
val mappersModuleOne = provideBaseCoreModule()

/**
 * ControlParameterMapper has its own module and is not among the provideMapper bindings of
 * provideBaseCoreModule. Its construction comes from a definition factory instead of a no-argument
 * constructor.
 */
val mappersModuleTwo = module {
    factory<ControlParameterMapper>(definition = DefinitionFactory2(11) as Definition<ControlParameterMapper>)
}

/**
 * The transport document readiness mapper comes from the first core factory class. Its module must
 * be loaded alongside the transport document bindings in sharedModule for code that resolves it.
 */
val mappersModuleThree = module {
    factory<TransportDocumentReadinessMapper>(definition = CoreDefinitionFactory(14) as Definition<TransportDocumentReadinessMapper>)
}

// The storage mappers used by the local sources.
val mappersModuleFour = module {
    // The type argument is given explicitly, so the binding is registered under ContactMapper
    // whatever the provider really returns. The function type cast is unchecked, and a wrong index
    // surfaces only when the mapper is used.
    provideMapper<ContactMapper>(CoreDefaultsProvider(24) as () -> ContactMapper)
    provideMapper<DimensionMapper>(CoreDefaultsProvider(25) as () -> DimensionMapper)
    provideMapper<ItemTypeMapper>(CoreDefaultsProvider(26) as () -> ItemTypeMapper)
    // The storage FailedReasonMapper and NotificationMapper share simple names with the core
    // mappers imported above, hence the fully qualified names. They are distinct types, so these
    // bindings do not override the core ones.
    provideMapper<com.fenratro.storage.mappers.FailedReasonMapper>(CoreDefaultsProvider(27) as () -> com.fenratro.storage.mappers.FailedReasonMapper)
    provideMapper<SentNotificationMapper>(CoreDefaultsProvider(28) as () -> SentNotificationMapper)
    provideMapper<com.fenratro.storage.mappers.NotificationMapper>(CoreDefaultsProvider(29) as () -> com.fenratro.storage.mappers.NotificationMapper)
}

// Services are shared, single instances.
val serviceModule = module {
    // BarcodeConverter is a single, so every consumer shares one converter instance.
    single<BarcodeConverter>(definition = DefinitionFactory(23) as Definition<BarcodeConverter>)
    // RequestHandler and SequentialSyncPayloadRequestHandler are separate singles. Koin matches a
    // request against the declared binding type, so asking for RequestHandler never returns the
    // sequential handler's instance, even if that class is a subtype.
    single<RequestHandler>(definition = DefinitionFactory2(7) as Definition<RequestHandler>)
    single<SequentialSyncPayloadRequestHandler>(definition = DefinitionFactory2(8) as Definition<SequentialSyncPayloadRequestHandler>)
    // SyncPayloadService is a single here, while the other sync services are singles in
    // sharedModule. All of them must be loaded for the sync use cases to resolve.
    single<SyncPayloadService>(definition = DefinitionFactory2(13) as Definition<SyncPayloadService>)
}

/**
 * This module holds just the log-sending use case.
 */
val sendLogsModule: Module = module {
    // With no type argument, Koin binds this factory under the lambda's return type,
    // SendLogsUseCase. Its four dependencies are resolved by their parameter types on each
    // request.
    factory { SendLogsUseCase(get(), get(), get(), get()) }
}

/**
 * Being a getter, this creates a new qualifier on every read. Koin compares string qualifiers by
 * value, so each read still matches the scope declared in dataSourceModule, and code that creates
 * that scope must use the same name.
 */
val scannedItemMemoryQualifier get() = named("scannedItemMemorySource")

/**
 * Every call returns a new Module, but mappersModuleOne stores the result of one call. None of
 * these constructions calls get(), so the mappers registered here need no other binding to be
 * built.
 */
fun provideBaseCoreModule(): Module = module {
    // Where the lambda calls a constructor, each request builds a new mapper. Where it names an
    // object, such as PlatformMapper below, every request returns that same instance despite the
    // factory binding.
    provideMapper { FeaturesMapper() }
    provideMapper { MetadataMapper() }
    // The binding type is inferred from the lambda, so an object reference is registered under
    // that reference's own static type. Consumers must ask for exactly that type.
    provideMapper { PlatformMapper }
    provideMapper { RoleMapper }
    provideMapper { UserMapper }
    provideMapper { BlobUploadResponseMapper() }
    provideMapper { RoundMapper }
    provideMapper { HubMapper }
    provideMapper { LocationMapper }
    provideMapper { RoundStepMapper }
    provideMapper { ParcelItemMapper }
    provideMapper { ParcelMapper }
    provideMapper { DispatcherMapper() }
    provideMapper { MeasurementUnitMapper() }
    provideMapper { FailedReasonMapper() }
    provideMapper { RoundTrackInfoMapper }
    provideMapper { ReturnedProductMapper }
    provideMapper { ServiceTypeCategoryMapper }
    provideMapper { HubWithTaskMapper() }
    provideMapper { TaskMapper }
    provideMapper { NotificationMapper }
    provideMapper { RoundSendersMapper }
    provideMapper { RoundReferenceMapper }
    provideMapper { RoundDashboardPreviewMapper }
    provideMapper { CrateMapper() }
    provideMapper { SfsFlowMapper() }
    provideMapper { SfsTimeslotMapper() }
    provideMapper { SfsCustomerMapper() }
    provideMapper { SfsTimeslotParamMapper() }
    provideMapper { SfsAddressMapper() }
    provideMapper { SfsCoordinatesMapper() }
    provideMapper { SfsConfigMapper() }
    provideMapper { SfsCreateTaskMapper() }
    provideMapper { SfsCreateTaskDeliveryMapper() }
    provideMapper { SfsCreateTaskLocationMapper() }
    provideMapper { SfsCreateTaskGeometryMapper() }
    provideMapper { SfsCreateTaskTimeWindowMapper() }
    provideMapper { SfsCreateTaskContactMapper() }
    provideMapper { SfsCreateTaskResponseMapper() }
    provideMapper { SfsGetTasksResponseMapper() }
    provideMapper { SfsGenericItemsMapper() }
    // SfsGetTaskItemResponseMapper is referenced without parentheses, so, like the other object
    // references in this list, it is shared across requests.
    provideMapper { SfsGetTaskItemResponseMapper }
    provideMapper { VOIPTaskStatusResponseMapper() }
}

// Registers a mapper as a factory that builds it through the given provider.
private inline fun <reified T> Module.provideMapper(noinline provider: () -> T) {
    // T is reified, so the factory is bound under the type inferred or given at the call site. The
    // provider is noinline because this lambda stores it, and it is invoked again on every
    // resolution.
    factory<T> { provider() }
}

/**
 * The platform theme manager and the branding source (case 9 of [CaseDispatcher]).
 */
fun caseDispatcherModule(): Module = module { CaseDispatcher(9)(this) }

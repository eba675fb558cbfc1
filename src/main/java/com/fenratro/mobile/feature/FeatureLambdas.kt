/*
 * Fills a Koin module with the declarations of one feature group, chosen by the integer given to
 * the constructor. invoke switches on that index and registers each type with module.factory. The
 * exceptions are SignInHelper under index 14, which uses module.single, and index 16, which pulls
 * in featureModule through includes. Each definition is an instance of FeatureDefinition,
 * FeatureDefinitionFactory or FeatureDefinitionFactory2, built with its own number and cast to the
 * Definition of the registered type, so number and type must match. An index without a branch
 * registers nothing.
 */
package com.fenratro.mobile.feature

import com.fenratro.core.jsevaluator.JsEvaluator
import com.fenratro.core.usecase.optimizer.HasPendingOptimizationUseCase
import com.fenratro.core.usecase.optimizer.IsCreatingRoundFromTasksUseCase
import com.fenratro.core.usecase.round.synctasks.SyncImageUploadRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.SynchronizePendingDataUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncOnSiteRequestsUseCase
import com.fenratro.mobile.feature.authentication.envswitcher.EnvironmentSwitcherViewModel
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel
import com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel
import com.fenratro.mobile.feature.authentication.router.RouterViewModel
import com.fenratro.mobile.feature.authentication.signin.SignInHelper
import com.fenratro.mobile.feature.authentication.signin.SignInViewModel
import com.fenratro.mobile.feature.choice.ChoiceViewModel
import com.fenratro.mobile.feature.collectionpointmanager.TaskListViewModel
import com.fenratro.mobile.feature.crate.CrateScannerViewModel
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
import com.fenratro.mobile.feature.driver.mission.transfer.TransferRoundViewModel
import com.fenratro.mobile.feature.metadata.ConvertParcelToJsonUseCase
import com.fenratro.mobile.feature.metadata.ConvertRoundToJsonUseCase
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.metadata.image.FullScreenImageViewModel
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
import com.fenratro.mobile.feature.rounds.preparation.vehicle.VehicleInfoViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemsMainViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemDetailViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary.ReturnedItemsSummaryViewModel
import com.fenratro.mobile.feature.rounds.signature.SignatureViewModel
import com.fenratro.mobile.feature.rounds.signature.dispatchers.DispatcherListViewModel
import com.fenratro.mobile.feature.rounds.signature.dispatchers.sign.DispatcherSignatureViewModel
import com.fenratro.mobile.feature.scanner.ScannerViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModel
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
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModel
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModelDelegate
import com.fenratro.mobile.shared.savedstate.ConvertSavableParamsToNormalUseCase
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import com.fenratro.mobile.shared.savedstate.SuccessfulDeliveryParametersSavedStateHelper
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The declarations of the feature modules in FeatureModule.kt, selected by [index]: each registers
 * the definitions that [FeatureDefinition], [FeatureDefinitionFactory] and
 * [FeatureDefinitionFactory2] build under their index, all as factories.
 */
@Suppress("UNCHECKED_CAST")
class FeatureLambdas(private val index: Int) : (Module) -> Unit {

    /**
     * Receives the module under construction and returns nothing. All of its effect is the
     * registrations it makes on that module.
     */
    override fun invoke(module: Module) {
        // The branches match distinct constants, so their textual order (15 first, 16 before 14)
        // has no effect. Indices 0 and 7, negatives and anything above 16 match no branch, and
        // with no else such an index leaves the module untouched without an error. For example,
        // FeatureLambdas(8) registers just the two scanner view models, while FeatureLambdas(7)
        // registers none.
        when (index) {
            // data: the driver's My Mission screen and what it opens
            15 -> {
                // FeatureDefinition numbers 0 to 13 are used only in this branch, one per type, in
                // line order. A factory registration hands out a new ParcelReceiverInfoViewModel
                // on every lookup and keeps none.
                module.factory<ParcelReceiverInfoViewModel>(definition = FeatureDefinition(0) as Definition<ParcelReceiverInfoViewModel>)
                module.factory<ParcelReceiverSignatureViewModel>(definition = FeatureDefinition(1) as Definition<ParcelReceiverSignatureViewModel>)
                module.factory<ParcelItemsListViewModel>(definition = FeatureDefinition(2) as Definition<ParcelItemsListViewModel>)
                // A use case is registered as a factory like the view models around it, so each
                // consumer that asks for CacheServiceTypeCategoryIconsUseCase gets its own
                // instance.
                module.factory<CacheServiceTypeCategoryIconsUseCase>(definition = FeatureDefinition(3) as Definition<CacheServiceTypeCategoryIconsUseCase>)
                module.factory<SelectRoundViewModel>(definition = FeatureDefinition(4) as Definition<SelectRoundViewModel>)
                module.factory<TimesheetViewModel>(definition = FeatureDefinition(5) as Definition<TimesheetViewModel>)
                // Within this class, only index 15 registers HasPendingOptimizationUseCase and
                // IsCreatingRoundFromTasksUseCase (numbers 6 and 7).
                module.factory<HasPendingOptimizationUseCase>(definition = FeatureDefinition(6) as Definition<HasPendingOptimizationUseCase>)
                module.factory<IsCreatingRoundFromTasksUseCase>(definition = FeatureDefinition(7) as Definition<IsCreatingRoundFromTasksUseCase>)
                // The cast is unchecked because generics are erased. A FeatureDefinition number
                // that builds some other class still registers, and the mismatch appears only at
                // runtime, when the resolved object is used as MyMissionViewModel.
                module.factory<MyMissionViewModel>(definition = FeatureDefinition(8) as Definition<MyMissionViewModel>)
                module.factory<RoundMenuViewModel>(definition = FeatureDefinition(9) as Definition<RoundMenuViewModel>)
                module.factory<ReceiveTaskViewModel>(definition = FeatureDefinition(10) as Definition<ReceiveTaskViewModel>)
                module.factory<TransferRoundViewModel>(definition = FeatureDefinition(11) as Definition<TransferRoundViewModel>)
                module.factory<RoundSelectionFlowViewModel>(definition = FeatureDefinition(12) as Definition<RoundSelectionFlowViewModel>)
                // FeatureDefinition(13) ends this run; index 14 continues with 14 for
                // RouterViewModel.
                module.factory<SelectHubViewModel>(definition = FeatureDefinition(13) as Definition<SelectHubViewModel>)
            }
            // base: ship-from-store
            1 -> {
                // FeatureDefinition numbers 20 to 29 all belong to this branch, each used once.
                module.factory<SfsConfigurationViewModel>(definition = FeatureDefinition(20) as Definition<SfsConfigurationViewModel>)
                module.factory<SfsConfigurationActivityViewModel>(definition = FeatureDefinition(21) as Definition<SfsConfigurationActivityViewModel>)
                module.factory<SfsTasksViewModel>(definition = FeatureDefinition(22) as Definition<SfsTasksViewModel>)
                module.factory<SfsTaskDetailsViewModel>(definition = FeatureDefinition(23) as Definition<SfsTaskDetailsViewModel>)
                module.factory<SfsAddItemsViewModel>(definition = FeatureDefinition(24) as Definition<SfsAddItemsViewModel>)
                // Step 2 is registered before steps 1 and 3. Lookups go by type, so the order of
                // these lines changes nothing.
                module.factory<SfsCreateTaskStep2ViewModel>(definition = FeatureDefinition(25) as Definition<SfsCreateTaskStep2ViewModel>)
                module.factory<SfsCreateTaskStep1ViewModel>(definition = FeatureDefinition(26) as Definition<SfsCreateTaskStep1ViewModel>)
                module.factory<SfsCreateTaskStep3ViewModel>(definition = FeatureDefinition(27) as Definition<SfsCreateTaskStep3ViewModel>)
                // This is a factory registration like the step view models, so each time Koin
                // resolves this type, FeatureDefinition(28) builds a new object.
                module.factory<SfsCreateTaskSharedViewModel>(definition = FeatureDefinition(28) as Definition<SfsCreateTaskSharedViewModel>)
                module.factory<SfsCalendarFilterTasksViewModel>(definition = FeatureDefinition(29) as Definition<SfsCalendarFilterTasksViewModel>)
            }
            // network: the sync use cases
            2 -> {
                // FeatureDefinition(0) serves ParcelReceiverInfoViewModel, while
                // FeatureDefinitionFactory2(0) serves this use case, so a number only means
                // something together with its class.
                module.factory<SyncImageUploadRequestsUseCase>(definition = FeatureDefinitionFactory2(0) as Definition<SyncImageUploadRequestsUseCase>)
                module.factory<SyncOnSiteRequestsUseCase>(definition = FeatureDefinition(56) as Definition<SyncOnSiteRequestsUseCase>)
                // SyncOnSiteRequestsUseCase and SynchronizePendingDataUseCase are core types, but
                // within this class only index 2 provides them.
                module.factory<SynchronizePendingDataUseCase>(definition = FeatureDefinition(57) as Definition<SynchronizePendingDataUseCase>)
            }
            // logging: metadata forms and their saved state
            3 -> {
                // FeatureDefinitionFactory2 numbers 1 to 6 and 18 belong here. Number 18 stands
                // apart from 1 to 6 because 7 to 17 and 19 onward serve index 6, and 25 serves
                // index 9.
                module.factory<MetadataValidator>(definition = FeatureDefinitionFactory2(1) as Definition<MetadataValidator>)
                module.factory<MetadataConditionEvaluator>(definition = FeatureDefinitionFactory2(2) as Definition<MetadataConditionEvaluator>)
                module.factory<MetadataInputParser>(definition = FeatureDefinitionFactory2(3) as Definition<MetadataInputParser>)
                // MetadataViewModel is registered in the same branch as the validator, evaluator
                // and parser (1 to 3), so loading index 3 makes all four resolvable together.
                module.factory<MetadataViewModel>(definition = FeatureDefinitionFactory2(4) as Definition<MetadataViewModel>)
                module.factory<ConvertRoundToJsonUseCase>(definition = FeatureDefinitionFactory2(5) as Definition<ConvertRoundToJsonUseCase>)
                module.factory<ConvertParcelToJsonUseCase>(definition = FeatureDefinitionFactory2(6) as Definition<ConvertParcelToJsonUseCase>)
                module.factory<MetadataScreenHelper>(definition = FeatureDefinitionFactory2(18) as Definition<MetadataScreenHelper>)
                // JsEvaluator is registered as a factory, so each resolution creates a separate
                // evaluator rather than reusing one.
                module.factory<JsEvaluator>(definition = FeatureDefinitionFactory(5) as Definition<JsEvaluator>)
                // Like index 9, this branch draws on all three definition classes:
                // FeatureDefinitionFactory2, FeatureDefinitionFactory (5, 17, 18) and
                // FeatureDefinition (33, 35, 36).
                module.factory<FullScreenImageViewModel>(definition = FeatureDefinitionFactory(17) as Definition<FullScreenImageViewModel>)
                module.factory<MetadataBeforePreparationViewModel>(definition = FeatureDefinitionFactory(18) as Definition<MetadataBeforePreparationViewModel>)
                // FeatureDefinition 33, 35 and 36 are here, while 34 serves index 5. The gap is
                // harmless; what matters is that each number matches its type.
                module.factory<ConvertSavableParamsToNormalUseCase>(definition = FeatureDefinition(33) as Definition<ConvertSavableParamsToNormalUseCase>)
                module.factory<SuccessfulDeliveryParametersSavedStateHelper>(definition = FeatureDefinition(35) as Definition<SuccessfulDeliveryParametersSavedStateHelper>)
                // SaveAndRestoreMetadataHelper closes this branch. Like the other two saved-state
                // types, it uses FeatureDefinition rather than the factory classes above.
                module.factory<SaveAndRestoreMetadataHelper>(definition = FeatureDefinition(36) as Definition<SaveAndRestoreMetadataHelper>)
            }
            // storage: round preparation
            4 -> {
                // Apart from RefuseToWorkOnItemScreenHelper, everything in this branch comes from
                // FeatureDefinitionFactory: numbers 0, 6 to 12, 14 to 16, and 19 to 29 except 25.
                module.factory<ScannerViewModel>(definition = FeatureDefinitionFactory(0) as Definition<ScannerViewModel>)
                module.factory<RefuseToWorkOnItemViewModel>(definition = FeatureDefinitionFactory(6) as Definition<RefuseToWorkOnItemViewModel>)
                module.factory<ScannedItemCardViewModel>(definition = FeatureDefinitionFactory(7) as Definition<ScannedItemCardViewModel>)
                module.factory<RoundPreparationScanningViewModel>(definition = FeatureDefinitionFactory(8) as Definition<RoundPreparationScanningViewModel>)
                module.factory<RoundStepPickerViewModel>(definition = FeatureDefinitionFactory(9) as Definition<RoundStepPickerViewModel>)
                module.factory<IncompleteRoundConfirmationViewModel>(definition = FeatureDefinitionFactory(10) as Definition<IncompleteRoundConfirmationViewModel>)
                module.factory<DispatcherListViewModel>(definition = FeatureDefinitionFactory(11) as Definition<DispatcherListViewModel>)
                module.factory<SignatureViewModel>(definition = FeatureDefinitionFactory(12) as Definition<SignatureViewModel>)
                // Number 13 does not appear in this branch, because under index 14
                // FeatureDefinitionFactory(13) builds SignInHelper.
                module.factory<DispatcherSignatureViewModel>(definition = FeatureDefinitionFactory(14) as Definition<DispatcherSignatureViewModel>)
                module.factory<VehicleInfoViewModel>(definition = FeatureDefinitionFactory(15) as Definition<VehicleInfoViewModel>)
                // As a factory registration, Koin keeps no RoundPreparationSharedViewModel
                // instance of its own, and every resolution runs FeatureDefinitionFactory(16)
                // again.
                module.factory<RoundPreparationSharedViewModel>(definition = FeatureDefinitionFactory(16) as Definition<RoundPreparationSharedViewModel>)
                module.factory<RoundPreparationChecklistViewModel>(definition = FeatureDefinitionFactory(19) as Definition<RoundPreparationChecklistViewModel>)
                module.factory<AssignBarcodeToRoundViewModel>(definition = FeatureDefinitionFactory(20) as Definition<AssignBarcodeToRoundViewModel>)
                module.factory<SelectItemTypeForAssignableTaskViewModel>(definition = FeatureDefinitionFactory(21) as Definition<SelectItemTypeForAssignableTaskViewModel>)
                // This is FeatureDefinitionFactory(22); FeatureDefinitionFactory2(22) in index 6
                // builds CODViewModel instead.
                module.factory<AmountInputViewModel>(definition = FeatureDefinitionFactory(22) as Definition<AmountInputViewModel>)
                module.factory<RoundPreparationSummaryViewModel>(definition = FeatureDefinitionFactory(23) as Definition<RoundPreparationSummaryViewModel>)
                module.factory<RoundPreparationItemListViewModel>(definition = FeatureDefinitionFactory(24) as Definition<RoundPreparationItemListViewModel>)
                module.factory<FilterOptionBottomSheetViewModel>(definition = FeatureDefinitionFactory(26) as Definition<FilterOptionBottomSheetViewModel>)
                module.factory<ItemDetailViewModel>(definition = FeatureDefinitionFactory(27) as Definition<ItemDetailViewModel>)
                // Within this class, only index 4 provides ServiceDetailViewModel, while
                // TaskDetailViewModel comes from index 11.
                module.factory<ServiceDetailViewModel>(definition = FeatureDefinitionFactory(28) as Definition<ServiceDetailViewModel>)
                module.factory<ItemTypeBottomSheetViewModel>(definition = FeatureDefinitionFactory(29) as Definition<ItemTypeBottomSheetViewModel>)
                // This is the one FeatureDefinition entry in this branch. Number 30 follows the 20
                // to 29 of index 1 and precedes the 31 and 32 of index 8.
                module.factory<RefuseToWorkOnItemScreenHelper>(definition = FeatureDefinition(30) as Definition<RefuseToWorkOnItemScreenHelper>)
            }
            // analytics: failed delivery and reason selection
            5 -> {
                // FeatureDefinition 34 and 38 to 43 make up this branch, while 37 serves
                // ImageService in index 6.
                module.factory<ParcelFailureItemMetadataViewModel>(definition = FeatureDefinition(34) as Definition<ParcelFailureItemMetadataViewModel>)
                module.factory<ParcelFailureDeliverySharedViewModel>(definition = FeatureDefinition(38) as Definition<ParcelFailureDeliverySharedViewModel>)
                // The two reason-selection delegates are told apart by the flow type, which
                // ReasonSelectionViewModel (index 41) resolves them with.
                module.factory<ReasonSelectionViewModelDelegate>(named(ReasonSelectionFragment.FlowType.PARCEL_FAILED), definition = FeatureDefinition(39) as Definition<ReasonSelectionViewModelDelegate>)
                // Both delegates share one type, so a lookup has to pass named with PARCEL_FAILED
                // or ROUND_COMPLETE to reach either. Without those qualifiers, the two lines would
                // claim the same key.
                module.factory<ReasonSelectionViewModelDelegate>(named(ReasonSelectionFragment.FlowType.ROUND_COMPLETE), definition = FeatureDefinition(40) as Definition<ReasonSelectionViewModelDelegate>)
                // ReasonSelectionViewModel is registered after both delegates, but Koin resolves
                // by key at lookup time, so this line order is not what lets it find them.
                module.factory<ReasonSelectionViewModel>(definition = FeatureDefinition(41) as Definition<ReasonSelectionViewModel>)
                // ParcelDeliverySharedViewModel is grouped with the failure-flow types, not with
                // index 6's successful-delivery types, so within this class it is available only
                // once index 5 is loaded.
                module.factory<ParcelDeliverySharedViewModel>(definition = FeatureDefinition(42) as Definition<ParcelDeliverySharedViewModel>)
                module.factory<ParcelFailureTaskMetadataViewModel>(definition = FeatureDefinition(43) as Definition<ParcelFailureTaskMetadataViewModel>)
            }
            // image: successful delivery
            6 -> {
                // ImageService, number 37 of FeatureDefinition, is the only entry in this branch
                // not built by FeatureDefinitionFactory2.
                module.factory<ImageService>(definition = FeatureDefinition(37) as Definition<ImageService>)
                // FeatureDefinitionFactory2 numbers 7 to 29 belong to this branch except 18 (index
                // 3) and 25 (index 9), which makes 21 registrations in all.
                module.factory<CloseRoundConfirmationViewModel>(definition = FeatureDefinitionFactory2(7) as Definition<CloseRoundConfirmationViewModel>)
                module.factory<ParcelAssetViewModel>(definition = FeatureDefinitionFactory2(8) as Definition<ParcelAssetViewModel>)
                module.factory<AssetAmountViewModel>(definition = FeatureDefinitionFactory2(9) as Definition<AssetAmountViewModel>)
                module.factory<ParcelSuccessfulProofPhotoViewModel>(definition = FeatureDefinitionFactory2(10) as Definition<ParcelSuccessfulProofPhotoViewModel>)
                module.factory<ParcelCompletionCommentViewModel>(definition = FeatureDefinitionFactory2(11) as Definition<ParcelCompletionCommentViewModel>)
                module.factory<ReturnedProductsViewModel>(definition = FeatureDefinitionFactory2(12) as Definition<ReturnedProductsViewModel>)
                module.factory<ReturnedProductsSearchViewModel>(definition = FeatureDefinitionFactory2(13) as Definition<ReturnedProductsSearchViewModel>)
                module.factory<ReturnedProductAmountViewModel>(definition = FeatureDefinitionFactory2(14) as Definition<ReturnedProductAmountViewModel>)
                module.factory<ProductSummaryViewModel>(definition = FeatureDefinitionFactory2(15) as Definition<ProductSummaryViewModel>)
                // RejectedProductsDelegate is a plain registration with no qualifier, unlike the
                // two reason-selection delegates of index 5.
                module.factory<RejectedProductsDelegate>(definition = FeatureDefinitionFactory2(16) as Definition<RejectedProductsDelegate>)
                module.factory<SearchRejectedProductsViewModel>(definition = FeatureDefinitionFactory2(17) as Definition<SearchRejectedProductsViewModel>)
                // RejectedProductsViewModel follows the delegate (16) and the search view model
                // (17). The line order carries no dependency, since a factory builds nothing until
                // a lookup.
                module.factory<RejectedProductsViewModel>(definition = FeatureDefinitionFactory2(19) as Definition<RejectedProductsViewModel>)
                module.factory<RejectedProductAmountViewModel>(definition = FeatureDefinitionFactory2(20) as Definition<RejectedProductAmountViewModel>)
                module.factory<RejectedProductReasonSelectionViewModel>(definition = FeatureDefinitionFactory2(21) as Definition<RejectedProductReasonSelectionViewModel>)
                module.factory<CODViewModel>(definition = FeatureDefinitionFactory2(22) as Definition<CODViewModel>)
                module.factory<ParcelContactlessCompletionViewModel>(definition = FeatureDefinitionFactory2(23) as Definition<ParcelContactlessCompletionViewModel>)
                module.factory<ConcernsItemListViewModel>(definition = FeatureDefinitionFactory2(24) as Definition<ConcernsItemListViewModel>)
                // The shared successful-delivery view model is a factory like the others, so one
                // instance across several screens does not come from this registration.
                module.factory<ParcelSuccessfulDeliverySharedViewModel>(definition = FeatureDefinitionFactory2(26) as Definition<ParcelSuccessfulDeliverySharedViewModel>)
                module.factory<ParcelCheckItemsViewModel>(definition = FeatureDefinitionFactory2(27) as Definition<ParcelCheckItemsViewModel>)
                module.factory<ParcelSuccessfulItemMetadataViewModel>(definition = FeatureDefinitionFactory2(28) as Definition<ParcelSuccessfulItemMetadataViewModel>)
                // FeatureDefinitionFactory2(29), on this line, is the highest number of that class
                // used in this file.
                module.factory<ParcelSuccessfulDeliveryMetadataViewModel>(definition = FeatureDefinitionFactory2(29) as Definition<ParcelSuccessfulDeliveryMetadataViewModel>)
            }
            // navigation: scanners
            8 -> {
                // Both scanner view models come from FeatureDefinition 31 and 32. The general
                // ScannerViewModel is registered under index 4, so loading index 8 alone does not
                // make it resolvable from this class.
                module.factory<BarcodeScannerViewModel>(definition = FeatureDefinition(31) as Definition<BarcodeScannerViewModel>)
                module.factory<EmbeddedScannerViewModel>(definition = FeatureDefinition(32) as Definition<EmbeddedScannerViewModel>)
            }
            // map: the round and its map
            9 -> {
                // FeatureDefinition 58 and 59 are the highest numbers of that class. This branch
                // alone uses number 25 of both FeatureDefinitionFactory2 and
                // FeatureDefinitionFactory.
                module.factory<RoundSharedViewModel>(definition = FeatureDefinition(58) as Definition<RoundSharedViewModel>)
                module.factory<RoundMapViewModel>(definition = FeatureDefinition(59) as Definition<RoundMapViewModel>)
                module.factory<RoundEndAdditionalInfoViewModel>(definition = FeatureDefinitionFactory2(25) as Definition<RoundEndAdditionalInfoViewModel>)
                // This has the same number as the line above but uses FeatureDefinitionFactory
                // instead of FeatureDefinitionFactory2. Swapping the two class names would give
                // each type the other's definition.
                module.factory<ReturnToHubScanViewModel>(definition = FeatureDefinitionFactory(25) as Definition<ReturnToHubScanViewModel>)
            }
            // route: returned items and round creation
            10 -> {
                // FeatureDefinitionFactory 1 to 3 and FeatureDefinition 53 to 55 fill this branch,
                // three from each class.
                module.factory<ReturnedItemsMainViewModel>(definition = FeatureDefinitionFactory(1) as Definition<ReturnedItemsMainViewModel>)
                module.factory<ReturnedItemsSummaryViewModel>(definition = FeatureDefinitionFactory(2) as Definition<ReturnedItemsSummaryViewModel>)
                module.factory<ReturnedItemDetailViewModel>(definition = FeatureDefinitionFactory(3) as Definition<ReturnedItemDetailViewModel>)
                module.factory<CreateRoundMainViewModel>(definition = FeatureDefinition(53) as Definition<CreateRoundMainViewModel>)
                module.factory<CreateRoundManualViewModel>(definition = FeatureDefinition(54) as Definition<CreateRoundManualViewModel>)
                // The three round-creation types sit beside the returned-item ones, so a single
                // call with index 10 registers both groups.
                module.factory<CreateRoundTaskItemDetailViewModel>(definition = FeatureDefinition(55) as Definition<CreateRoundTaskItemDetailViewModel>)
            }
            // stop: collection point manager and dispatcher
            11 -> {
                // This branch uses FeatureDefinition 46, 47, 51 and 52; the numbers 48 to 50 in
                // between build the profile types of index 13.
                module.factory<TaskListViewModel>(definition = FeatureDefinition(46) as Definition<TaskListViewModel>)
                module.factory<TaskDetailViewModel>(definition = FeatureDefinition(47) as Definition<TaskDetailViewModel>)
                module.factory<ParcelScannerViewModel>(definition = FeatureDefinition(51) as Definition<ParcelScannerViewModel>)
                // ParcelScannerViewModel and DispatchedParcelsViewModel (51, 52) are registered
                // here, apart from the scanner view models of index 8.
                module.factory<DispatchedParcelsViewModel>(definition = FeatureDefinition(52) as Definition<DispatchedParcelsViewModel>)
            }
            // roundMap: manager dashboard
            12 -> {
                // Only two registrations, FeatureDefinition 44 and 45, which continue from the 43
                // that closes index 5.
                module.factory<DashboardViewModel>(definition = FeatureDefinition(44) as Definition<DashboardViewModel>)
                module.factory<HubsViewModel>(definition = FeatureDefinition(45) as Definition<HubsViewModel>)
            }
            // settings: profile
            13 -> {
                // FeatureDefinition 48 to 50, each built as a new object on every lookup, like the
                // rest.
                module.factory<ProfileViewModel>(definition = FeatureDefinition(48) as Definition<ProfileViewModel>)
                module.factory<LanguageViewModel>(definition = FeatureDefinition(49) as Definition<LanguageViewModel>)
                // ImageUploadViewModel (50) is a separate type from ImageService, which index 6
                // registers, so loading index 13 alone does not add ImageService from this class.
                module.factory<ImageUploadViewModel>(definition = FeatureDefinition(50) as Definition<ImageUploadViewModel>)
            }
            // domain: the round step, contact and call screens and the sync use cases of featureModule
            16 -> module.includes(featureModule)
            // session: sign-in, PIN, reset password, environment switch and role choice. SignInHelper
            // is the only single, so its state outlives each screen.
            14 -> {
                // FeatureDefinition 14 to 19 pick up right after the 0 to 13 of index 15.
                module.factory<RouterViewModel>(definition = FeatureDefinition(14) as Definition<RouterViewModel>)
                module.factory<SignInViewModel>(definition = FeatureDefinition(15) as Definition<SignInViewModel>)
                // SignInWithPinViewModel is the type held by the viewModel field of the PIN
                // keyboard binding.
                module.factory<SignInWithPinViewModel>(definition = FeatureDefinition(16) as Definition<SignInWithPinViewModel>)
                module.factory<ResetPasswordViewModel>(definition = FeatureDefinition(17) as Definition<ResetPasswordViewModel>)
                // Any of these factories can resolve SignInHelper even though it is registered
                // below them, because nothing is built until a lookup, after the whole branch has
                // run.
                module.factory<EnvironmentSwitcherViewModel>(definition = FeatureDefinition(18) as Definition<EnvironmentSwitcherViewModel>)
                module.factory<ChoiceViewModel>(definition = FeatureDefinition(19) as Definition<ChoiceViewModel>)
                // module.single builds SignInHelper on its first lookup and returns that same
                // object afterwards, unlike every factory above. So FeatureDefinitionFactory(13)
                // runs at most once while the module stays loaded.
                module.single<SignInHelper>(definition = FeatureDefinitionFactory(13) as Definition<SignInHelper>)
            }
        }
    }
}

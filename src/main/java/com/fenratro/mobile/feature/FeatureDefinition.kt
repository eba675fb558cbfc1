/*
 * Builds one dependency per call for a Koin module: the integer fixed at construction picks a
 * single branch, and that branch assembles a view model, use case, helper or service. Each branch
 * draws on two sources. Shared dependencies are looked up in the Koin scope with scope.get(), and
 * call-site values are read by position from the ParametersHolder. Several branches forward their
 * own values with parametersOf when resolving nested dependencies, so a caller's SavedStateHandle,
 * shared view model or location use case reaches helpers built elsewhere. Positional reads tie
 * every caller to the order and types a branch expects, and a mismatch fails only at runtime, when
 * the object is requested.
 */
package com.fenratro.mobile.feature

import androidx.lifecycle.SavedStateHandle
import com.fenratro.api.models.MetadataScope
import com.fenratro.core.usecase.optimizer.HasPendingOptimizationUseCase
import com.fenratro.core.usecase.optimizer.IsCreatingRoundFromTasksUseCase
import com.fenratro.mobile.feature.authentication.envswitcher.EnvironmentSwitcherViewModel
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel
import com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel
import com.fenratro.mobile.feature.authentication.router.RouterViewModel
import com.fenratro.mobile.feature.authentication.signin.SignInViewModel
import com.fenratro.mobile.feature.choice.ChoiceViewModel
import com.fenratro.mobile.feature.collectionpointmanager.TaskListViewModel
import com.fenratro.mobile.feature.dashboard.DashboardViewModel
import com.fenratro.mobile.feature.dashboard.hubs.HubsViewModel
import com.fenratro.mobile.feature.dispatcher.ParcelScannerViewModel
import com.fenratro.mobile.feature.dispatcher.dispatchedparcels.DispatchedParcelsViewModel
import com.fenratro.mobile.feature.driver.mission.CacheServiceTypeCategoryIconsUseCase
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel
import com.fenratro.mobile.feature.driver.mission.TimesheetViewModelImpl
import com.fenratro.mobile.feature.driver.mission.menu.RoundMenuViewModel
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import com.fenratro.mobile.feature.driver.mission.select.hub.SelectHubViewModel
import com.fenratro.mobile.feature.driver.mission.select.round.SelectRoundViewModel
import com.fenratro.mobile.feature.driver.mission.transfer.TransferRoundViewModel
import com.fenratro.mobile.feature.metadata.MetadataFeatureType
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.items.ParcelFailureItemMetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.failure.metadata.ParcelFailureTaskMetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info.ParcelReceiverInfoViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items.ParcelItemsListViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature.ParcelReceiverSignatureViewModel
import com.fenratro.mobile.feature.parcel.detail.TaskDetailViewModel
import com.fenratro.mobile.feature.profile.ProfileViewModel
import com.fenratro.mobile.feature.profile.image.ImageUploadViewModel
import com.fenratro.mobile.feature.profile.language.LanguageViewModel
import com.fenratro.mobile.feature.rounds.create.CreateRoundMainViewModel
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskItemDetailViewModel
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundManualViewModel
import com.fenratro.mobile.feature.rounds.map.RoundMapViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerViewModelImpl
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
import com.fenratro.mobile.shared.reason.selection.RoundCompleteReasonSelectionViewModel
import com.fenratro.mobile.shared.reason.selection.RoundStepReasonSelectionViewModel
import com.fenratro.mobile.shared.savedstate.ConvertSavableParamsToNormalUseCase
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import com.fenratro.mobile.shared.savedstate.SuccessfulDeliveryParametersSavedStateHelper
import com.fenratro.core.usecase.round.synctasks.SynchronizePendingDataUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncOnSiteRequestsUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * Koin definition factory for the feature module; [index] selects which component is built.
 */
class FeatureDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Every call builds a new object, and the index is the only key, so each branch must keep the
     * number its registration was given. Any value outside 0 to 58, negatives included, does not
     * throw here but falls to the else branch and builds the round map view model.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when (index) {

        // Reads the shared delivery view model from position 0 of the holder. Indices 1 and 2 read
        // the same position, so all three receiver screens must be resolved with that shared view
        // model passed first.
        0 -> ParcelReceiverInfoViewModel(
            sharedViewModel = parametersHolder.component1(),
            logService = scope.get()
        )

        // Only the shared view model comes from the caller. The driver manager, image upload use
        // case and logger all come from the scope, so a single caller parameter is enough here.
        1 -> ParcelReceiverSignatureViewModel(
            sharedViewModel = parametersHolder.component1(),
            parcelDeliveryDriverManager = scope.get(),
            uploadParcelRelatedImageUseCase = scope.get(),
            logService = scope.get()
        )

        2 -> {
            // Needs nothing from the scope; the whole object depends on the caller's first
            // parameter.
            ParcelItemsListViewModel(
                sharedViewModel = parametersHolder.component1()
            )
        }

        3 -> {
            // Reads no caller parameters but calls androidContext(), so this branch works only
            // when Koin was started with an Android context.
            CacheServiceTypeCategoryIconsUseCase(
                context = scope.androidContext()
            )
        }

        4 -> {
            // Expects two caller parameters in a fixed order: the hub id at position 0 and the
            // flow view model at position 1. Both are read by position only, so swapping them at
            // the call site fails at runtime rather than at compile time.
            SelectRoundViewModel(
                hubId = parametersHolder.component1(),
                flowViewModel = parametersHolder.component2(),
                assignRoundUseCase = scope.get(),
                getPlatformUseCase = scope.get(),
                dateFormatter = scope.get(),
                errorParser = scope.get(),
                logService = scope.get()
            )
        }

        5 -> {
            // The location use case is the only caller value and must sit at position 0. Index 8
            // supplies exactly this one-value shape with parametersOf when it resolves its
            // timesheet view model.
            TimesheetViewModelImpl(
                getCurrentUserFlowUseCase = scope.get(),
                performTimesheetActionUseCase = scope.get(),
                platformThemeManager = scope.get(),
                errorParser = scope.get(),
                getCurrentUserLocationUseCase = parametersHolder.component1(),
                logService = scope.get()
            )
        }

        6 -> {
            // Needs no caller parameters, so a bare scope.get() with no parameter lambda is enough
            // to resolve it.
            HasPendingOptimizationUseCase(
                localSource = scope.get()
            )
        }

        7 -> {
            // Combines a remote and a local source, both taken from the scope; no caller
            // parameters are read.
            IsCreatingRoundFromTasksUseCase(
                remoteSource = scope.get(),
                localSource = scope.get()
            )
        }

        8 -> {
            // Held in a local so the parameter lambda of the timesheet lookup below forwards this
            // exact instance. The home view model is read later from position 1, so callers must
            // pass the location use case first and the home view model second.
            val getCurrentUserLocationUseCase: GetCurrentUserLocationUseCase = parametersHolder.component1()
            // Among nineteen dependencies, only the timesheet lookup passes parameters of its own,
            // and only the home view model comes straight from the caller. Everything else,
            // including the two optimisation use cases, is resolved from the scope without
            // parameters.
            MyMissionViewModel(
                roundRepository = scope.get(),
                getCurrentUserFlowUseCase = scope.get(),
                refreshRoundsUseCase = scope.get(),
                pushNotificationUpdater = scope.get(),
                platformThemeManager = scope.get(),
                dateFormatter = scope.get(),
                errorParser = scope.get(),
                cacheServiceTypeCategoryIconsUseCase = scope.get(),
                timesheetViewModel = scope.get { parametersOf(getCurrentUserLocationUseCase) },
                startRoundPreparationWithTaskPreparationUseCase = scope.get(),
                homeViewModel = parametersHolder.component2(),
                metadataScopeUtil = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get(),
                getConfigurationUseCase = scope.get(),
                configurationService = scope.get(),
                deviceInfoService = scope.get(),
                isCreatingRoundFromTasksUseCase = scope.get(),
                hasPendingOptimizationUseCase = scope.get()
            )
        }

        9 -> {
            // The menu options come entirely from the caller at position 0; nothing is looked up
            // in the scope.
            RoundMenuViewModel(
                options = parametersHolder.component1()
            )
        }

        10 -> {
            // The driver id and the round id are read from positions 0 and 1 in that order.
            // Because each is read by position, the call site must keep the same order.
            ReceiveTaskViewModel(
                driverId = parametersHolder.component1(),
                roundId = parametersHolder.component2(),
                getReceivedRoundUseCase = scope.get(),
                createRoundOptimiserUseCase = scope.get(),
                assignTaskToRoundUseCase = scope.get(),
                errorParser = scope.get(),
                manager = scope.get(),
                refreshRoundsUseCase = scope.get(),
                logService = scope.get()
            )
        }

        11 -> {
            // Only the theme manager is needed, and it comes from the scope.
            TransferRoundViewModel(
                themeManager = scope.get()
            )
        }

        12 -> {
            // Built from scope values only, with no caller parameters.
            RoundSelectionFlowViewModel(
                getPlatformUseCase = scope.get(),
                roundSelectionContentUseCase = scope.get(),
                errorParser = scope.get(),
                platformThemeManager = scope.get()
            )
        }

        13 -> {
            // The flow view model arrives at position 0, while the formatter and logger come from
            // the scope.
            SelectHubViewModel(
                roundSelectionFlowViewModel = parametersHolder.component1(),
                formatter = scope.get(),
                logService = scope.get()
            )
        }

        14 -> {
            // Indices 14, 15 and 16 all read a signInHelper from the scope. Only the PIN variant
            // at index 16 also needs a caller value.
            RouterViewModel(
                preferenceManager = scope.get(),
                currentUserFlowUseCase = scope.get(),
                signInHelper = scope.get()
            )
        }

        15 -> {
            SignInViewModel(
                signInUseCase = scope.get(),
                preferenceManager = scope.get(),
                errorParser = scope.get(),
                themeManager = scope.get(),
                signInHelper = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get()
            )
        }

        16 -> {
            // The screen type is the only caller value and must be passed first. The remaining
            // eight dependencies are scope lookups.
            SignInWithPinViewModel(
                screenType = parametersHolder.component1(),
                preferenceManager = scope.get(),
                signInUseCase = scope.get(),
                saveNewPinUseCase = scope.get(),
                errorParser = scope.get(),
                manager = scope.get(),
                signInHelper = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get()
            )
        }

        17 -> {
            // Reads no caller parameters; the reset flow depends only on scope values.
            ResetPasswordViewModel(
                themeManager = scope.get(),
                forgotPasswordUseCase = scope.get(),
                errorParser = scope.get(),
                logService = scope.get()
            )
        }

        18 -> {
            // Reads no caller parameters; the preference manager, theme manager, feature flag
            // service and logger all come from the scope.
            EnvironmentSwitcherViewModel(
                preferenceManager = scope.get(),
                platformThemeManager = scope.get(),
                featureFlagService = scope.get(),
                logService = scope.get()
            )
        }

        19 -> {
            // Scope-only construction, with no caller parameters.
            ChoiceViewModel(
                getCurrentUserFlowUseCase = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get()
            )
        }

        20 -> {
            // Reads the ship-from-store view model at position 0. Indices 20, 22, 23 and 24 all
            // read one there, and 23 and 24 add a second value at position 1.
            SfsConfigurationViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                getCurrentUserFlowUseCase = scope.get(),
                getFlowsUseCase = scope.get(),
                hubsUseCase = scope.get(),
                selectedHubUseCase = scope.get(),
                selectHubUseCase = scope.get(),
                selectedFlowUseCase = scope.get(),
                selectFlowUseCase = scope.get(),
                errorParser = scope.get(),
                preferenceManager = scope.get()
            )
        }

        21 -> {
            // Unlike index 20, reads no caller parameters. The hub and flow getters and setters
            // all come from the scope.
            SfsConfigurationActivityViewModel(
                getCurrentUserFlowUseCase = scope.get(),
                getSelectedHubUseCase = scope.get(),
                getSelectedFlowUseCase = scope.get(),
                getFlowsUseCase = scope.get(),
                getHubsUseCase = scope.get(),
                selectHubUseCase = scope.get(),
                selectFlowUseCase = scope.get(),
                preferenceManager = scope.get()
            )
        }

        22 -> {
            // Apart from the ship-from-store view model at position 0, every dependency here,
            // including the hub and flow repositories, is a scope lookup.
            SfsTasksViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                getCurrentUserFlowUseCase = scope.get(),
                dateFormatter = scope.get(),
                logService = scope.get(),
                getTasksUseCase = scope.get(),
                errorParser = scope.get(),
                hubRepository = scope.get(),
                flowRepository = scope.get()
            )
        }

        23 -> {
            // Position 1 carries the task to show, after the ship-from-store view model at
            // position 0.
            SfsTaskDetailsViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                sfsTask = parametersHolder.component2(),
                dateFormatter = scope.get(),
                preferenceManager = scope.get(),
                sfsPrintUseCase = scope.get(),
                errorParser = scope.get()
            )
        }

        24 -> {
            // Takes the ship-from-store view model at position 0 and the task at position 1. The
            // item, platform, flow and task-creation use cases come from the scope.
            SfsAddItemsViewModel(
                shipFromStoreViewModel = parametersHolder.component1(),
                task = parametersHolder.component2(),
                errorParser = scope.get(),
                getItemsUseCase = scope.get(),
                getPlatformUseCase = scope.get(),
                dateFormatter = scope.get(),
                getSelectedFlowUseCase = scope.get(),
                createTaskUseCase = scope.get()
            )
        }

        25 -> {
            // Steps 2 and 3, at indices 25 and 27, share one parameter order: the model at
            // position 0, then the shared create-task view model at position 1.
            SfsCreateTaskStep2ViewModel(
                model = parametersHolder.component1(),
                sharedViewModel = parametersHolder.component2(),
                dateFormatter = scope.get(),
                timeslotsUseCase = scope.get(),
                selectedHubUseCase = scope.get(),
                errorParser = scope.get(),
                selectedFlowUseCase = scope.get()
            )
        }

        26 -> {
            // The named arguments are listed in a different order from the holder positions. The
            // ship-from-store view model is still component1 and the shared view model component2.
            // The application object is taken from the scope, so Koin must have been started with
            // an Android application.
            SfsCreateTaskStep1ViewModel(
                getCurrentUserFlowUseCase = scope.get(),
                shipFromStoreViewModel = parametersHolder.component1(),
                sfsCreateTaskSharedViewModel = parametersHolder.component2(),
                sfsSearchCustomerUseCase = scope.get(),
                errorParser = scope.get(),
                sfsGetUserUseCase = scope.get(),
                addressAutocomplete = scope.get(),
                crashReportService = scope.get(),
                application = scope.androidApplication()
            )
        }

        27 -> {
            // Same holder layout as step 2: the model first and the shared view model second, with
            // a single use case from the scope.
            SfsCreateTaskStep3ViewModel(
                model = parametersHolder.component1(),
                sharedViewModel = parametersHolder.component2(),
                dateFormatter = scope.get(),
                useCase = scope.get(),
                errorParser = scope.get()
            )
        }

        28 -> {
            // Takes no caller parameters. Steps 1 to 3 each read a shared create-task view model
            // from position 1 of their own holders.
            SfsCreateTaskSharedViewModel(
                sfsGetPlatformUseCase = scope.get(),
                sfsGetSelectedHubUseCase = scope.get(),
                sfsGetSelectedFlowUseCase = scope.get()
            )
        }

        29 -> {
            // The model is component1 and the date-time is component2, even though the application
            // sits between them in the call. Named arguments do not change which position is read.
            SfsCalendarFilterTasksViewModel(
                model = parametersHolder.component1(),
                application = scope.androidApplication(),
                offsetDateTime = parametersHolder.component2()
            )
        }

        30 -> {
            // Scope-only construction from a metadata screen helper, an image service and a theme
            // manager.
            RefuseToWorkOnItemScreenHelperImpl(
                metadataScreenHelper = scope.get(),
                imageService = scope.get(),
                themeManager = scope.get()
            )
        }
        31 -> {
            // Destructures the holder into a String and then a Boolean. Callers must pass the
            // string first and the flag second, and the two values are handed to constructor
            // arguments with different names.
            val (operatedBarcode: String, requestedButtonRes: Boolean) = parametersHolder
            BarcodeScannerViewModel(
                defaultValue = operatedBarcode,
                showHint = requestedButtonRes,
                scannerViewModel = scope.get(),
                manager = scope.get(),
                crashReportService = scope.get(),
                logService = scope.get()
            )
        }
        32 -> {
            // Built without any dependencies or caller parameters.
            EmbeddedScannerViewModelImpl()
        }
        33 -> {
            // Four local sources from the scope and no caller parameters.
            ConvertSavableParamsToNormalUseCase(
                parcelLocalSource = scope.get(),
                assetLocalSource = scope.get(),
                parcelItemLocalSource = scope.get(),
                productLocalSource = scope.get()
            )
        }
        34 -> {
            // The failure shared view model is the single caller value. It is used twice: once by
            // the constructor, and once by the factory that builds the metadata view model's
            // parameters.
            val (sharedViewModelInstance: ParcelFailureDeliverySharedViewModel) = parametersHolder
            // Fetched once and reused, so the metadata helper lookup and the metadata view model's
            // parameters are built around the same handle.
            val handle: SavedStateHandle = scope.get()
            // The metadata view model lookup receives a holder produced by
            // FailedDeliveryParamsFactory from the handle, the shared view model and the value 1.
            // The as-cast fails at runtime if invoke returns anything other than a
            // ParametersHolder.
            ParcelFailureItemMetadataViewModel(
                metadataHelper = scope.get { parametersOf(handle) },
                sharedViewModel = sharedViewModelInstance,
                metadataViewModel = scope.get { FailedDeliveryParamsFactory(handle, sharedViewModelInstance, 1).invoke() as ParametersHolder },
                logService = scope.get(),
                imageService = scope.get()
            )
        }
        35 -> {
            // The handle comes from the caller, not from the scope. Whoever resolves this
            // helper decides which saved state it writes into, and indices 42 and 47 pass
            // their own.
            val (handle: SavedStateHandle) = parametersHolder
            // Moshi and the logger come from the scope. Only the handle is caller-specific, so two
            // requests with different handles give helpers bound to different saved states.
            SuccessfulDeliveryParametersSavedStateHelper(
                savedStateHandle = handle,
                moshi = scope.get(),
                logService = scope.get()
            )
        }
        36 -> {
            // As with index 35, the handle is supplied by the caller, so the helper shares
            // state with whichever view model requested it.
            val (handle: SavedStateHandle) = parametersHolder
            // Built in the same shape as index 35, with a caller-supplied handle plus moshi and
            // the logger from the scope.
            SaveAndRestoreMetadataHelper(
                savedStateHandle = handle,
                moshi = scope.get(),
                logService = scope.get()
            )
        }
        // Built from the user repository alone, with no caller parameters.
        37 -> ImageService(userRepository = scope.get())
        38 -> {
            // The delivery shared view model is the one caller value. The handle is taken from the
            // scope inline in the constructor call.
            val (parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel) = parametersHolder
            // A fresh GetCurrentUserLocationUseCase is constructed here from the Android context
            // and two scope values rather than looked up, so each view model built by this branch
            // gets its own instance. Index 42 does the same.
            ParcelFailureDeliverySharedViewModel(
                handle = scope.get(),
                deliverySharedViewModel = parcelDeliverySharedViewModel,
                getLocalRoundStepByParcelIdUseCase = scope.get(),
                getLocalParcelByIdUseCase = scope.get(),
                getCurrentUserFlowUseCase = scope.get(),
                themeManager = scope.get(),
                currentUserLocationUseCase = GetCurrentUserLocationUseCase(scope.androidContext(), scope.get(), scope.get()),
                metadataScopeUtil = scope.get(),
                logService = scope.get(),
                isRecipientSurveyStepEnabledUseCase = scope.get()
            )
        }
        39 -> {
            // Reads the failure shared view model from position 0 and passes it straight through.
            // The parser and logger come from the scope.
            val (sharedViewModelInstance: ParcelFailureDeliverySharedViewModel) = parametersHolder
            RoundStepReasonSelectionViewModel(
                parser = scope.get(),
                sharedViewModel = sharedViewModelInstance,
                logService = scope.get()
            )
        }
        40 -> {
            // The round id is the only caller value. The image upload, round closing, repository
            // and refresh dependencies all come from the scope.
            val (roundId: String) = parametersHolder
            RoundCompleteReasonSelectionViewModel(
                roundId = roundId,
                errorParser = scope.get(),
                getCurrentUserFlowUseCase = scope.get(),
                uploadImageUseCase = scope.get(),
                closeRoundUseCase = scope.get(),
                roundRepository = scope.get(),
                refreshRoundDataUseCase = scope.get(),
                metadataScopeUtil = scope.get(),
                crashReportService = scope.get(),
                logService = scope.get()
            )
        }
        41 -> {
            // All three positions are read whatever the flow type, so the parametersHolder must always
            // carry three values in this order, even though each branch below uses only one of
            // the last two.
            val (
                flowType: ReasonSelectionFragment.FlowType,
                targetEntityId: String,
                sharedViewModelInstance: ParcelFailureDeliverySharedViewModel
            ) = parametersHolder
            Timber.d("[MOB-2633] reasonSelectionViewModelDelegate: $flowType")
            Timber.d("[MOB-2633] targetEntityId: $targetEntityId")
            Timber.d("[MOB-2633] sharedViewModelInstance: $sharedViewModelInstance")
            // The delegate is registered under the flow type as qualifier
            val reasonSelectionViewModelDelegate = when (flowType) {
                // This when has no else branch, so it compiles only while FlowType has exactly
                // these two constants, and a new constant forces a new branch here. The qualifier
                // built with named() must equal the one used when each delegate was registered, or
                // the lookup fails.
                ReasonSelectionFragment.FlowType.PARCEL_FAILED -> scope.get<ReasonSelectionViewModelDelegate>(
                    named(ReasonSelectionFragment.FlowType.PARCEL_FAILED)
                ) {
                    // The PARCEL_FAILED delegate receives the shared view model as its single
                    // parameter at position 0.
                    parametersOf(sharedViewModelInstance)
                }

                // Only targetEntityId reaches this delegate. The shared view model is read
                // from the parametersHolder but ignored for this flow.
                ReasonSelectionFragment.FlowType.ROUND_COMPLETE -> scope.get<ReasonSelectionViewModelDelegate>(
                    named(ReasonSelectionFragment.FlowType.ROUND_COMPLETE)
                ) {
                    // Here the entity id goes to position 0 instead, which is the same one-string
                    // shape that index 40 reads as its round id.
                    parametersOf(targetEntityId)
                }
            }
            // Whichever delegate was chosen, the rest of the view model is built the same way from
            // the scope, so the flow type affects only the delegate.
            ReasonSelectionViewModel(
                state = scope.get(),
                themeManager = scope.get(),
                delegate = reasonSelectionViewModelDelegate,
                logService = scope.get(),
                imageService = scope.get()
            )
        }
        42 -> {
            // One handle feeds the view model and both helper lookups. The metadata helper and the
            // successful-delivery helper are therefore bound to the same saved state as the view
            // model itself.
            val handle: SavedStateHandle = scope.get()
            // Like index 38, builds its own location use case rather than resolving one. The save,
            // convert and push-notification dependencies come from the scope.
            ParcelDeliverySharedViewModel(
                handle = handle,
                metadataHelper = scope.get { parametersOf(handle) },
                saveSuccessfulUseCase = scope.get(),
                saveFailedUseCase = scope.get(),
                saveCompletedUseCase = scope.get(),
                errorParser = scope.get(),
                pushNotificationUpdater = scope.get(),
                successfulParamsHelper = scope.get { parametersOf(handle) },
                convertParamsUseCase = scope.get(),
                logService = scope.get(),
                timeProvider = scope.get(),
                getCurrentUserLocationUseCase = GetCurrentUserLocationUseCase(scope.androidContext(), scope.get(), scope.get())
            )
        }
        43 -> {
            val (sharedViewModelInstance: ParcelFailureDeliverySharedViewModel) = parametersHolder
            // Wired like index 34, but with the delivery-task metadata type instead of the item
            // one. The two screens differ only in that feature type.
            val handle: SavedStateHandle = scope.get()
            // Built the same way as index 34, except that FailedDeliveryParamsFactory gets 0 where
            // index 34 passes 1. The handle and the shared view model are the same two values in
            // both.
            ParcelFailureTaskMetadataViewModel(
                saveAndRestoreMetadataHelper = scope.get { parametersOf(handle) },
                failureSharedViewModel = sharedViewModelInstance,
                metadataViewModel = scope.get { FailedDeliveryParamsFactory(handle, sharedViewModelInstance, 0).invoke() as ParametersHolder },
                logService = scope.get(),
                imageService = scope.get()
            )
        }
        //Dashboard
        44 -> {
            // Reads no caller parameters; hubs, rounds, user flow and preferences all come from
            // the scope.
            DashboardViewModel(
                manager = scope.get(),
                getHubsUseCase = scope.get(),
                errorParser = scope.get(),
                getRoundsUseCase = scope.get(),
                dateFormatter = scope.get(),
                getCurrentUserFlowUseCase = scope.get(),
                preferenceManager = scope.get(),
                logService = scope.get()
            )
        }
        45 -> {
            val (hubId: String) = parametersHolder
            // The caller's hub id is passed on unchanged as selectedId. The hub list use case,
            // parser and theme manager come from the scope.
            HubsViewModel(
                selectedId = hubId,
                getHubsUseCase = scope.get(),
                errorParser = scope.get(),
                platformThemeManager = scope.get()
            )
        }
        46 -> {
            val (sharedHomeStateViewModelInstance: HomeViewModel) = parametersHolder
            // The caller's home view model is passed as the constructor argument showHome. All
            // other dependencies are scope lookups.
            TaskListViewModel(
                showHome = sharedHomeStateViewModelInstance,
                getTasksUseCase = scope.get(),
                errorParser = scope.get(),
                dateFormatter = scope.get(),
                pushNotificationUpdater = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get()
            )
        }
        47 -> {
            // Three caller values in a fixed order: the task id, a location use case, and a
            // Boolean passed on as isArrivalEnabled. Unlike index 38, this branch uses the
            // caller's location use case instead of building one.
            val (
                taskId: String,
                getLatestLocationUseCase: GetCurrentUserLocationUseCase,
                isRecipientSurveyEnabled: Boolean
            ) = parametersHolder
            // This handle is shared by the view model, the metadata helper lookup and the metadata
            // view model lookup.
            val handle: SavedStateHandle = scope.get()
            TaskDetailViewModel(
                savedStateHandle = handle,
                taskId = taskId,
                saveAndRestoreMetadataHelper = scope.get { parametersOf(handle) },
                getCurrentUserLocationUseCase = getLatestLocationUseCase,
                updateParcelOnSiteUseCase = scope.get(),
                saveParcelMetadataUseCase = scope.get(),
                errorParser = scope.get(),
                infoMetadataViewModel = scope.get { parametersOf(listOf(MetadataScope.TASK, MetadataScope.ITEM)) },
                metadataViewModel = scope.get {
                    // The metadata view model is resolved with the handle plus a new
                    // DeliveryTaskMetadataCollectionPointManager feature type. The info metadata
                    // view model above instead gets a list of the TASK and ITEM scopes as its only
                    // parameter.
                    parametersOf(handle, MetadataFeatureType.TaskMetadata.DeliveryTaskMetadataCollectionPointManager())
                },
                dateFormatter = scope.get(),
                parcelRepository = scope.get(),
                refreshParcelDataUseCase = scope.get(),
                getSmsMessagesUseCase = scope.get(),
                isArrivalEnabled = isRecipientSurveyEnabled,
                logService = scope.get(),
                remoteConfigService = scope.get(),
                imageService = scope.get(),
                getVoipTaskStatusUseCase = scope.get(),
                getVoipTokenUseCase = scope.get(),
                getPlatformUseCase = scope.get()
            )
        }
        48 -> {
            // Eleven dependencies, all from the scope; no caller parameters.
            ProfileViewModel(
                preferenceManager = scope.get(),
                platformThemeManager = scope.get(),
                getCurrentUserFlowUseCase = scope.get(),
                uploadProfileImageUseCase = scope.get(),
                userHasPendingSyncRequestsUseCase = scope.get(),
                activateHereWeGoUseCase = scope.get(),
                logOutUserUseCase = scope.get(),
                errorParser = scope.get(),
                signInHelper = scope.get(),
                logService = scope.get(),
                imageService = scope.get()
            )
        }
        49 -> {
            // Scope-only construction for the language screen.
            LanguageViewModel(
                preferenceManager = scope.get(),
                themeManager = scope.get(),
                updateLanguageUseCase = scope.get(),
                errorParser = scope.get(),
                logService = scope.get()
            )
        }
        50 -> {
            // Needs only the logger from the scope.
            ImageUploadViewModel(
                logService = scope.get()
            )
        }
        51 -> {
            // The home view model is the single caller value. The saved state handle below is
            // fetched once and reused.
            val (homeViewModel: HomeViewModel) = parametersHolder
            val savedStateHandle: SavedStateHandle = scope.get()
            // The refuse-to-work and metadata lookups both receive the same handle, so the three
            // objects share one saved state. The metadata lookup also passes an item metadata
            // feature type at position 1.
            ParcelScannerViewModel(
                savedStateHandle = savedStateHandle,
                homeViewModel = homeViewModel,
                embeddedScannerViewModel = scope.get(),
                scannerViewModel = scope.get(),
                refuseToWorkOnItemViewModel = scope.get { parametersOf(savedStateHandle) },
                getDispatchedParcelsByBarcodeUseCase = scope.get(),
                errorParser = scope.get(),
                formatterUtil = scope.get(),
                metadataViewModel = scope.get {
                    parametersOf(savedStateHandle, MetadataFeatureType.ItemMetadata.DispatcherParcelItemMetadata(""))
                },
                updateItemMetadataUseCase = scope.get(),
                parcelRepository = scope.get(),
                crashReportService = scope.get(),
                logService = scope.get(),
                shouldUpdateAppUseCase = scope.get()
            )
        }
        52 -> {
            // Scope-only construction; no caller parameters.
            DispatchedParcelsViewModel(
                manager = scope.get(),
                formatter = scope.get(),
                parcelsUseCase = scope.get(),
                errorParser = scope.get(),
                logService = scope.get()
            )
        }
        53 -> {
            // Needs only the theme manager from the scope.
            CreateRoundMainViewModel(
                platformThemeManager = scope.get()
            )
        }
        54 -> {
            // Takes the create-round main view model from the caller, so this screen works against
            // the caller's existing instance rather than a new one. Index 55 receives it the same
            // way, at position 1.
            val (createRoundMainViewModel: CreateRoundMainViewModel) = parametersHolder
            CreateRoundManualViewModel(
                mainViewModel = createRoundMainViewModel,
                scannerViewModel = scope.get(),
                embeddedScannerViewModel = scope.get(),
                getParcelByBarcodeUseCase = scope.get(),
                createRoundFromTasksUseCase = scope.get(),
                errorParser = scope.get(),
                analyticsService = scope.get(),
                logService = scope.get()
            )
        }
        55 -> {
            // Task id first, main view model second. Both are read by position, so the call site
            // must keep this order.
            val (taskId: String, createRoundMainViewModel: CreateRoundMainViewModel) = parametersHolder
            CreateRoundTaskItemDetailViewModel(
                taskId = taskId,
                mainViewModel = createRoundMainViewModel,
                logService = scope.get()
            )
        }
        56 -> {
            // Scope-only dependencies: a payload local source, the sync payload and parcel
            // services, and a request handler.
            SyncOnSiteRequestsUseCase(
                payloadLocalSource = scope.get(),
                syncPayloadService = scope.get(),
                parcelService = scope.get(),
                requestHandler = scope.get()
            )
        }
        57 -> {
            // Combines eight request-specific use cases and a syncer, all from the scope, so it
            // needs no caller parameters.
            SynchronizePendingDataUseCase(
                onSiteRequestsUseCase = scope.get(),
                clientCallRequestsUseCase = scope.get(),
                returnedItemsRequestsUseCase = scope.get(),
                imageUploadRequestsUseCase = scope.get(),
                taskMetadataRequestsUseCase = scope.get(),
                taskCompleteRequestsUseCase = scope.get(),
                trackingPointsUseCase = scope.get(),
                tasksUseCase = scope.get(),
                syncer = scope.get()
            )
        }
        58 -> {
            // Sixteen dependencies, all from the scope, including its own SavedStateHandle; no
            // caller values are read. The else branch below expects an instance of this class at
            // position 0.
            RoundSharedViewModel(
                savedStateHandle = scope.get(),
                dateFormatter = scope.get(),
                errorParser = scope.get(),
                roundRepository = scope.get(),
                pushNotificationUpdater = scope.get(),
                featureThemeManager = scope.get(),
                getCurrentUserFlowUseCase = scope.get(),
                refreshRoundDataUseCase = scope.get(),
                closeRoundUseCase = scope.get(),
                metadataScopeUtil = scope.get(),
                synchronizePendingDataUseCase = scope.get(),
                networkStatusProvider = scope.get(),
                crashReportService = scope.get(),
                controlParameterLocalSource = scope.get(),
                getItemsRequiringReturnToHubScanUseCase = scope.get(),
                logService = scope.get()
            )
        }
        else -> {
            // Every index not matched above lands here, including negatives and anything from
            // 59 up. Such an index silently builds a RoundMapViewModel, and fails only if the
            // parametersHolder's first parameter is not a RoundSharedViewModel.
            val (roundSharedViewModel: RoundSharedViewModel) = parametersHolder
            // The round shared view model from the caller is the only positional value. Tracking,
            // geofence, analytics and task lookups all come from the scope.
            RoundMapViewModel(
                roundSharedViewModel = roundSharedViewModel,
                getPlatformTrackingConfigUseCase = scope.get(),
                getGeofenceMonitoringConfigUseCase = scope.get(),
                roundTracker = scope.get(),
                logService = scope.get(),
                analyticsService = scope.get(),
                getTasksByTaskIdUseCase = scope.get(),
                observeTransportDocumentAvailabilityUseCase = scope.get()
            )
        }
    }
}

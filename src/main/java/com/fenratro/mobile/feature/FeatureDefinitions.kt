/*
 * Registers with Koin how to build the feature screens' view models and the use cases, services
 * and sync tasks they depend on. View models that need runtime data, such as task, parcel or round
 * ids, take it as destructured parameters, which the caller must pass through parametersOf in the
 * declared order. Every other dependency is resolved from the container with get(). The round step
 * detail entry is the most involved: it shares one SavedStateHandle with its metadata helpers and
 * gets its info metadata view model from the factory at the end of this module. Definitions marked
 * single yield one shared instance, while factory and viewModel definitions build a new object per
 * request.
 */
package com.fenratro.mobile.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.fenratro.api.models.MetadataScope
import com.fenratro.core.mappers.ServiceMapper
import com.fenratro.core.usecase.round.synctasks.SyncTrackingPointsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncClientCallRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncReturnedItemsRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncTaskCompleteRequestsUseCase
import com.fenratro.core.usecase.round.synctasks.old.SyncTaskMetadataRequestsUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.driver.mission.tasks.TasksFromAllTheHubsViewModel
import com.fenratro.mobile.feature.metadata.ConvertInputMapToJsonUseCase
import com.fenratro.mobile.feature.metadata.ConvertParcelWithParcelItemToJsonUseCase
import com.fenratro.mobile.feature.metadata.ConvertParcelWithServiceToJsonUseCase
import com.fenratro.mobile.feature.metadata.MetadataFeatureType
import com.fenratro.mobile.feature.metadata.MetadataUseCases
import com.fenratro.mobile.feature.metadata.MetadataViewModelFactory
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModel
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModelImpl
import com.fenratro.mobile.feature.rounds.detail.RoundDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.summary.select.RoundPreparationSummaryBottomSheetViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase
import com.fenratro.mobile.feature.rounds.roundstep.detail.RoundStepDetailViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.call.PhoneNrsViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.contact.ContactCustomerViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.messages.MessagesViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.voip.VOIPPhoneNrsViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListViewModel
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationViewModel
import com.fenratro.mobile.feature.rounds.roundstep.reorder.ReorderRoundStepListViewModel
import com.fenratro.mobile.feature.rounds.roundstep.tasksbyid.TasksByIdViewModel
import com.fenratro.mobile.feature.rounds.tracking.GeofenceMonitorService
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.feature.scanner.select.SelectScannerTypeViewModel
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.core.usecase.AddImageToClearUseCase
import com.fenratro.core.usecase.CleanUploadedImagesUseCase
import com.fenratro.mobile.usecase.AddImageToClearUseCaseImpl
import com.fenratro.mobile.usecase.CleanUploadedImagesUseCaseImpl
import com.fenratro.mobile.usecase.LogImagesToClearOnStartupUseCase
import com.fenratro.mobile.voip.Option
import com.fenratro.mobile.voip.VOIPParams
import com.fenratro.mobile.voip.VoIPViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Internal, so only code in the same Kotlin module can add this module to the Koin setup.
 */
internal val featureModule = module {
    // The three parameters are matched by position, so a caller passing them in another order
    // fails the destructuring casts.
    viewModel { (taskId: String, sharedViewModel: RoundSharedViewModel, currentUserLocationUseCase: GetCurrentUserLocationUseCase) ->
        val savedStateHandle = get<SavedStateHandle>()
        // Named arguments keep this long constructor call readable; each get() is resolved by the
        // parameter's declared type.
        RoundStepDetailViewModel(
            savedStateHandle,
            taskId,
            roundSharedViewModel = sharedViewModel,
            saveAndRestoreMetadataHelper = get { parametersOf(savedStateHandle) },
            getCurrentUserLocationUseCase = currentUserLocationUseCase,
            updateParcelOnSiteUseCase = get(),
            getSmsMessagesUseCase = get(),
            saveParcelMetadataUseCase = get(),
            errorParser = get(),
            infoMetadataViewModel = get { parametersOf(listOf(MetadataScope.TASK, MetadataScope.ITEM)) },
            metadataViewModel = get {
                // The metadata target is built from the shared view model's roundId and the
                // incoming taskId, so it always refers to the same task as this screen.
                parametersOf(
                    savedStateHandle,
                    MetadataFeatureType.TaskMetadata.DeliveryTaskMetadata(sharedViewModel.roundId, taskId)
                )
            },
            logService = get(),
            remoteConfigService = get(),
            imageService = get(),
            getVoipTaskStatusUseCase = get(),
            getVoipTokenUseCase = get(),
            fetchParcelByIdUseCase = get(),
            featureFlagService = get()
        )
    }

    // Scanning method, preselected scanner type and the driver-equals-client flag come from the
    // caller; only the color provider comes from the container.
    viewModel { (method: EScanningMethod, preselectedType: EScannerType, isDriverSameAsClient: Boolean) ->
        SelectScannerTypeViewModel(
            method,
            preselectedType,
            isDriverSameAsClient,
            primaryColorProvider = get()
        )
    }

    // Takes no runtime parameters, so Koin can build it from the container alone.
    viewModel {
        RoundPreparationSummaryBottomSheetViewModel(get())
    }

    viewModel { (phoneNrs: List<String>) ->
        PhoneNrsViewModel(phoneNrs, themeManager = get())
    }

    // The caller's parentId becomes the roundStepId of the tasks view model.
    viewModel { (parentId: String, sharedViewModel: RoundSharedViewModel) ->
        TasksByIdViewModel(
            roundStepId = parentId,
            viewModel = sharedViewModel,
            tasksUseCase = get()
        )
    }

    // The list, detail and tasks view models all take the RoundSharedViewModel as a parameter, so
    // a caller that passes the same instance to each gives them shared round state.
    viewModel { (roundStepViewModel: RoundSharedViewModel) ->
        RoundStepListViewModel(
            sharedViewModel = roundStepViewModel,
            dateFormatter = get()
        )
    }

    viewModel { (roundId: String) ->
        ReorderRoundStepListViewModel(
            roundId = roundId,
            dateFormatter = get(),
            resequenceRoundUseCase = get(),
            platformManager = get(),
            errorParser = get(),
            refreshRoundDataUseCase = get(),
            roundRepository = get(),
            getCurrentUserFlowUseCase = get(),
            logService = get(),
            stringProvider = get()
        )
    }

    viewModel { (roundStepViewModel: RoundSharedViewModel) ->
        RoundDetailViewModel(
            model = roundStepViewModel,
            currentUserUseCase = get(),
            stringProvider = get(),
            dateFormatter = get()
        )
    }

    // The coordinates object is passed in by the caller rather than read from the container.
    viewModel { (parcelId: String, locationCoordinates: OnSiteConfirmationViewModel.LocationCoordinates) ->
        OnSiteConfirmationViewModel(
            parcelId = parcelId,
            coordinates = locationCoordinates,
            updateParcelOnSiteUseCase = get(),
            platformThemeManager = get(),
            errorParser = get(),
            logService = get()
        )
    }

    // Builds the VoIP contact list here instead of in the view model; hasVoip is a count of extra
    // numbers, not a flag.
    viewModel { (hasVoip: Int, hasCallCenterPhone: Boolean) ->
        val platformManagerProvider = get<PlatformThemeManager>()
        // Created without constructor arguments; its contacts are filled through the combine
        // callback below.
        val vm = VOIPPhoneNrsViewModel()
        val primaryContacts = mutableListOf<Option>()
        // Example: hasVoip = 2 with a call center phone gives three options, primary with index -1
        // and extra with 0 and 1; without it, two extra options with 0 and 1. hasVoip = 0 gives
        // one primary option or an empty list.
        if (hasCallCenterPhone) {
            // The primary number comes first (index -1), followed by the extra numbers.
            (0..hasVoip).forEach { i ->
                val identifier = if (i == 0) "primary" else "extra"
                // Every option uses the same label resource; they differ only in identifier and
                // index.
                primaryContacts.add(
                    Option(identifier, R.string.voip_phone_number, i - 1)
                )
            }
        } else {
            (0 until hasVoip).forEach { i ->
                primaryContacts.add(
                    Option("extra", R.string.voip_phone_number, i)
                )
            }
        }
        // Copied to a read-only list before being wrapped in LiveData.
        val result = primaryContacts.toList()
        val listOfOptions = MutableLiveData(result)
        // The color value is ignored; when the callback runs it writes the option list into
        // vm.contacts.
        listOfOptions.combineTwoLiveData(platformManagerProvider.primaryColor.asLiveData()) { options, _ ->
            vm.contacts.value = options
        }
        // The lambda's last expression is the instance Koin returns.
        vm
    }

    viewModel { (parcelId: String, isCallEnabled: Boolean, isSmsEnabled: Boolean) ->
        ContactCustomerViewModel(
            parcelId,
            isCallEnabled,
            isSmsEnabled,
            get(),
            get(),
            get()
        )
    }

    // The nine get() calls are filled by Koin in constructor order, each by its parameter type.
    viewModel { (parcelId: String) ->
        MessagesViewModel(
            parcelId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        TasksFromAllTheHubsViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // androidApplication() takes the Application from Koin's Android context, so Koin must be
    // started with one.
    viewModel { (voipParams: VOIPParams) ->
        VoIPViewModel(
            androidApplication(),
            voipParams
        )
    }
    // factory gives each requester its own GeofenceMonitorService.
    factory {
        GeofenceMonitorService(
            get(),
            get()
        )
    }

    // Bound to the interface types, so code asking for the interface receives these
    // implementations.
    factory<AddImageToClearUseCase> { AddImageToClearUseCaseImpl(get()) }
    factory<CleanUploadedImagesUseCase> { CleanUploadedImagesUseCaseImpl(get()) }
    factory { LogImagesToClearOnStartupUseCase() }
    // single keeps one instance of each sync use case for the container's lifetime, shared by
    // every caller.
    single { SyncReturnedItemsRequestsUseCase(get(), get(), get(), get()) as SyncReturnedItemsRequestsUseCase }
    single { SyncTaskMetadataRequestsUseCase(get(), get(), get(), get()) as SyncTaskMetadataRequestsUseCase }
    single { SyncTaskCompleteRequestsUseCase(get(), get(), get(), get()) as SyncTaskCompleteRequestsUseCase }
    single { SyncClientCallRequestsUseCase(get(), get(), get(), get()) as SyncClientCallRequestsUseCase }
    single {
        // Named arguments make clear which container bindings fill the tracking sync's seven
        // dependencies.
        SyncTrackingPointsUseCase(
            syncPayloadLocalSource = get(),
            syncPayloadService = get(),
            roundTrackingRemoteSource = get(),
            requestHandler = get(),
            remoteConfigService = get(),
            analyticsService = get(),
            logService = get()
        )
    }

    // Bundles the upload, refresh and JSON conversion use cases into one object; three of the
    // converters come from the factories that follow.
    factory {
        MetadataUseCases(
            uploadImageUseCase = get(),
            getCurrentUserFlowUseCase = get(),
            refreshRoundData = get(),
            convertParcelToJson = get(),
            convertInputMapToJson = get(),
            convertParcelWithParcelItemToJson = get(),
            convertParcelWithServiceToJson = get(),
            convertRoundToJson = get()
        )
    }

    // Serializes a parcel together with its parcel item, using Moshi and the two mappers.
    factory {
        ConvertParcelWithParcelItemToJsonUseCase(
            moshi = get(),
            parcelItemMapper = get(),
            parcelMapper = get()
        )
    }

    // Serializes a parcel together with its service.
    factory {
        // ServiceMapper is the mapper object itself, not resolved from the container.
        ConvertParcelWithServiceToJsonUseCase(
            moshi = get(),
            serviceMapper = ServiceMapper,
            parcelMapper = get()
        )
    }

    // Needs only Moshi to turn an input map into JSON.
    factory { ConvertInputMapToJsonUseCase(moshi = get()) }

    // No dependencies; a new factory object on each request.
    factory { MetadataViewModelFactory() }

    // Registered under the interface type; the scope list is supplied by the caller, as the round
    // step detail entry does.
    factory<InfoMetadataViewModel> { (metadataScopes: List<MetadataScope>) ->
        InfoMetadataViewModelImpl(
            metadataScopes,
            get(),
            get(),
            get()
        )
    }
}

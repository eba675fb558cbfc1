/*
 * Builds one object for a Koin container on each call, and the index fixed at construction picks
 * which one, so a single class can serve as thirty different definition lambdas. Each branch gets
 * its collaborators from the given Koin scope with scope.get and passes them by name to a
 * constructor. Three view model branches also read a String from the caller's parameters. Many
 * branches use what other branches build: for example, the transport document repository branch
 * resolves the mappers made by indices 17, 18 and 19. The class keeps no state between calls
 * except that index.
 */
package com.fenratro.feature.charging.domain.di

import android.app.Application
import android.content.Context

import com.fenratro.api.apis.DeliveryQualitySurveyApi
import com.fenratro.api.apis.TransportDocumentApi
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.sync.Syncer
import com.fenratro.core.usecase.round.synctasks.SynchronizePendingDataUseCase
import com.fenratro.feature.charging.domain.repository.ChargingRepository
import com.fenratro.feature.charging.domain.usecase.UpdateChargingStopUseCase
import com.fenratro.feature.recipientidentification.data.mapper.IdentificationMapper
import com.fenratro.feature.recipientidentification.data.repository.RecipientIdentificationRepositoryImpl
import com.fenratro.feature.recipientidentification.domain.repository.DriverPositionProvider
import com.fenratro.feature.recipientidentification.domain.repository.RecipientIdentificationRepository
import com.fenratro.feature.recipientidentification.domain.usecase.IdentifyRecipientUseCase
import com.fenratro.feature.recipientidentification.presentation.RecipientIdentificationViewModel
import com.fenratro.feature.recipientsurvey.data.repository.RecipientSurveyRepositoryImpl
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveyRemoteSource
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveyRemoteSourceImpl
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveySignatureSource
import com.fenratro.feature.recipientsurvey.data.source.RecipientSurveyTaskSource
import com.fenratro.feature.recipientsurvey.domain.repository.RecipientSurveyRepository
import com.fenratro.feature.recipientsurvey.domain.usecase.CheckRecipientSurveyUseCase
import com.fenratro.feature.recipientsurvey.domain.usecase.GetSignerNameUseCase
import com.fenratro.feature.recipientsurvey.domain.usecase.StoreSignatureUseCase
import com.fenratro.feature.recipientsurvey.presentation.RecipientSurveyViewModel
import com.fenratro.feature.transportdocument.data.cleanup.TransportDocumentRoundDataCleaner
import com.fenratro.feature.transportdocument.data.di.backoffPolicy
import com.fenratro.feature.transportdocument.data.mapper.RoundSenderNamesMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentListResultMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentRecordMapper
import com.fenratro.feature.transportdocument.data.mapper.TransportDocumentsFailureReasonMapper
import com.fenratro.feature.transportdocument.data.repository.PendingSyncRepositoryImpl
import com.fenratro.feature.transportdocument.data.repository.RoundSenderNamesRepositoryImpl
import com.fenratro.feature.transportdocument.data.repository.TransportDocumentRepositoryImpl
import com.fenratro.feature.transportdocument.data.source.TransportDocumentLocalSource
import com.fenratro.feature.transportdocument.data.source.TransportDocumentRemoteSource
import com.fenratro.feature.transportdocument.data.source.TransportDocumentRemoteSourceImpl
import com.fenratro.feature.transportdocument.domain.repository.PendingSyncRepository
import com.fenratro.feature.transportdocument.domain.repository.RoundSenderNamesRepository
import com.fenratro.feature.transportdocument.domain.repository.TransportDocumentRepository
import com.fenratro.feature.transportdocument.domain.usecase.ObserveLatestTransportDocumentsUseCase
import com.fenratro.feature.transportdocument.domain.usecase.RegenerateTransportDocumentsUseCase
import com.fenratro.feature.transportdocument.presentation.TransportDocumentsScreenStateProducer
import com.fenratro.feature.transportdocument.presentation.TransportDocumentsViewModel
import com.fenratro.library.backoff.Backoff
import com.fenratro.library.buildinfo.BuildInfoService
import com.fenratro.library.featureflag.android.EvaluationContextFactory
import com.fenratro.library.featureflag.android.LaunchDarklyProviderFactory
import com.fenratro.library.featureflag.android.LogHook
import com.fenratro.library.featureflag.android.OpenFeatureFeatureFlagService
import com.fenratro.library.featureflag.android.di.featureFlagModule
import com.fenratro.library.formatting.android.LocaleFormatterFactory
import com.fenratro.library.networkstatus.NetworkStatusProvider
import com.fenratro.library.networkstatus.android.AndroidNetworkStatusProvider
import com.fenratro.library.networkstatus.android.di.networkStatusModule
import com.fenratro.library.permission.android.DefaultPermissionControllerFactory
import com.fenratro.library.permission.android.di.permissionModule
import com.fenratro.library.places.PlacesApiKeyProvider
import com.fenratro.library.places.android.PlacesAddressAutocomplete
import com.fenratro.library.places.android.SdkPlacesClientFactory
import com.fenratro.library.places.android.di.placesModule
import com.fenratro.library.qrencoder.QrEncoder
import com.fenratro.library.systeminfo.SystemInfoService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.timeprovider.TimeProviderService

import dev.openfeature.kotlin.sdk.OpenFeatureAPI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition factories, the one built being selected by [definitionIndex].
 */
class DiModuleDefinition(val `definitionIndex`: Int) : Function2<Scope, ParametersHolder, Any?> {
  /**
   * The return type narrows Function2's Any? to Any, so every branch must produce a non-null
   * object. An index outside 0 to 28, such as 29 or -1, falls through to the places autocomplete
   * branch instead of failing. Each scope.get call throws when the scope has no definition for the
   * requested type, which stops construction before the constructor runs.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (definitionIndex) {
    0 ->  {
      // The charging repository is the use case's only collaborator.
      val chargingRepository = scope.get<ChargingRepository>()
      UpdateChargingStopUseCase(repository = chargingRepository)
    }
    1 ->  {
      // Built with no arguments; index 2 resolves this mapper type from the scope.
      IdentificationMapper()
    }
    2 ->  {
      // The seven collaborators are resolved in the order written, and the first missing one stops
      // the build, so none of the later lookups happen.
      val parcelLocalSource = scope.get<ParcelLocalSource>()
      val parcelRemoteSource = scope.get<ParcelRemoteSource>()
      val syncer = scope.get<Syncer>()
      val timeProviderService = scope.get<TimeProviderService>()
      val driverPositionProvider = scope.get<DriverPositionProvider>()
      val identificationMapper = scope.get<IdentificationMapper>()
      val logService = scope.get<LogService>()
      RecipientIdentificationRepositoryImpl(parcelLocalSource = parcelLocalSource,
          parcelRemoteSource = parcelRemoteSource, syncer = syncer, timeProviderService =
          timeProviderService, driverPositionProvider = driverPositionProvider,
          identificationMapper = identificationMapper, logService = logService)
    }
    3 ->  {
      // The recipient id is the first injection parameter and must be a String: parameters made
      // with parametersOf("r-42") give recipientId "r-42", and a missing or non-String first
      // element makes elementAt fail. The other two arguments are resolved by their declared
      // parameter types, which is how the use case built by index 4 arrives.
      RecipientIdentificationViewModel(recipientId = parameters.elementAt(0, String::class),
          identifyRecipientUseCase = scope.get(), logService = scope.get())
    }
    4 ->  {
      val recipientRepository = scope.get<RecipientIdentificationRepository>()
      IdentifyRecipientUseCase(repository = recipientRepository)
    }
    5 ->  {
      // Wraps the survey API in the remote source implementation; index 6 asks the scope for the
      // RecipientSurveyRemoteSource type.
      val deliveryQualitySurveyApi = scope.get<DeliveryQualitySurveyApi>()
      RecipientSurveyRemoteSourceImpl(api = deliveryQualitySurveyApi)
    }
    6 ->  {
      val recipientSurveyRemoteSource = scope.get<RecipientSurveyRemoteSource>()
      // No branch of this class builds the task source or the signature source, so the container
      // must define them elsewhere.
      val recipientSurveyTaskSource = scope.get<RecipientSurveyTaskSource>()
      val recipientSurveySignatureSource = scope.get<RecipientSurveySignatureSource>()
      val logService = scope.get<LogService>()
      RecipientSurveyRepositoryImpl(remoteSource = recipientSurveyRemoteSource,
          taskSource = recipientSurveyTaskSource,
          signatureSource = recipientSurveySignatureSource, logService = logService)
    }
    7 ->  {
      // The same parameter rule as index 3 applies: the first injection parameter is read as the
      // String task id. The other six arguments are resolved by their constructor types, so the
      // scope must also hold a form controller factory and a signature controller factory, besides
      // the use cases from indices 8, 9 and 10.
      RecipientSurveyViewModel(taskId = parameters.elementAt(0, String::class), checkUseCase = scope.get(),
          signerNameUseCase = scope.get(), storeSignatureUseCase = scope.get(), formControllerFactory
          = scope.get(), signatureControllerFactory = scope.get(), logService = scope.get())
    }
    8 ->  {
      // Indices 8, 9 and 10 each wrap the same repository type in a different use case, so all
      // three share whatever instance the scope returns for RecipientSurveyRepository.
      val recipientSurveyRepository = scope.get<RecipientSurveyRepository>()
      CheckRecipientSurveyUseCase(repository = recipientSurveyRepository)
    }
    9 ->  {
      val recipientSurveyRepository = scope.get<RecipientSurveyRepository>()
      GetSignerNameUseCase(repository = recipientSurveyRepository)
    }
    10 ->  {
      val recipientSurveyRepository = scope.get<RecipientSurveyRepository>()
      StoreSignatureUseCase(repository = recipientSurveyRepository)
    }
    11 ->  {
      backoffPolicy
      // Sender names come from the round repository and pass through the mapper that index 20
      // constructs.
      val roundRepository = scope.get<RoundRepository>()
      val roundSenderNamesMapper = scope.get<RoundSenderNamesMapper>()
      RoundSenderNamesRepositoryImpl(roundRepository = roundRepository,
          mapper = roundSenderNamesMapper)
    }
    12 ->  {
      backoffPolicy
      val transportDocumentRepository = scope.get<TransportDocumentRepository>()
      // The cleaner depends only on the transport document repository, which index 22 assembles.
      TransportDocumentRoundDataCleaner(repository = transportDocumentRepository)
    }
    13 ->  {
      backoffPolicy
      // Index 13 wraps the pending data synchronization use case; index 16 later resolves the
      // result as PendingSyncRepository.
      val synchronizePendingDataUseCase = scope.get<SynchronizePendingDataUseCase>()
      PendingSyncRepositoryImpl(syncUseCase = synchronizePendingDataUseCase)
    }
    14 ->  {
      backoffPolicy
      // The mapper is referenced as an existing object rather than constructed, so every
      // resolution returns that same instance; indices 17 and 18 do the same.
      TransportDocumentMapper
    }
    15 ->  {
      backoffPolicy
      val transportDocumentRepository = scope.get<TransportDocumentRepository>()
      // Index 22 builds the transport document repository, and index 11 builds the sender names
      // repository.
      val roundSenderNamesRepository = scope.get<RoundSenderNamesRepository>()
      ObserveLatestTransportDocumentsUseCase(transportDocumentRepository =
          transportDocumentRepository, roundSenderNamesRepository = roundSenderNamesRepository)
    }
    16 ->  {
      backoffPolicy
      // The pending sync repository and the transport document repository come from indices 13 and
      // 22; the network status provider comes from index 27.
      val transportDocumentRepository = scope.get<TransportDocumentRepository>()
      val pendingSyncRepository = scope.get<PendingSyncRepository>()
      val networkStatusProvider = scope.get<NetworkStatusProvider>()
      // The policy is wrapped in a new Backoff on each call, so every use case built here gets its
      // own Backoff instance.
      val backoff = backoffPolicy.let{ Backoff(backoffPolicy = it) }
      RegenerateTransportDocumentsUseCase(transportDocumentRepository =
          transportDocumentRepository, pendingSyncRepository = pendingSyncRepository,
          networkStatusProvider = networkStatusProvider, backoff = backoff)
    }
    17 ->  {
      backoffPolicy
      TransportDocumentRecordMapper
    }
    18 ->  {
      backoffPolicy
      TransportDocumentsFailureReasonMapper
    }
    19 ->  {
      backoffPolicy
      // resolved, but the mapper is built without it
      scope.get<TransportDocumentsFailureReasonMapper>()
      TransportDocumentListResultMapper()
    }
    20 ->  {
      backoffPolicy
      // Built with no arguments; index 11 resolves it when it builds the sender names repository.
      RoundSenderNamesMapper()
    }
    21 ->  {
      backoffPolicy
      // Pairs the transport document API with the mapper object that index 14 provides.
      val transportDocumentApi = scope.get<TransportDocumentApi>()
      val transportDocumentMapper = scope.get<TransportDocumentMapper>()
      TransportDocumentRemoteSourceImpl(api = transportDocumentApi,
          mapper = transportDocumentMapper)
    }
    22 ->  {
      backoffPolicy
      // The local source is the only collaborator here that this class does not build. The remote
      // source comes from index 21, and the record, list result and failure reason mappers come
      // from indices 17, 19 and 18.
      val transportDocumentRemoteSource = scope.get<TransportDocumentRemoteSource>()
      val transportDocumentLocalSource = scope.get<TransportDocumentLocalSource>()
      val transportDocumentRecordMapper = scope.get<TransportDocumentRecordMapper>()
      val transportDocumentListResultMapper = scope.get<TransportDocumentListResultMapper>()
      val transportDocumentsFailureReasonMapper = scope.get<TransportDocumentsFailureReasonMapper>()
      TransportDocumentRepositoryImpl(remoteSource =
          transportDocumentRemoteSource, localSource =
          transportDocumentLocalSource, recordMapper =
          transportDocumentRecordMapper, listResultMapper =
          transportDocumentListResultMapper, failureReasonMapper =
          transportDocumentsFailureReasonMapper)
    }
    23 ->  {
      // resolved, but the producer is built without it
      scope.get<QrEncoder>()
      TransportDocumentsScreenStateProducer()
    }
    24 ->  {
      // The user id is read from the first injection parameter as a String; for example,
      // parametersOf("u-7") gives userId "u-7". The observe and regenerate use cases come from
      // indices 15 and 16, and the screen state producer comes from index 23.
      TransportDocumentsViewModel(userId = parameters.elementAt(0, String::class), observeLatestUseCase = scope.get(), regenerateUseCase
          = scope.get(), screenStateProducer = scope.get())
    }
    25 ->  {
      featureFlagModule
      // OpenFeatureAPI is a Kotlin object, so every service built by this branch uses the same
      // single API instance.
      val openFeatureApi = OpenFeatureAPI
      val application = scope.get<Application>()
      // The provider factory and the evaluation context factory are constructed here rather than
      // resolved, so each call makes new ones and they are not shared through the scope.
      val providerFactory = LaunchDarklyProviderFactory(application)
      val buildInfoService = scope.get<BuildInfoService>()
      val systemInfoService = scope.get<SystemInfoService>()
      val evaluationContextFactory = EvaluationContextFactory(buildInfoService = buildInfoService,
          systemInfoService = systemInfoService)
      val logService = scope.get<LogService>()
      // The hooks list holds exactly one LogHook, built around the resolved log service.
      val hooks = listOf(LogHook(logService = logService))
      // SupervisorJob stops a failure in one child coroutine from cancelling its siblings, and
      // Dispatchers.Default runs work on the shared background pool. A new scope is created on
      // each call and handed to the service.
      val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
      OpenFeatureFeatureFlagService(openFeatureApi = openFeatureApi, providerFactory =
          providerFactory, evaluationContextFactory = evaluationContextFactory,
          hooks = hooks, coroutineScope = coroutineScope)
    }
    26 ->  {
      // Needs nothing from the scope.
      LocaleFormatterFactory()
    }
    27 ->  {
      networkStatusModule
      // This branch and the places branch use the Context binding, while index 25 uses the
      // Application binding, so the container must provide both.
      val context = scope.get<Context>()
      AndroidNetworkStatusProvider(context = context)
    }
    28 ->  {
      permissionModule
      // The permission controller factory depends only on the log service.
      val logService = scope.get<LogService>()
      DefaultPermissionControllerFactory(logService = logService)
    }
    else ->  {
      placesModule
      // The key provider is resolved from the scope, but the client factory is built here from the
      // Context, so each autocomplete instance gets its own factory.
      val placesApiKeyProvider = scope.get<PlacesApiKeyProvider>()
      val context = scope.get<Context>()
      val placesClientFactory = SdkPlacesClientFactory(context = context)
      PlacesAddressAutocomplete(placesApiKeyProvider = placesApiKeyProvider,
          placesClientFactory = placesClientFactory)
    }
  }
}

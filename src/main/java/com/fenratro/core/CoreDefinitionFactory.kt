/*
 * Builds core use cases, repositories, data sources and mappers for a Koin scope, with each
 * instance of the class fixed to one object type by its integer kind. When invoke runs, it picks
 * the branch for that kind and resolves each constructor dependency through scope.get, so
 * dependencies are looked up at call time rather than stored. Many branches consume objects that
 * other branches produce. For example, kinds 0–2 need the ParcelRepository built by kind 18, which
 * in turn needs the ParcelRemoteSource from kind 17. Those types must therefore be resolvable in
 * the same scope when the definition runs. The parameters argument is not read by any branch.
 */
package com.fenratro.core

import com.fenratro.api.apis.ControlParameterApi
import com.fenratro.api.apis.HubApi
import com.fenratro.api.apis.MessagingApi
import com.fenratro.api.apis.NotificationApi
import com.fenratro.api.apis.OptimizerApi
import com.fenratro.api.apis.ParcelApi
import com.fenratro.api.apis.PlatformApi
import com.fenratro.api.apis.ReturnedProductApi
import com.fenratro.api.apis.RoleApi
import com.fenratro.api.apis.TrackingApi
import com.fenratro.api.apis.TransportDocumentApi
import com.fenratro.api.apis.UserApi
import com.fenratro.core.mappers.ControlParameterMapper
import com.fenratro.core.mappers.DispatcherMapper
import com.fenratro.core.mappers.HubMapper
import com.fenratro.core.mappers.NotificationMapper
import com.fenratro.core.mappers.ParcelMapper
import com.fenratro.core.mappers.ReturnedProductMapper
import com.fenratro.core.mappers.RoundTrackInfoMapper
import com.fenratro.core.mappers.UserMapper
import com.fenratro.core.repository.controlparameter.ControlParameterLocalSource
import com.fenratro.core.repository.controlparameter.ControlParameterRemoteSource
import com.fenratro.core.repository.hub.HubLocalSource
import com.fenratro.core.repository.hub.HubRemoteSource
import com.fenratro.core.repository.logs.LogRemoteSource
import com.fenratro.core.repository.messages.NotificationMessageMemorySource
import com.fenratro.core.repository.messages.NotificationMessageRemoteSource
import com.fenratro.core.repository.messages.NotificationMessageRepository
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.core.repository.notifications.PushNotificationRemoteSource
import com.fenratro.core.repository.optimizer.OptimizerRemoteSource
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.repository.product.ReturnedProductRemoteSource
import com.fenratro.core.repository.round.RoundCleanupRepository
import com.fenratro.core.repository.round.RoundLocalSource
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.repository.sfs.SfsFlowLocalSource
import com.fenratro.core.repository.sfs.SfsFlowRepository
import com.fenratro.core.repository.tracking.RoundTrackingRemoteSource
import com.fenratro.core.repository.user.TransportDocumentAvailabilityRepositoryImpl
import com.fenratro.core.repository.user.UserLocalSource
import com.fenratro.core.repository.user.UserRemoteSource
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.SendLogsUseCase
import com.fenratro.core.usecase.controlparameter.FetchRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.GetControlParameterByIdUseCase
import com.fenratro.core.usecase.controlparameter.ObserveRoundControlParametersUseCase
import com.fenratro.core.usecase.controlparameter.RecordControlParameterReadingsUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemDimensionUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemProcessedQuantityUseCase
import com.fenratro.core.usecase.parcel.item.UpdateParcelItemTypeUseCase
import com.fenratro.core.usecase.platform.GetPlatformTrackingConfigUseCase
import com.fenratro.core.usecase.preparation.UpdatePreparedItemReadingUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.library.networkstatus.NetworkStatusProvider
import com.fenratro.mobile.logging.services.LogFileService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.timeprovider.TimeProviderService
import com.fenratro.shared.transportdocument.mapper.TransportDocumentReadinessMapper
import com.fenratro.shared.transportdocument.repository.TransportDocumentReadinessRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
class CoreDefinitionFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The when on kind chooses the object to build. Any value outside 0–28, including negatives,
     * falls to the else branch and yields a HubLocalSource. For example, kind 28 builds a
     * HubRemoteSource, while kind 29 or -1 builds a HubLocalSource. If a required type is not
     * registered, scope.get throws and no object is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> UpdateParcelItemDimensionUseCase(scope.get<ParcelRepository>())
        1 -> UpdateParcelItemTypeUseCase(scope.get<ParcelRepository>())
        2 -> UpdateParcelItemProcessedQuantityUseCase(scope.get<ParcelRepository>())
        3 -> {
            // PreferenceManager is resolved before UserRepository. The constructor receives them
            // in the opposite order: repository first, then manager.
            val manager = scope.get<PreferenceManager>()
            GetPlatformTrackingConfigUseCase(scope.get<UserRepository>(), manager)
        }
        4 -> ControlParameterRemoteSource(scope.get<ControlParameterApi>(), scope.get<ControlParameterMapper>())
        // The use case receives both the remote source built by kind 4 and the local source, so
        // both must be available in the scope.
        5 -> FetchRoundControlParametersUseCase(
            scope.get<ControlParameterRemoteSource>(),
            scope.get<ControlParameterLocalSource>()
        )
        6 -> ObserveRoundControlParametersUseCase(scope.get<ControlParameterLocalSource>())
        7 -> GetControlParameterByIdUseCase(scope.get<ControlParameterLocalSource>())
        // The readings use case shares the remote source from kind 4 with kind 5.
        8 -> RecordControlParameterReadingsUseCase(scope.get<ControlParameterRemoteSource>())
        // The use case from kind 8 is wrapped together with the NFC tag source, time provider and
        // logger. Building this kind therefore also triggers resolution of kind 8's own
        // dependencies.
        9 -> UpdatePreparedItemReadingUseCase(
            scope.get<RecordControlParameterReadingsUseCase>(),
            scope.get<NfcTagAssociationLocalSource>(),
            scope.get<TimeProviderService>(),
            scope.get<LogService>()
        )
        10 -> SfsGetSelectedFlowUseCase(scope.get<SfsFlowRepository>())
        // SendLogsUseCase takes the UserRepository built by kind 23, as well as the log file
        // service, log remote source and logger.
        11 -> SendLogsUseCase(
            scope.get<LogFileService>(),
            scope.get<UserRepository>(),
            scope.get<LogRemoteSource>(),
            scope.get<LogService>()
        )
        // Combines three APIs with two mappers. The UserRepository in kind 23 consumes the
        // resulting source.
        12 -> UserRemoteSource(
            scope.get<UserApi>(),
            scope.get<RoleApi>(),
            scope.get<PlatformApi>(),
            scope.get<UserMapper>(),
            scope.get<DispatcherMapper>()
        )
        // Takes a cleanup repository in addition to the remote and local round sources and the
        // network status provider.
        13 -> RoundRepository(
            scope.get<RoundRemoteSource>(),
            scope.get<RoundLocalSource>(),
            scope.get<NetworkStatusProvider>(),
            scope.get<RoundCleanupRepository>()
        )
        // This mapper has no dependencies, and kind 15 consumes it.
        14 -> TransportDocumentReadinessMapper()
        // The repository depends on the mapper from kind 14 and the transport document API.
        15 -> com.fenratro.shared.transportdocument.repository.TransportDocumentReadinessRepositoryImpl(
            scope.get<TransportDocumentApi>(),
            scope.get<TransportDocumentReadinessMapper>()
        )
        // Depends on the UserRepository from kind 23 and on the current-user flow use case.
        16 -> TransportDocumentAvailabilityRepositoryImpl(
            scope.get<UserRepository>(),
            scope.get<GetCurrentUserFlowUseCase>()
        )
        17 -> ParcelRemoteSource(scope.get<ParcelApi>(), scope.get<ParcelMapper>())
        18 -> {
            // The remote source is resolved before the local source. It is then passed as the
            // second constructor argument, after ParcelLocalSource.
            val remoteSource = scope.get<ParcelRemoteSource>()
            ParcelRepository(
                scope.get<ParcelLocalSource>(),
                remoteSource,
                scope.get<NetworkStatusProvider>(),
                scope.get<LogService>()
            )
        }
        19 -> NotificationMessageRemoteSource(scope.get<MessagingApi>(), scope.get<NotificationMapper>())
        // The memory source takes no dependencies. Kind 22 pairs it with the remote source from
        // kind 19.
        20 -> NotificationMessageMemorySource()
        21 -> SfsFlowRepository(scope.get<SfsFlowLocalSource>())
        // Combines the remote source from kind 19 with the memory source from kind 20.
        22 -> NotificationMessageRepository(
            scope.get<NotificationMessageRemoteSource>(),
            scope.get<NotificationMessageMemorySource>()
        )
        // Wraps the UserRemoteSource from kind 12 together with the local source and
        // PreferenceManager. Kinds 3, 11 and 16 depend on the result.
        23 -> UserRepository(
            scope.get<UserLocalSource>(),
            scope.get<UserRemoteSource>(),
            scope.get<PreferenceManager>()
        )
        24 -> RoundTrackingRemoteSource(scope.get<TrackingApi>(), scope.get<RoundTrackInfoMapper>())
        25 -> ReturnedProductRemoteSource(scope.get<ReturnedProductApi>(), scope.get<ReturnedProductMapper>())
        26 -> PushNotificationRemoteSource(scope.get<NotificationApi>())
        // Unlike the other remote sources here, this one takes a LogService instead of a mapper.
        27 -> OptimizerRemoteSource(scope.get<OptimizerApi>(), scope.get<LogService>())
        28 -> HubRemoteSource(scope.get<HubApi>(), scope.get<HubMapper>())
        else -> HubLocalSource()
    }
}

/*
 * Builds core data sources, repositories and use cases for Koin, picking one constructor by the
 * integer id that each factory instance holds. When Koin calls invoke, it supplies the scope, and
 * every constructor argument is looked up from that scope by class with no qualifier. Several
 * cases depend on types that other cases here also construct, so one lookup can set off a chain of
 * nested lookups. For example, GetCrateByBarcodeUseCase leads to CrateRepository, then
 * CrateRemoteSource, then CrateMapper and ParcelApi.
 */
package com.fenratro.core

import com.fenratro.api.apis.BlobUploadApi
import com.fenratro.api.apis.BlobUploadService
import com.fenratro.api.apis.HereWeGoApi
import com.fenratro.api.apis.MissionApi
import com.fenratro.api.apis.ParcelApi
import com.fenratro.api.apis.PlatformApi
import com.fenratro.api.apis.RoleApi
import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.api.apis.VOIPApi
import com.fenratro.core.mappers.BlobUploadResponseMapper
import com.fenratro.core.mappers.CrateMapper
import com.fenratro.core.mappers.HubWithTaskMapper
import com.fenratro.core.mappers.PlatformMapper
import com.fenratro.core.mappers.RoleMapper
import com.fenratro.core.mappers.RoundDashboardPreviewMapper
import com.fenratro.core.mappers.RoundMapper
import com.fenratro.core.mappers.sfs.SfsConfigMapper
import com.fenratro.core.mappers.sfs.SfsCreateTaskResponseMapper
import com.fenratro.core.mappers.sfs.SfsCustomerMapper
import com.fenratro.core.mappers.sfs.SfsFlowMapper
import com.fenratro.core.mappers.sfs.SfsTimeslotMapper
import com.fenratro.core.mappers.sfs.SfsTimeslotParamMapper
import com.fenratro.core.mappers.sfs.createtask.SfsCreateTaskMapper
import com.fenratro.core.mappers.sfs.getitems.SfsGenericItemsMapper
import com.fenratro.core.mappers.sfs.gettasks.SfsGetTasksResponseMapper
import com.fenratro.core.mappers.voip.VOIPTaskStatusResponseMapper
import com.fenratro.core.repository.blobs.BlobRemoteSource
import com.fenratro.core.repository.crate.CrateRemoteSource
import com.fenratro.core.repository.crate.CrateRepository
import com.fenratro.core.repository.herewego.HereWeGoRemoteSource
import com.fenratro.core.repository.hub.HubLocalSource
import com.fenratro.core.repository.hub.HubRemoteSource
import com.fenratro.core.repository.image.ImageRemoteSource
import com.fenratro.core.repository.logs.LogRemoteSource
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.repository.platform.PlatformLocalSource
import com.fenratro.core.repository.platform.PlatformRemoteSource
import com.fenratro.core.repository.platform.PlatformRepository
import com.fenratro.core.repository.role.RoleLocalSource
import com.fenratro.core.repository.role.RoleRemoteSource
import com.fenratro.core.repository.role.RoleRepository
import com.fenratro.core.repository.round.RoundRemoteSource
import com.fenratro.core.repository.sfs.SfsConfigRemoteSource
import com.fenratro.core.repository.sfs.SfsCustomerRemoteSource
import com.fenratro.core.repository.sfs.SfsFlowsRemoteSource
import com.fenratro.core.repository.sfs.SfsGetItemsRemoteSource
import com.fenratro.core.repository.sfs.SfsGetPlatformRemoteSource
import com.fenratro.core.repository.sfs.SfsGetTaskRemoteSource
import com.fenratro.core.repository.sfs.SfsGetTimeslotRemoteSource
import com.fenratro.core.repository.sfs.SfsPrintRemoteSource
import com.fenratro.core.repository.sfs.SfsTaskRemoteSource
import com.fenratro.core.repository.voip.VOIPRemoteSource
import com.fenratro.core.usecase.GetCrateByBarcodeUseCase
import com.fenratro.core.usecase.dashboard.GetHubsUseCase
import com.fenratro.core.usecase.parcel.GetLocalParcelByIdUseCase
import com.fenratro.core.usecase.parcel.GetTasksForCollectionManagerUseCase
import com.fenratro.core.usecase.parcel.RefreshParcelDataUseCase
import com.fenratro.core.usecase.returntohub.GetItemsRequiringReturnToHubScanUseCase
import com.fenratro.core.usecase.sfs.SfsCreateTaskUseCase
import com.fenratro.core.usecase.sfs.SfsGetItemsUseCase
import com.fenratro.core.usecase.sfs.SfsGetTasksUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition factory that builds the instance selected by [definitionId],
 * resolving its dependencies from the given scope.
 */
class CoreDefinitionFactory2(@JvmField val definitionId: Int) :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin runs this as the definition body, so the returned Any is cast by Koin to the requested
     * type. That cast only works if definitionId matches the registered type. The parametersHolder
     * is never read, so any parameters given at lookup time do not reach these constructors.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each id from 0 through 28 maps to one type. Any other value, such as 29 or -1, falls
        // through to else and builds GetHubsUseCase instead of failing.
        return when (definitionId) {
            // Kotlin evaluates arguments left to right, so CrateMapper is resolved before
            // ParcelApi. If a definition is missing, Koin throws at that lookup and the source is
            // never constructed.
            0 -> {
                CrateRemoteSource(
                    scope.get(CrateMapper::class, null, null),
                    scope.get(ParcelApi::class, null, null),
                )
            }
            // The CrateRemoteSource lookup is satisfied by whatever definition Koin holds for that
            // class; case 0 shows one way of building it from CrateMapper and ParcelApi.
            1 -> {
                CrateRepository(
                    scope.get(CrateRemoteSource::class, null, null),
                )
            }
            // SfsTaskRemoteSource is built by case 9, so resolving this use case also pulls in
            // ShipFromStoreApi and both create-task mappers.
            2 -> {
                SfsCreateTaskUseCase(
                    scope.get(SfsTaskRemoteSource::class, null, null),
                )
            }
            3 -> {
                GetCrateByBarcodeUseCase(
                    scope.get(CrateRepository::class, null, null),
                )
            }
            // ShipFromStoreApi is looked up in cases 4, 6, 7, 8, 9, 10, 11 and 14. Whether they
            // share one instance depends on how that API is registered, not on this factory.
            4 -> {
                SfsFlowsRemoteSource(
                    scope.get(ShipFromStoreApi::class, null, null),
                    scope.get(SfsFlowMapper::class, null, null),
                )
            }
            5 -> {
                RoleRemoteSource(
                    scope.get(RoleApi::class, null, null),
                    scope.get(RoleMapper::class, null, null),
                )
            }
            // The arguments are positional. Swapping the two timeslot mapper lookups would compile
            // only if the constructor accepted either order, so keep them matching the
            // constructor's parameter order.
            6 -> {
                SfsGetTimeslotRemoteSource(
                    scope.get(ShipFromStoreApi::class, null, null),
                    scope.get(SfsTimeslotMapper::class, null, null),
                    scope.get(SfsTimeslotParamMapper::class, null, null),
                )
            }
            7 -> {
                SfsCustomerRemoteSource(
                    scope.get(ShipFromStoreApi::class, null, null),
                    scope.get(SfsCustomerMapper::class, null, null),
                )
            }
            8 -> {
                SfsConfigRemoteSource(
                    scope.get(ShipFromStoreApi::class, null, null),
                    scope.get(SfsConfigMapper::class, null, null),
                )
            }
            // This source pairs a request mapper with a response mapper, which are resolved as
            // separate definitions in the order shown.
            9 -> {
                SfsTaskRemoteSource(
                    scope.get(ShipFromStoreApi::class, null, null),
                    scope.get(SfsCreateTaskMapper::class, null, null),
                    scope.get(SfsCreateTaskResponseMapper::class, null, null),
                )
            }
            10 -> {
                SfsGetTaskRemoteSource(
                    scope.get(ShipFromStoreApi::class, null, null),
                    scope.get(SfsGetTasksResponseMapper::class, null, null),
                )
            }
            11 -> {
                SfsGetItemsRemoteSource(
                    scope.get(ShipFromStoreApi::class, null, null),
                    scope.get(SfsGenericItemsMapper::class, null, null),
                )
            }
            // This case uses the same PlatformApi and PlatformMapper lookups as case 18, which
            // additionally needs HubWithTaskMapper.
            12 -> {
                SfsGetPlatformRemoteSource(
                    scope.get(PlatformApi::class, null, null),
                    scope.get(PlatformMapper::class, null, null),
                )
            }
            13 -> {
                SfsGetTasksUseCase(
                    scope.get(SfsGetTaskRemoteSource::class, null, null),
                )
            }
            14 -> {
                SfsPrintRemoteSource(
                    scope.get(ShipFromStoreApi::class, null, null),
                )
            }
            15 -> {
                VOIPRemoteSource(
                    scope.get(VOIPApi::class, null, null),
                    scope.get(VOIPTaskStatusResponseMapper::class, null, null),
                )
            }
            16 -> {
                HereWeGoRemoteSource(
                    scope.get(HereWeGoApi::class, null, null),
                )
            }
            17 -> {
                // The role sources are resolved but the repository takes no arguments.
                scope.get<RoleLocalSource>(RoleLocalSource::class, null, null)
                // The result of this lookup is discarded. Even so, if either role source has no
                // definition, Koin throws here and RoleRepository is never created.
                scope.get<RoleRemoteSource>(RoleRemoteSource::class, null, null)
                RoleRepository()
            }
            18 -> {
                PlatformRemoteSource(
                    scope.get(PlatformApi::class, null, null),
                    scope.get(PlatformMapper::class, null, null),
                    scope.get(HubWithTaskMapper::class, null, null),
                )
            }
            // The local source is resolved before the remote one. When registered through case 18,
            // the remote source brings in PlatformApi and two mappers.
            19 -> {
                PlatformRepository(
                    scope.get(PlatformLocalSource::class, null, null),
                    scope.get(PlatformRemoteSource::class, null, null),
                )
            }
            // ImageRemoteSource in case 21 and LogRemoteSource in case 22 both take this
            // BlobRemoteSource as their only dependency, so registering them requires a
            // BlobRemoteSource definition.
            20 -> {
                BlobRemoteSource(
                    scope.get(BlobUploadApi::class, null, null),
                    scope.get(BlobUploadService::class, null, null),
                    scope.get(BlobUploadResponseMapper::class, null, null),
                )
            }
            21 -> {
                ImageRemoteSource(
                    scope.get(BlobRemoteSource::class, null, null),
                )
            }
            22 -> {
                LogRemoteSource(
                    scope.get(BlobRemoteSource::class, null, null),
                )
            }
            // RoundRemoteSource takes MissionApi together with separate mappers for rounds and
            // dashboard previews.
            23 -> {
                RoundRemoteSource(
                    scope.get(MissionApi::class, null, null),
                    scope.get(RoundMapper::class, null, null),
                    scope.get(RoundDashboardPreviewMapper::class, null, null),
                )
            }
            24 -> {
                SfsGetItemsUseCase(
                    scope.get(SfsGetItemsRemoteSource::class, null, null),
                )
            }
            // This use case depends on another use case, GetCurrentUserFlowUseCase, as well as on
            // ParcelRemoteSource. That user-flow use case must therefore be resolvable in the same
            // scope.
            25 -> {
                GetTasksForCollectionManagerUseCase(
                    scope.get(ParcelRemoteSource::class, null, null),
                    scope.get(GetCurrentUserFlowUseCase::class, null, null),
                )
            }
            // This case reads only the local parcel source, while case 27 goes through
            // ParcelRepository.
            26 -> {
                GetLocalParcelByIdUseCase(
                    scope.get(ParcelLocalSource::class, null, null),
                )
            }
            27 -> {
                RefreshParcelDataUseCase(
                    scope.get(ParcelRepository::class, null, null),
                )
            }
            // No constructor is called here. The named object reference is returned as it is, so
            // every lookup through this id yields that same object and the scope is not consulted.
            28 -> {
                GetItemsRequiringReturnToHubScanUseCase
            }
            else -> {
                // Because this is the else branch, every unmatched id reaches it. Both hub sources
                // must be resolvable, remote first, or the lookup throws.
                GetHubsUseCase(
                    scope.get(HubRemoteSource::class, null, null),
                    scope.get(HubLocalSource::class, null, null),
                )
            }
        }
    }
}

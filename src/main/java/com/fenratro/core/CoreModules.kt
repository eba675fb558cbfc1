package com.fenratro.core

import androidx.work.impl.model.e
import com.fenratro.core.mappers.BlobUploadResponseMapper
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
import com.fenratro.core.usecase.SendLogsUseCase
import com.fenratro.core.usecase.returntohub.GetItemsRequiringReturnToHubScanUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Each of these modules is filled in by its shared declaration lambda.
val sharedModule = Module().also { e(11).invoke(it) }


/**
 * A factory, so each request gets a fresh use case with no state carried between callers.
 */
val returnToHubModule = module {
    factory<GetItemsRequiringReturnToHubScanUseCase> { GetItemsRequiringReturnToHubScanUseCase() }
}

val repositoryModule = Module().also { e(13).invoke(it) }

val dataSourceModule = Module().also { e(14).invoke(it) }
val useCaseModule = Module().also { e(15).invoke(it) }

val mappersModuleOne = Module().also { e(16).invoke(it) }

val mappersModuleTwo = Module().also { e(6).invoke(it) }

val mappersModuleThree = Module().also { e(7).invoke(it) }

val mappersModuleFour = Module().also { e(8).invoke(it) }

val serviceModule = Module().also { e(12).invoke(it) }

/**
 * Bound under its concrete type SendLogsUseCase, so consumers must ask for that class.
 */
val sendLogsModule: Module = module {
    factory { SendLogsUseCase() }
}

/**
 * Qualifier that separates the scanned-item memory source from other bindings of the same type.
 * Both the definition and every lookup must use this value, not a retyped string.
 */
val scannedItemMemoryQualifier = named("scannedItemMemorySource")

/**
 * Returns a new Module on every call. Definitions inside are resolved only when requested, so the
 * order of the mapper lines below does not matter.
 */
fun provideBaseCoreModule(): Module = module {
    // Each mapper is bound under its own concrete class, inferred from the constructor call.
    // Registering two mappers of the same class here would give two definitions for one type.
    provideMapper { FeaturesMapper() }
    provideMapper { MetadataMapper() }
    provideMapper { PlatformMapper() }
    provideMapper { RoleMapper() }
    provideMapper { UserMapper() }
    provideMapper { BlobUploadResponseMapper() }
    provideMapper { RoundMapper() }
    provideMapper { HubMapper() }
    provideMapper { LocationMapper() }
    provideMapper { RoundStepMapper() }
    provideMapper { ParcelItemMapper() }
    provideMapper { ParcelMapper() }
    provideMapper { DispatcherMapper() }
    provideMapper { MeasurementUnitMapper() }
    provideMapper { FailedReasonMapper() }
    provideMapper { RoundTrackInfoMapper() }
    provideMapper { ReturnedProductMapper() }
    provideMapper { ServiceTypeCategoryMapper() }
    provideMapper { HubWithTaskMapper() }
    provideMapper { TaskMapper() }
    provideMapper { NotificationMapper() }
    provideMapper { RoundSendersMapper() }
    provideMapper { RoundReferenceMapper() }
    provideMapper { RoundDashboardPreviewMapper() }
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
    provideMapper { SfsGetTaskItemResponseMapper() }
    provideMapper { VOIPTaskStatusResponseMapper() }
}

// Registers a mapper as a factory that builds it through the given provider.
private inline fun <reified T> Module.provideMapper(noinline provider: () -> T) {
    // Registered as a factory, so each injection builds a new mapper instance and none is shared
    // across consumers.
    factory<T> { provider() }
}

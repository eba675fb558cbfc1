/*
 * Registers in one Koin module how the storage layer behind the recipient survey feature is built.
 * DAOs are pulled from the FenratroDatabase held by the container, mappers and local sources are
 * assembled from them, and the survey use case and task repository sit on top. Each `get()` is
 * resolved by the type of the constructor parameter it feeds when an instance is first requested,
 * so the order of definitions inside the block does not matter. `single` entries give one shared
 * instance per container, and `factory` entries build a new object on every request.
 */
package com.fenratro.shared.recipientsurvey.data.di

import android.content.SharedPreferences

import com.fenratro.core.repository.platform.PlatformLocalSource
import com.fenratro.core.repository.roundStep.RoundStepLocalSource
import com.fenratro.shared.recipientsurvey.data.repository.RecipientSurveyTaskRepositoryImpl
import com.fenratro.shared.recipientsurvey.domain.repository.RecipientSurveyTaskRepository
import com.fenratro.shared.recipientsurvey.domain.usecase.IsRecipientSurveyStepEnabledUseCase
import com.fenratro.storage.DatabaseHelperUseCase
import com.fenratro.storage.ParcelMappers
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.dao.AssetDao
import com.fenratro.storage.dao.ProductDao
import com.fenratro.storage.dao.RoleDao
import com.fenratro.storage.mappers.ControlParameterEntityMapper
import com.fenratro.storage.mappers.HubMapper
import com.fenratro.storage.mappers.RoleMapper
import com.fenratro.storage.mappers.RoundLogMapper
import com.fenratro.storage.mappers.RoundMapper
import com.fenratro.storage.mappers.RoundStepMapper
import com.fenratro.storage.repository.SyncPayloadLocalSourceImpl
import com.fenratro.storage.repository.asset.AssetLocalSourceImpl
import com.fenratro.storage.repository.controlparameter.ControlParameterLocalSourceImpl
import com.fenratro.storage.repository.nfc.NfcTagAssociationLocalSourceImpl
import com.fenratro.storage.repository.optimizer.OptimizerLocalSourceImpl
import com.fenratro.storage.repository.parcel.ParcelLocalSourceImpl
import com.fenratro.storage.repository.parcelItem.ParcelItemLocalSourceImpl
import com.fenratro.storage.repository.platform.PlatformLocalSourceImpl
import com.fenratro.storage.repository.product.ProductLocalSourceImpl
import com.fenratro.storage.repository.role.RoleLocalSourceImpl
import com.fenratro.storage.repository.round.RoundLocalSourceImpl
import com.fenratro.storage.repository.roundStep.RoundStepLocalSourceImpl
import com.fenratro.storage.repository.sfs.SfsFlowLocalSourceImplementation
import com.fenratro.storage.repository.sfs.SfsHubLocalSourceImplementation
import com.fenratro.storage.repository.transportdocument.TransportDocumentLocalSourceImpl
import com.fenratro.storage.repository.user.NotificationMappers
import com.fenratro.storage.repository.user.UserLocalSourceImpl
import com.fenratro.storage.repository.user.UserMappers
import com.fenratro.storage.services.KeysPreferencesServiceImpl

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

// Reads a string preference, falling back to an empty string when it is absent.
val readStringPreference: (SharedPreferences, String) -> String = { preferences, key ->
    preferences.getString(key, "") ?: ""
}

val recipientSurveyData: List<Module> = listOf(
    module {
        // Each DAO is a single taken from the one FenratroDatabase instance, so every consumer
        // shares the same DAO object.
        single { get<FenratroDatabase>().productDao }
        single { get<FenratroDatabase>().roleDao }
        single { get<FenratroDatabase>().assetDao }
        single { get<FenratroDatabase>().deliveryAssetDao }
        single { get<FenratroDatabase>().returnAssetDao }
        single { get<FenratroDatabase>().returnedProductDao }
        // A single, so every consumer shares one DatabaseHelperUseCase built around the one
        // dependency resolved from its constructor type.
        single { DatabaseHelperUseCase(get()) }
        // A factory: each injection point gets its own KeysPreferencesServiceImpl rather than a
        // shared one.
        factory { KeysPreferencesServiceImpl(get()) }

        factory { NotificationMappers(get(), get(), get()) }

        // Dependencies are fetched into typed locals and passed by position, so the argument order
        // here must match the RoundLocalSourceImpl constructor. Each request builds a fresh
        // instance, while ParcelMappers comes from the single declared below.
        factory {
            val roundMapper = get<RoundMapper>()
            val hubMapper = get<HubMapper>()
            val database = get<FenratroDatabase>()
            val roundStepMapper = get<RoundStepMapper>()
            val roundLogMapper = get<RoundLogMapper>()
            RoundLocalSourceImpl(
                database,
                roundMapper,
                hubMapper,
                roundStepMapper,
                get<ParcelMappers>(),
                roundLogMapper
            )
        }

        // The bind makes this one instance resolvable both as RoundStepLocalSourceImpl and as
        // RoundStepLocalSource, so consumers asking for either type share it.
        single {
            RoundStepLocalSourceImpl(
                get(),
                get()
            )
        } bind RoundStepLocalSource::class

        // All seven arguments are resolved by type, and a missing definition for any of them only
        // surfaces when ParcelMappers is first requested.
        single { ParcelMappers(get(), get(), get(), get(), get(), get(), get()) }

        factory {
            ParcelLocalSourceImpl(
                get(),
                get()
            )
        }
        factory { ParcelItemLocalSourceImpl(get(), get()) }

        // Its ten dependencies are resolved by type, and the bind means code that depends on
        // PlatformLocalSource receives this same singleton.
        single {
            PlatformLocalSourceImpl(
                get(),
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
        } bind PlatformLocalSource::class

        // UserMappers is built inline rather than registered, so it cannot be injected anywhere
        // else and lives as long as this single UserLocalSourceImpl.
        single {
            UserLocalSourceImpl(
                get(),
                UserMappers(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
            )
        }

        factory {
            SfsFlowLocalSourceImplementation(
                get(),
                get()
            )
        }

        single { SfsHubLocalSourceImplementation(get(), get()) }

        factory {
            ControlParameterEntityMapper(get())
        }

        // The AssetDao single from above is passed as the second argument, and the first is
        // resolved from the constructor's own parameter type.
        single {
            val assetDao = get<AssetDao>()
            AssetLocalSourceImpl(get(), assetDao)
        }
        single {
            ControlParameterLocalSourceImpl(get(), get())
        }
        factory { OptimizerLocalSourceImpl(get()) }

        single {
            val productDao = get<ProductDao>()
            ProductLocalSourceImpl(get(), productDao)
        }

        single {
            get<RoleDao>()
            get<RoleMapper>()
            RoleLocalSourceImpl()
        }

        factory {
            NfcTagAssociationLocalSourceImpl(
                get(),
                get()
            )
        }

        factory {
            TransportDocumentLocalSourceImpl(get(), get())
        }

        factory {
            SyncPayloadLocalSourceImpl(
                get(), get()
            )
        }

        factory {
            IsRecipientSurveyStepEnabledUseCase(get(), get())
        }
        // Bound to the RecipientSurveyTaskRepository interface, and as a factory it returns a new
        // repository for each request of either type.
        factory { RecipientSurveyTaskRepositoryImpl(get(), get()) } bind RecipientSurveyTaskRepository::class
    }
)

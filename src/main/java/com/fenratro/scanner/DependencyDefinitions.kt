/*
 * Supplies Koin with the app's shared objects. DependencyDefinitions picks a provider function by
 * index, and each provider builds its object, fetching its own dependencies from the same scope.
 * Providers therefore depend on each other through lookups: the syncer needs both sync delegates,
 * and both of those need SharedSyncScheduler, so every one of these must be resolvable from the
 * scope. The encrypted-preferences provider recovers from unreadable storage by deleting and
 * recreating it. The database discards stored data when no migration exists for a schema change.
 */
package com.fenratro.scanner

import android.content.SharedPreferences
import androidx.room.Room
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.mobile.FenratroApp
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.scanner.internal.ZebraExecutor
import com.fenratro.scanner.internal.ZebraScanner
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.createEncryptedPreferences
import com.fenratro.storage.deleteEncryptedPreferences
import com.fenratro.sync.CacheService
import com.fenratro.sync.NewSyncSchedulerDelegate
import com.fenratro.sync.OldSyncSchedulerDelegate
import com.fenratro.sync.SharedSyncScheduler
import com.fenratro.sync.SyncerImpl
import java.io.IOException
import java.security.GeneralSecurityException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the app-wide bindings, selected by [index]: 0 command executor, 1 scanner,
 * 2 encrypted preferences, 3 database, 4 and 5 the new and old sync delegates, 6 syncer, else the app.
 */
class DependencyDefinitions(val app: FenratroApp, val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Any index outside 0 to 6, negatives included, falls through to provideApp; for example,
     * index 7 returns the app itself.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        0 -> provideZebraExecutor(scope, app)
        1 -> provideZebraScanner(scope, app)
        2 -> provideEncryptedPreferences(scope, app)
        3 -> provideDatabase(scope, app)
        4 -> provideNewSyncSchedulerDelegate(scope, app)
        5 -> provideOldSyncSchedulerDelegate(scope, app)
        6 -> provideSyncer(scope, app)
        else -> provideApp(scope, app)
    }
}

fun provideZebraExecutor(
    scope: Scope,
    app: FenratroApp,
): ZebraExecutor = ZebraExecutor(
    context = app,
)

/**
 * The executor is looked up by the CommandExecutor interface, so whatever is bound to that type is
 * used, not necessarily a ZebraExecutor.
 */
fun provideZebraScanner(
    scope: Scope,
    app: FenratroApp,
): ZebraScanner = ZebraScanner(
    context = app,
    executor = scope.get<CommandExecutor>(),
)

fun provideEncryptedPreferences(
    scope: Scope,
    app: FenratroApp,
): SharedPreferences {
    val logService = scope.get<LogService>()
    // A failure of the first attempt deletes the stored preferences and tries once more, so their
    // old contents are lost. A failure on the retry is not caught and reaches the caller.
    return try {
        createEncryptedPreferences(app)
    } catch (e: GeneralSecurityException) {
        logService.logWarning("StorageModule", "Encrypted prefs unreadable, rotating key and wiping", e)
        deleteEncryptedPreferences(app)
        createEncryptedPreferences(app)
    } catch (e: IOException) {
        logService.logWarning("StorageModule", "Encrypted prefs IO failure, wiping and retrying", e)
        deleteEncryptedPreferences(app)
        createEncryptedPreferences(app)
    } catch (e: RuntimeException) {
        logService.logWarning("StorageModule", "Encrypted prefs runtime failure, wiping and retrying", e)
        deleteEncryptedPreferences(app)
        createEncryptedPreferences(app)
    }
}

/**
 * With destructive fallback, Room recreates the tables when it finds no migration path between
 * schema versions, so stored rows are lost. "fenratro-db" is the database file name.
 */
fun provideDatabase(
    scope: Scope,
    app: FenratroApp,
): FenratroDatabase = Room.databaseBuilder(app, FenratroDatabase::class.java, "fenratro-db")
    .fallbackToDestructiveMigration()
    .build()

fun provideNewSyncSchedulerDelegate(
    scope: Scope,
    app: FenratroApp,
): NewSyncSchedulerDelegate = NewSyncSchedulerDelegate(
    app = app,
    syncScheduler = scope.get<SharedSyncScheduler>(),
    logService = scope.get<LogService>(),
)

fun provideOldSyncSchedulerDelegate(
    scope: Scope,
    app: FenratroApp,
): OldSyncSchedulerDelegate = OldSyncSchedulerDelegate(
    app = app,
    syncScheduler = scope.get<SharedSyncScheduler>(),
)

/**
 * Resolving the syncer also resolves both sync delegates, so each of them and SharedSyncScheduler
 * must be bound.
 */
fun provideSyncer(
    scope: Scope,
    app: FenratroApp,
): SyncerImpl = SyncerImpl(
    app = app,
    syncPayloadLocalSource = scope.get<SyncPayloadLocalSource>(),
    newSyncScheduler = scope.get<NewSyncSchedulerDelegate>(),
    oldSyncScheduler = scope.get<OldSyncSchedulerDelegate>(),
    logService = scope.get<LogService>(),
    cacheService = scope.get<CacheService>(),
)

/**
 * Returns the same app instance on every call rather than building a new object.
 */
fun provideApp(
    scope: Scope,
    app: FenratroApp,
): FenratroApp = app

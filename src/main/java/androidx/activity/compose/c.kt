/*
 * Implements many library callback and factory interfaces in one class, which forwards each call
 * to a `target` object fixed at construction. For methods that switch on `kind`, the code casts
 * `target` to the type that branch expects, then hands it the call's data: activity and fragment
 * results, deferred Firebase providers, Gson instance creation, SQLite work, Sentry scopes,
 * scanner readings and toolbar clicks. The caller must pair each `kind` with a `target` of the
 * matching type, because a mismatch fails with a ClassCastException at the cast. Several methods
 * ignore `kind` and handle `target` in one fixed way.
 */
package androidx.activity.compose

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.rscja.deviceapi.entity.BarcodeEntity
import com.rscja.deviceapi.entity.UHFTAGInfo
import com.squareup.moshi.JsonAdapter
import com.fenratro.core.model.CaptureMode
import com.fenratro.mobile.R
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterLauncher
import com.fenratro.mobile.controlparameters.capture.CaptureControlParameterResult
import com.fenratro.mobile.controlparameters.capture.ControlParameterCaptureArgs
import com.fenratro.mobile.feature.crate.CrateScannerFragment
import com.fenratro.mobile.feature.driver.mission.select.round.SelectRoundFragment
import com.fenratro.mobile.feature.driver.mission.tasks.RemovalPredicate
import com.fenratro.mobile.feature.driver.mission.tasks.TasksFromAllTheHubsFragment
import com.fenratro.mobile.feature.driver.mission.tasks.TasksFromAllTheHubsViewModel
import com.fenratro.mobile.feature.profile.image.ImageUploadBottomSheet
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskItemDetailFragment
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskItemDetailViewModel
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemDetailFragment
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemDetailViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.showMessage
import com.fenratro.rfidscanner.C71LaserScanner
import com.fenratro.rfidscanner.C71Scanner
import com.fenratro.scannercommon.ScanResult

import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Callable

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import retrofit2.Converter

/**
 * Shared callback implementation; [kind] selects which behaviour is applied to [target].
 */
class c(val  kind: Int, val target: Any): ActivityResultCallback<Any?>, CallbackToFutureAdapter.Resolver<Any?>, SupportSQLiteOpenHelper.Factory, SynchronizationGuard.CriticalSection<Any?>, MaterialShapeDrawable.OnCornerSizeChangeListener, Deferred.DeferredHandler<Any>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, ObjectConstructor<Any?>, Converter<Any?, RequestBody>, FragmentResultListener, Toolbar.OnMenuItemClickListener, PlatformTextInputMethodRequest, ScopeCallback {
    /**
     * Branches on `kind`: 0 forwards the result to a function held in a state object, 19 reads it
     * as a Boolean, and every other kind reads it as a picked Uri.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0-> {
                // The function is read from the state at each call, so a lambda swapped into the
                // state later is the one invoked.
                val state = target as MutableState<*>
                val l = state.value as (Any?)->Unit
                l.invoke(result)
            }
            19-> {
                val self = target as CrateScannerFragment
                // The result must be a Boolean, and a message is shown only when it is false; a
                // true result does nothing.
                if (!(result as Boolean)) {
                    self.showMessage(R.string.camera_permission_denied_scan, null, 30)
                }
            }
            else -> {
                val fragment = target as ImageUploadBottomSheet
                // A null Uri means nothing was picked, so no result is set and no navigation call
                // happens.
                val uri = result as Uri?
                if (uri != null) {
                    // The Uri is sent as a string under request key "profileImageResultKey" and
                    // bundle key "profileImageUri", and a listener must read it back with exactly
                    // these two keys.
                    fragment.setFragmentResult(
                        "profileImageResultKey",
                        bundleOf("profileImageUri" to uri.toString())
                    )
                    fragment.findNavController().f()
                }
            }
        }
    }

    /**
     * Ignores `kind` and delegates to the wrapped request, then adjusts the EditorInfo that the
     * delegate has already filled in.
     */
    override fun createInputConnection(outAttributes: EditorInfo): InputConnection {
        val imeInputTarget = target as PlatformTextInputMethodRequest
        return imeInputTarget.createInputConnection(outAttributes).also {
            // OR keeps the class and variation bits the delegate set and only adds the all-caps
            // flag; for example TYPE_CLASS_TEXT (1) becomes 1 or 4096 = 4097.
            outAttributes.inputType = outAttributes.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
    }

    /**
     * Ignores `kind`, serialises the value with the Moshi adapter held in `target`, and wraps the
     * resulting bytes as an OkHttp request body.
     */
    override fun convert(value: Any?): RequestBody {
        val adapter = target as JsonAdapter<Any?>
        return Buffer().run {
            adapter.toJson(this, value)
            // Reading exactly `size` bytes drains the whole buffer, so the body holds the complete
            // JSON the adapter wrote.
            val bytes = readByteString(size)
            var mediaType: MediaType? = null
            try {
                mediaType = "application/json; charset=UTF-8".toMediaType()
            } catch (e: IllegalArgumentException) {
                // an unparseable media type leaves the body without a content type
            }
            // When parsing the media type failed, `mediaType` is still null here.
            bytes.toRequestBody(mediaType)
        }
    }

    /**
     * Runs when a deferred dependency becomes available: kind 9 stores the provided native
     * component, and any other kind subscribes a remote-config listener.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            9-> {
                val t = target as CrashlyticsNativeComponentDeferredProxy
                Logger.a.b("Crashlytics native component now available.", null)
                // `provider.get()` must return a CrashlyticsNativeComponent, otherwise the cast
                // throws before anything is stored.
                t.b.set(provider.get() as CrashlyticsNativeComponent)
            }

            else-> {
                val listener = target as CrashlyticsRemoteConfigListener
                // The provided interop object must be a RemoteConfigComponent, and the "firebase"
                // namespace is the one requested from it.
                val handler = ((provider.get() as FirebaseRemoteConfigInterop) as RemoteConfigComponent).b("firebase").j
                // The listener is added to the handler before the cached value is read.
                handler.d.add(listener)
                val cachedVersion = handler.a.c()
                cachedVersion.g(handler.c, androidx.camera.core.processing.a(handler, cachedVersion, 6, listener))
                Logger.a.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }

    }

    /**
     * Ignores the previous step's result and returns an already-completed Task holding `target`,
     * so the chain always continues with this fetch response.
     */
    override fun then(result: Any?): Task<Any?> {
        val self = target as ConfigFetchHandler.FetchResponse
        return Tasks.forResult<Any?>(self)
    }

    /**
     * Ignores `kind` and links the ListenableFuture in `target` to the completer through
     * `Futures.i`, using the executor from `CameraXExecutors.a()`.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val future = target as ListenableFuture<*>
        Futures.i(
            false,
            future,
            completer,
            CameraXExecutors.a()
        )
        // CallbackToFutureAdapter uses the returned object only as a debug label for the future it
        // builds.
        return "nonCancellationPropagating[$future]"
    }
    /**
     * The incoming task is never inspected. Kind 11 returns the Task produced by a Callable, and
     * any other kind runs a Runnable and returns a completed Task holding null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind){
            11->{
                return (target as Callable<Task<*>>).call()
            }
            else->
            {
                (target as java.lang.Runnable).run()
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Kind 28 passes a new action built from the gesture listener and this scope to `scope.M`; any
     * other kind copies the scope's transaction out of the callback.
     */
    override fun run(scope: IScope) {
        when (kind)
        {
            28->{
            val sen =target as SentryGestureListener
            // The scope is passed both as the receiver and inside the action, so the action can
            // refer to the same scope later.
            scope.M(androidx.camera.camera2.adapter.ToolbarMenuItemAction(sen, 19, scope))
            }
            else -> {
                (target as Array<ITransaction?>)[0] = scope.transaction
            }
        }

    }

    /**
     * `requestKey` is ignored, and the branch depends only on `kind`.
     */
    override fun i(bundle: Bundle, requestKey: String) {

        when(kind){
            17->{
                val function = target as (CaptureControlParameterResult) -> Unit

                // Kind 17 reads the payload under "control-parameter-capture-payload" and calls
                // the function only when the payload is present.
                BundleCompat.a(bundle, CaptureControlParameterResult::class.java, "control-parameter-capture-payload")?.let {
                    function(it)
                }
            }
            else-> {
                val self = target as Fragment

                // Other kinds read fallback arguments under
                // "control-parameter-capture-fallback-args"; when these are absent nothing is
                // launched.
                val result = BundleCompat.a(bundle, ControlParameterCaptureArgs::class.java, "control-parameter-capture-fallback-args")
                // `copy` keeps every other argument field and changes only the mode to MANUAL; the
                // launch is also skipped when `self.n().S()` is true.
                if (result != null && !self.n().S()) CaptureControlParameterLauncher.launch(self.n(), result.copy(mode = CaptureMode.MANUAL))
            }
        }
    }

    /**
     * Kind 14 builds the object by calling a no-argument constructor, and any other kind allocates
     * it through UnsafeAllocator.
     */
    override fun construct(): Any? {
        when (kind){
            14-> {
                val constructor = target as Constructor<*>
                // `instance` is set only by a successful `newInstance`, so when a catch branch
                // completes normally the method returns null.
                var instance: Any? = null
                try
                {
                    instance = constructor.newInstance()
                }
                catch (e: InstantiationException) {
                    // Wraps an InstantiationException in a RuntimeException that names the
                    // constructor, keeping the original exception as the cause.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) +
                            "' with no args", e)
                }
                catch (e: InvocationTargetException) {
                    // For InvocationTargetException the exception's cause, which is the
                    // constructor's own failure, is passed on instead of the wrapper.
                    androidx.core.view.accessibility.a.h("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) +
                            "' with no args", e.cause)
                }
                catch (e: IllegalAccessException) {
                    androidx.core.view.accessibility.a.h("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e)
                }
                return instance

            }
            else->{

                    val type = target as Class<Any>
                    try {
                        // UnsafeAllocator creates the object without running any constructor, so
                        // fields keep their JVM defaults.
                        return UnsafeAllocator.INSTANCE.newInstance(type)

                    } catch (e: Exception) {
                        // Any failure is rethrown as a RuntimeException that names the type and
                        // keeps the original exception as its cause.
                        throw RuntimeException(
                            ("Unable to create instance of "
                                    + type
                                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args"
                                    + " constructor may fix this problem." ),
                            e
                        )
                    }
                }
            }
        }

    /**
     * Ignores `kind` and builds a framework open helper from the Context in `target` rather than
     * the context in the incoming configuration.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.Builder((target as Context)).apply {
                // Only the name and callback are copied, so any other setting in the incoming
                // configuration is dropped.
                name(configuration.name)
                callback(configuration.callback)
                // Places the database file in the app's no-backup directory.
                noBackupDirectory(true)
                // Allows the helper to delete and recreate a database that cannot be opened while
                // recovering.
                allowDataLossOnRecovery(true)
            }.build()
        )
    }

    /**
     * Runs one unit of event-store work under the synchronization guard, choosing the work by
     * `kind` (4 to 7 and others).
     */
    override fun execute(): Any? {
        return when (kind) {
            4 -> {
                val store = (target as ClientHealthMetricsStore) as SQLiteEventStore
                val builder = ClientMetrics.Builder()
                val map = HashMap<Any?, Any?>()
                val database = store.n()
                // Loads the dropped-event rows inside a transaction, and the `b` helper receives
                // the cursor together with the map and the builder.
                database.beginTransaction()
                val metrics = try {
                    val loaded = SQLiteEventStore.G(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        com.google.android.datatransport.runtime.scheduling.persistence.b(store, map, builder, 0)
                    ) as ClientMetrics
                    // The transaction is marked successful only after the load returns, so if the
                    // load throws, `endTransaction` in `finally` ends the transaction without
                    // committing it.
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }
                metrics
            }
            5 -> ((target as EventStore) as SQLiteEventStore).h()
            6 -> {
                val store = (target as Uploader).i as SQLiteEventStore
                // Kind 6 passes `store.p` an `f` built from the store and returns null.
                store.p(com.google.android.datatransport.runtime.scheduling.persistence.f(0, store))
                null
            }
            else -> {
                val initializer = target as WorkInitializer
                val contexts = (initializer.b as SQLiteEventStore)
                    .p(com.google.android.datatransport.runtime.scheduling.persistence.a(0)) as Iterable<TransportContext>
                for (context in contexts) {
                    (initializer.c as JobInfoScheduler).schedule(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * Publishes one RFID tag reading from `target`, regardless of `kind`.
     */
    fun scanUhfTag(uhftagInfo: UHFTAGInfo){
           val self = target as C71Scanner
           if (self.hasScanned) return
           // The flag is set before publishing, so any callback that arrives while or after this
           // one runs returns at the check above while the flag stays true.
           self.hasScanned = true
           val epc = uhftagInfo.p
           Log.d("RFID", "SCANNER_LOGS RFID: $epc")
           // An empty EPC publishes NoResult instead of a single-tag result.
           if(epc.isEmpty())
               self.publishResult(ScanResult.NoResult)
           else
               self.publishResult(ScanResult.C71Single(epc))
           // Runs after the result is published; when `reader` is null this call is skipped.
           self.reader?.b()
    }
    /**
     * Publishes a barcode reading from `target`. There is no single-shot flag here, so every
     * successful reading is published.
     */
    fun scanBarcode(barcode2DResult: BarcodeEntity){
        val proxy = target as C71LaserScanner
        val tag = proxy.tag
        // A status of 1 is treated as success; any other value only logs and publishes nothing.
        if(barcode2DResult.a == 1){
            val barcode = barcode2DResult.b
            Log.d(tag, "SCANNER_LOGS C71 laser scanner code scanned: $barcode")
            // An empty code publishes NoResult and returns, so no single-code result follows.
            if(barcode.isEmpty()){
                proxy.publishResult(ScanResult.NoResult)
                return
            }
            proxy.publishResult(ScanResult.C71Single(barcode))
        }
        else
            Log.d(tag, "SCANNER_LOGS Failed to scan barcode with C71 laser scanner")
    }


    /**
     * Handles toolbar clicks for the fragment chosen by `kind`, returning true when the click
     * counts as handled and false otherwise.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            20 -> {
                val fragment = target as SelectRoundFragment
                if (item.itemId == R.id.refresh) {
                    val model = fragment.viewModel
                    (model.logService as FenratroLogService).logEvent("SelectRoundViewModel", "onRefreshClicked")
                    // re-emit the current date so that collectors reload
                    val dateFlow = model.roundFilter.selectedDate
                    // Setting null and then the old value gives two distinct changes, so a holder
                    // that ignores an equal value still notifies its collectors.
                    val value = dateFlow.value
                    dateFlow.value = null
                    dateFlow.value = value
                }
                // Kind 20 returns true for every item, not just refresh.
                return true
            }
            21 -> {
                val fragment = target as TasksFromAllTheHubsFragment
                if (item.itemId == R.id.refresh) {
                    val model = fragment.viewModelLazy.value as TasksFromAllTheHubsViewModel
                    (model.logService as FenratroLogService).logEvent("TasksFromAllTheHubsViewModel", "onRefreshClicked")
                    model.refresh()
                    // Only refresh counts as handled; other items in kind 21 fall through to
                    // return false.
                    return true
                }
            }
            23 -> {
                val fragment = target as CreateRoundTaskItemDetailFragment
                if (item.itemId == R.id.delete) {
                    val model = fragment.viewModelLazy.value as CreateRoundTaskItemDetailViewModel
                    (model.logService as FenratroLogService).logEvent("CreateRoundTaskItemDetailViewModel", "onDeleteClicked")
                    val mainViewModel = model.mainViewModel
                    val taskId = model.taskId
                    val tasks = mainViewModel.tasks
                    // A null task list skips the removal, but the method still navigates and
                    // returns true.
                    val list = tasks.value as List<*>?
                    if (list != null) {
                        // Filters a copy so the list currently held by `tasks` is not changed in
                        // place before the new list is set.
                        val remaining = ArrayList(list)
                        val matcher = androidx.compose.ui.semantics.a(taskId, 25)
                        remaining.removeIf(RemovalPredicate(1, matcher))
                        tasks.j(remaining)
                    }
                    fragment.findNavController().f()
                    return true
                }
            }
            else -> {
                // All other kinds treat `target` as the returned-item detail screen and only
                // handle the delete item.
                val fragment = target as ReturnedItemDetailFragment
                if (item.itemId == R.id.delete) {
                    val model = fragment.viewModelLazy.value as ReturnedItemDetailViewModel
                    (model.logService as FenratroLogService).logEvent("ReturnedItemDetailViewModel", "onDeleteClicked")
                    val itemId = model.itemId
                    // A null item id skips the removal and the Done event, but the click still
                    // counts as handled.
                    if (itemId != null) {
                        val mainViewModel = model.mainViewModel
                        val list = mainViewModel.items.value as List<*>?
                        val remaining = ArrayList(list ?: emptyList<Any?>())
                        val matcher = androidx.compose.ui.semantics.a(itemId, 26)
                        remaining.removeIf(RemovalPredicate(2, matcher))
                        // Reads the current list from `items` but writes the filtered copy to
                        // `mutableItems`.
                        mainViewModel.mutableItems.j(remaining)
                        // The Done event is emitted after the list update and wrapped in
                        // Consumable.
                        model.events.j(Consumable(ReturnedItemDetailViewModel.Event.Done))
                    }
                    return true
                }
            }
        }
        // Reached only when kind 21 or 23 gets an item other than the one it handles.
        return false
    }
}

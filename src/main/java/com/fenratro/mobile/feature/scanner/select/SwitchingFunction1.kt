/*
 * Runs one of fifteen small single-argument actions, chosen by an integer case number. Each branch
 * casts the stored receiver and the incoming value to the types it expects, then does one job:
 * reacting to a one-shot UI event, forwarding an error, formatting a collection, map or descriptor
 * element, unlocking a mutex, or building a polymorphic serial descriptor. The receiver is fixed
 * when the object is built and the value arrives with each call, so one instance keeps one purpose
 * for its whole life. If a receiver or value has the wrong type, the call fails at the cast before
 * the branch does its work. Case 7 is the heavy path: it reads every round row twice, with three
 * relation loads between the passes, and returns the rounds together with their steps, hub and
 * logs.
 */
package com.fenratro.mobile.feature.scanner.select

import android.view.View
import androidx.activity.DeferredAppAction
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.metadata.MetadataSelectionHandler
import com.fenratro.mobile.feature.scanner.ScannerViewModelDelegate
import com.fenratro.mobile.feature.sfs.ShipFromStoreActivity
import com.fenratro.mobile.feature.sfs.details.DialogDismissListener
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.voip.VOIP
import com.fenratro.mobile.voip.VoIPFragment
import com.fenratro.mobile.voip.VoIPViewModel
import com.fenratro.shared.metadata.presentation.MetadataFormUiState
import com.fenratro.shared.metadata.presentation.UiMetadataField
import com.fenratro.storage.FenratroTypeConverters
import com.fenratro.storage.dao.RoundDao_Impl
import com.fenratro.storage.entities.DispatcherSignatureEntity
import com.fenratro.storage.entities.HubWithContacts
import com.fenratro.storage.entities.RoundEntity
import com.fenratro.storage.entities.RoundLogEntity
import com.fenratro.storage.entities.RoundRequiresEntity
import com.fenratro.storage.entities.RoundVehicleEntity
import com.fenratro.storage.entities.RoundWithRelations
import com.fenratro.storage.entities.RoundStepWithParcel
import com.solvidor.clientcore.core.api.SessionErrorReason
import dev.openfeature.kotlin.sdk.FeatureProvider
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import timber.log.Timber

/**
 * Single-argument callbacks merged into one class; [caseId] selects the body that [invoke] runs
 * on [receiver].
 */
@OptIn(InternalSerializationApi::class)
class SwitchingFunction1(
    val caseId: Int,
    val receiver: Any?,
) : (Any?) -> Any? {
    /**
     * The result depends on the branch. Cases 6, 9, 10, 13 and else return a String, case 7
     * returns a list and case 8 a Boolean; the rest return Unit. Any caseId outside 0 to 13,
     * negatives included, falls to the else branch.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> run {
            val fragment = receiver as SelectScanningMethodFragment
            val consumable = value as Consumable<*>
            // Only a ShowScanningMethodDialog event starts the scanning-method flow. Any other
            // result of consume(), including null, leaves the fragment untouched.
            if (consumable.consume() is ScannerViewModelDelegate.Event.ShowScanningMethodDialog) {
                fragment.proceedWithScanningMethods()
            }
            Unit
        }
        1 -> run {
            val activity = receiver as ShipFromStoreActivity
            val data = value as String
            // Posting hands DeferredAppAction, built with the activity and the string, to the
            // drawer layout's message queue. It runs there later, not inside this callback.
            activity.binding.drawerLayout.post(DeferredAppAction(activity, 24, data))
            Unit
        }
        2 -> run {
            val showError = receiver as ValidatorLiveData<*>
            // A null or empty string skips the update, so the existing error value stays as it
            // was.
            val errorMessage = value as String?
            if (!errorMessage.isNullOrEmpty()) {
                showError.error.value = 0
            }
            Unit
        }
        3 -> run {
            val selectionHandler = receiver as MetadataSelectionHandler
            // The value must be a non-null boxed Long. A boxed Int or a null fails the cast before
            // the handler runs.
            selectionHandler.invoke(value as Long)
            Unit
        }
        4 -> run {
            val voip = receiver as VOIP
            val reason = value as SessionErrorReason
            Timber.d("TestVOIP: VOIP: createSession: session error: $reason")
            // With no listener set, nothing is forwarded, but the log line above is still written.
            // The listener gets the enum's name, not the enum itself.
            voip.listener?.onSessionError(reason.name)
            Unit
        }
        5 -> run {
            val fragment = receiver as VoIPFragment
            val consumable = value as com.fenratro.mobile.voip.Consumable<*>
            Timber.d("TestVOIP: viewModel.event.observe(viewLifecycleOwner)")
            // Reading the content marks it consumed, so if the same wrapper is delivered again it
            // yields null and reaches the no-op branch. Because of this, a popup or timer start
            // happens at most once per wrapper.
            val event =
                if (consumable.consumed) null else consumable.content.also { consumable.consumed = true }
            when (event) {
                is VoIPViewModel.Event.ShowPopup -> {
                    val evoipPopupEvent = event.reason
                    // No dialog is built while the fragment has no context, for example when it is
                    // not attached.
                    fragment.context?.let { context ->
                        AlertDialog.Builder(context)
                            .setMessage(evoipPopupEvent.messageResId)
                            .setPositiveButton(R.string.ok, DialogDismissListener(1))
                            .apply {
                                // Any exception from create or show is caught and printed, so it
                                // does not propagate out of this callback.
                                try {
                                    this.create().show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                    }
                }

                is VoIPViewModel.Event.CallStarted -> {
                    // The timer starts from the current wall-clock time. CallInProgress below
                    // instead resumes from the start time carried by the event.
                    fragment.startStopWatch(System.currentTimeMillis())
                }

                is VoIPViewModel.Event.CallEnded -> {
                    // On call end the module interface is notified, the container is hidden and
                    // the timer is stopped. A null moduleInterface or voipBinding only skips its
                    // own step.
                    fragment.moduleInterface?.onAction()
                    fragment.voipBinding?.voipContainer?.visibility = View.GONE
                    fragment.stopStopWatch()
                }

                is VoIPViewModel.Event.SelectVoIPDevice -> {
                    fragment.setAudioDevice(event.device)
                }

                is VoIPViewModel.Event.CallInProgress -> {
                    val voipParams = event.voipParams
                    val stopWatchStartTime = event.stopWatchStartTime
                    // The bound flag on the view model makes this block run once. The first
                    // CallInProgress restores the timer, params and recipient name; later ones
                    // change nothing while bound stays true.
                    if (!fragment.viewModel.bound) {
                        fragment.viewModel.bound = true
                        fragment.startStopWatch(stopWatchStartTime)
                        fragment.voipParams = voipParams
                        fragment.updateRecipientName()
                    }
                }

                is VoIPViewModel.Event.Refresh -> {
                    // Refresh updates the params and recipient name every time and does not touch
                    // the timer.
                    fragment.voipParams = event.voipParams
                    fragment.updateRecipientName()
                }

                null -> Unit
            }
            Unit
        }
        6 -> run {
            val state = receiver as MetadataFormUiState
            // Returns the name of the visible field at that index. An index outside visibleFields
            // throws, and an element that is not a UiMetadataField fails the cast.
            val index = value as Int
            (state.visibleFields[index] as UiMetadataField).name
        }
        7 -> run {
            // Loads every round, then attaches its steps, hub and logs.
            val dao = receiver as RoundDao_Impl
            val connection = value as androidx.sqlite.SQLiteConnection
            // The getters below read columns by their position in this select list. Position 0 is
            // id, 7 and 8 are the times, 10 is hub_id, 19 to 21 are the requires flags, 22 is the
            // signature file name and 23 is the vehicle name.
            connection.prepare("SELECT `round`.`id` AS `id`, `round`.`status` AS `status`, `round`.`name` AS `name`, `round`.`encoded_path` AS `encoded_path`, `round`.`order_count` AS `order_count`, `round`.`total_time` AS `total_time`, `round`.`total_distance` AS `total_distance`, `round`.`start_time` AS `start_time`, `round`.`end_time` AS `end_time`, `round`.`picture` AS `picture`, `round`.`hub_id` AS `hub_id`, `round`.`categories` AS `categories`, `round`.`platform` AS `platform`, `round`.`associated` AS `associated`, `round`.`associated_name` AS `associated_name`, `round`.`scanDeactivated` AS `scanDeactivated`, `round`.`dimensions` AS `dimensions`, `round`.`metadata` AS `metadata`, `round`.`senders` AS `senders`, `round`.`dispatcherSignature` AS `dispatcherSignature`, `round`.`scan_start` AS `scan_start`, `round`.`scan_end` AS `scan_end`, `round`.`file_name` AS `file_name`, `round`.`vehicle_name` AS `vehicle_name` FROM round").use { stmt ->
                val result = ArrayList<RoundWithRelations>()
                // The first pass only registers keys. Each round id gets an empty list for its
                // steps and for its logs, and each hub id gets a null placeholder. These maps are
                // then handed to the dao loaders before any row is built.
                val roundWithRelations = ArrayMap<String, ArrayList<RoundStepWithParcel>>(0)
                val roundWithRelations_1 = ArrayMap<String, HubWithContacts?>(0)
                val roundWithRelations_2 = ArrayMap<String, ArrayList<RoundLogEntity>>(0)
                while (stmt.step()) {
                    val key = stmt.getText(0)
                    if (!roundWithRelations.containsKey(key)) {
                        roundWithRelations.put(key, ArrayList())
                    }
                    val key_1 = stmt.getText(10)
                    // put overwrites, so rounds that share a hub_id leave a single entry for it.
                    roundWithRelations_1.put(key_1, null)
                    val key_2 = stmt.getText(0)
                    if (!roundWithRelations_2.containsKey(key_2)) {
                        roundWithRelations_2.put(key_2, ArrayList())
                    }
                }
                // reset rewinds the statement so the second pass walks the same rows again from
                // the first one.
                stmt.reset()
                // The loaders must run between the two passes, because the second pass reads the
                // maps they fill.
                dao.loadRoundSteps(connection, roundWithRelations)
                dao.loadHubs(connection, roundWithRelations_1)
                dao.loadRoundLogs(connection, roundWithRelations_2)
                while (stmt.step()) {
                    val _item: RoundEntity
                    val round_id = stmt.getText(0)
                    val round_status = FenratroTypeConverters.parseRoundStatus(stmt.getText(1))
                    val round_name = stmt.getText(2)
                    val round_encoded_path = FenratroTypeConverters.splitToList(stmt.getText(3))
                    // order_count is read as a Long and narrowed with toInt, so a value beyond Int
                    // range wraps.
                    val round_order_countCount = stmt.getLong(4).toInt()
                    val round_total_time = stmt.getLong(5)
                    val round_total_distance = stmt.getDouble(6)
                    val _tmp = if (stmt.isNull(7)) null else stmt.getText(7)
                    // A NULL start_time or end_time, or text the parser turns into null, aborts
                    // the whole query with IllegalStateException from error().
                    val round_start_time = FenratroTypeConverters.parseOffsetDateTime(_tmp)
                        ?: error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                    val _tmp_1 = if (stmt.isNull(8)) null else stmt.getText(8)
                    val round_end_time = FenratroTypeConverters.parseOffsetDateTime(_tmp_1)
                        ?: error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                    val round_picture = stmt.getText(9)
                    val round_hub_id = stmt.getText(10)
                    val _tmp_2 = if (stmt.isNull(11)) null else stmt.getText(11)
                    // categories stays null when its column is NULL. encoded_path at column 3, by
                    // contrast, is passed to splitToList on every row.
                    val round_categories = _tmp_2?.let { FenratroTypeConverters.splitToList(it) }
                    val round_platform = stmt.getText(12)
                    val round_associated = if (stmt.isNull(13)) null else stmt.getText(13)
                    val round_associatedName = if (stmt.isNull(14)) null else stmt.getText(14)
                    // Integer flags become booleans by comparing with zero, so 1 gives true and 0
                    // gives false.
                    val round_scanDeactivated = stmt.getLong(15).toInt() != 0
                    val _tmp_3 = stmt.getText(16)
                    // dimensions falls back to an empty list when the adapter yields null. For
                    // metadata and senders below, a null result is an error.
                    val round_dimensions =
                        FenratroTypeConverters.roundDimensionsListAdapter.fromJson(_tmp_3) ?: emptyList()
                    val _tmp_4 = stmt.getText(17)
                    val round_metadata = FenratroTypeConverters.roundMetadataListAdapter.fromJson(_tmp_4)
                        ?: error("Expected NON-NULL 'java.util.List<com.fenratro.core.model.RoundMetadata>', but it was NULL.")
                    val _tmp_5 = stmt.getText(18)
                    val round_senders = FenratroTypeConverters.roundSendersListAdapter.fromJson(_tmp_5)
                        ?: error("Expected NON-NULL 'java.util.List<com.fenratro.core.model.RoundSenders>', but it was NULL.")
                    val _tmp_6 = stmt.getLong(19).toInt() != 0
                    val _tmp_7 = stmt.getLong(20).toInt() != 0
                    val _tmp_8 = stmt.getLong(21).toInt() != 0
                    // Columns 19 to 21 are grouped into one nested RoundRequiresEntity. In the SQL
                    // they are named dispatcherSignature, scan_start and scan_end.
                    val _tmp_9 = RoundRequiresEntity(
                        dispatcherSignature = _tmp_6,
                        scanHubStart = _tmp_7,
                        scanHubEnd = _tmp_8
                    )
                    // The signature and vehicle objects exist only when their single column is
                    // non-null; otherwise they are null.
                    val _tmp_10 = if (!stmt.isNull(22)) {
                        DispatcherSignatureEntity(
                            fileName = stmt.getText(22)
                        )
                    } else {
                        null
                    }
                    val _tmp_11 = if (!stmt.isNull(23)) {
                        RoundVehicleEntity(
                            name = stmt.getText(23)
                        )
                    } else {
                        null
                    }
                    _item = RoundEntity(
                        id = round_id,
                        status = round_status,
                        name = round_name,
                        encodedPath = round_encoded_path,
                        orderCount = round_order_countCount,
                        totalTime = round_total_time,
                        totalDistance = round_total_distance,
                        startTime = round_start_time,
                        endTime = round_end_time,
                        picture = round_picture,
                        hubId = round_hub_id,
                        requires = _tmp_9,
                        dispatcherSignature = _tmp_10,
                        categories = round_categories,
                        platform = round_platform,
                        associated = round_associated,
                        associatedName = round_associatedName,
                        scanDeactivated = round_scanDeactivated,
                        dimensions = round_dimensions,
                        vehicle = _tmp_11,
                        metadata = round_metadata,
                        senders = round_senders
                    )
                    // These lookups use the same column keys as the first pass. If a value is
                    // still null here, such as a hub placeholder that loadHubs left unset, the
                    // matching !! below throws NullPointerException.
                    val steps = roundWithRelations[stmt.getText(0)]
                    val hub = roundWithRelations_1[stmt.getText(10)]
                    val logs = roundWithRelations_2[stmt.getText(0)]
                    result.add(
                        RoundWithRelations(
                            roundEntity = _item,
                            roundStepEntities = steps!!,
                            hubEntity = hub!!,
                            logEntities = logs!!
                        )
                    )
                }
                // The list holds one entry per row, in query order, and an empty table yields an
                // empty list. use closes the statement even when a row throws.
                result
            }
        }
        8 -> run {
            val provider = receiver as FeatureProvider
            val (newProvider, _) = value as Pair<*, *>
            // The check compares identity, not equality. It is true only when the pair's first
            // element is this exact provider instance, and the second element is ignored.
            newProvider === provider
        }
        9 -> run {
            val c = receiver as AbstractCollection<*>
            // An element that is the collection itself prints a placeholder instead of recursing
            // into its own toString. A null element prints as null.
            if (value === c) "(this Collection)" else value.toString()
        }
        10 -> run {
            val m = receiver as AbstractMap<*, *>
            val (key, value_1) = value as Map.Entry<*, *>
            // The key and the value are each compared by identity with the map. For example, an
            // entry with key m and value 5 renders as (this Map)=5.
            buildString {
                append(if (key === m) "(this Map)" else key)
                append('=')
                append(if (value_1 !== m) value_1 else "(this Map)")
            }
        }
        11 -> run {
            val mutex = receiver as Mutex
            // Unlocks with a null owner. kotlinx Mutex throws IllegalStateException if it is not
            // currently locked.
            mutex.unlock(null)
            Unit
        }
        12 -> run {
            val polymorphicSerializer = receiver as PolymorphicSerializer<*>
            val classSerialDescriptorBuilder = value as ClassSerialDescriptorBuilder
            // Builds two elements in order: a String-typed "type" element, then a contextual
            // "value" element named after the base class. A base class Foo, for example, gives
            // kotlinx.serialization.Polymorphic<Foo>.
            classSerialDescriptorBuilder.element(
                "type",
                String.serializer().descriptor
            )
            classSerialDescriptorBuilder.element(
                "value", buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${polymorphicSerializer.baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL
                )
            )
            // The annotations are set to an empty list after both elements are added. Because the
            // last statement is an assignment, this branch returns Unit.
            classSerialDescriptorBuilder.annotations = emptyList()
        }
        13 -> run {
            val serialDescriptor = receiver as SerialDescriptor
            // Formats one element as its name, a colon and its descriptor's serialName. For
            // example, an element id of type Int gives id: kotlin.Int.
            val it = value as Int
            "${serialDescriptor.getElementName(it)}: ${serialDescriptor.getElementDescriptor(it).serialName}"
        }
        else -> run {
            // Every caseId not matched above lands here and is formatted the same way as case 13.
            val pluginGeneratedSerialDescriptor = receiver as SerialDescriptor
            val it = value as Int
            "${pluginGeneratedSerialDescriptor.getElementName(it)}: ${
                pluginGeneratedSerialDescriptor.getElementDescriptor(
                    it
                ).serialName
            }"
        }
    }
}

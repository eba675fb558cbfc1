/*
 * Packs fifteen unrelated three-argument bodies into the one callable class c: caseId picks the
 * body at call time, and payload is the object that body casts and works on. Cases 0 and 6 to 10
 * compute values: a selection update that reports whether it changed, the ordered steps of a
 * successful-delivery flow, return-to-hub rows, a round detail summary, a searched list of round
 * step items and a filtered item list for round preparation. Cases 1 to 5 run composable content
 * against the GapComposer passed in p2, and cases 2 to 5 also read changed flags from p3. The
 * remaining cases forward an error to a handler or act on channel, mutex or semaphore objects.
 * Cases share no state, and each call reads only its payload and its arguments.
 */
package androidx.compose.foundation.text.input.internal

import androidx.camera.camera2.adapter.ScannedBarcodeObserver
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.p
import androidx.compose.foundation.text.selection.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.ControlParameters
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.model.User
import com.fenratro.core.shared.extensions.DeliveryStatusExtKt
import com.fenratro.core.usecase.returntohub.GetItemsRequiringReturnToHubScanUseCase
import com.fenratro.design.component.atom.ProgressIndicatorKt
import com.fenratro.design.component.atom.TextFieldKt
import com.fenratro.design.component.atom.TextKt
import com.fenratro.design.component.atom.TrailingAction
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.feature.recipientsurvey.presentation.UiSurveyStage
import com.fenratro.feature.recipientsurvey.ui.RecipientSurveyScreenKt
import com.fenratro.library.signature.SignatureController
import com.fenratro.library.signature.ui.SignaturePadKt
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.feature.parcel.ParcelExtKt
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ContactlessOutcome
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliveryFlowStep
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.IndexedBoundFunction1
import com.fenratro.mobile.feature.rounds.completion.returntohub.IndexedFunction1
import com.fenratro.mobile.feature.rounds.completion.returntohub.PendingReturnToHubCapture
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubItemStatus
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubItemUiModel
import com.fenratro.mobile.feature.rounds.completion.returntohub.items.ReturnToHubItemRecyclerItem
import com.fenratro.mobile.feature.rounds.detail.RoundDetail
import com.fenratro.mobile.feature.rounds.detail.RoundDetailMetadata
import com.fenratro.mobile.feature.rounds.detail.RoundDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModelKt
import com.fenratro.mobile.feature.rounds.preparation.list.items.FilterRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem
import com.fenratro.mobile.feature.rounds.roundstep.list.FilterOption
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepItemUiModel
import com.fenratro.mobile.feature.scanner.select.SelectScannerErrorHandler
import com.fenratro.mobile.shared.extensions.LanguageExtKt
import com.fenratro.mobile.shared.util.DateTimeUtilKt
import com.fenratro.shared.contactless.ui.components.SkipReasonListContent
import java.util.Locale
import kotlin.collections.CollectionsKt
import kotlin.sequences.SequencesKt
import kotlin.text.StringsKt
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

// Three-argument function whose body is picked by caseId; payload is the value the body works on.
class c(@JvmField val caseId: Int, @JvmField val payload: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds case 13 with the mutex as payload, and the owner argument is not stored. For example,
     * c(mutex, owner) behaves like c(13, mutex).
     */
    constructor(payload: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(13, payload)

    /**
     * Every branch casts payload and p1 to p3 to the types it expects, so passing the wrong types
     * for a caseId throws ClassCastException. Each composable and side-effect branch returns Unit,
     * and the other branches return their computed value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            // Returns a Boolean: true only when the range start..end differs from the current
            // selection, lies within the text bounds and has been sent to node.F.v.
            0 -> {
                val node = payload as CoreTextFieldSemanticsModifierNode
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                // When relativeToOriginal is false, both offsets pass through node.I.a before any
                // comparison. When it is true, they are used exactly as given.
                if (!relativeToOriginal) {
                    start = node.I.a(start)
                }
                if (!relativeToOriginal) {
                    end = node.I.a(end)
                }
                val changed: Boolean
                // When node.H is false, nothing is compared or called, and the result is false.
                if (node.H) {
                    val selection = node.E.b
                    // node.E.b packs the current range into one Long, with the start in the high
                    // 32 bits and the end in the low 32 bits. For example, (3L shl 32) or 7L
                    // unpacks to start 3 and end 7, so a request for 3..7 returns false without
                    // side effects.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both offsets must fall in 0..length of node.E.a_2.o. A reversed range
                        // such as 5..2 is allowed. With a length of 5, the range 2..9 fails
                        // because 9 > 5: the manager is still reset, but the result is false.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= node.E.a_2.o.length) {
                            val manager = node.J
                            // Only a non-collapsed range given in transformed offsets calls
                            // manager.h(true). A collapsed range, or one given relative to the
                            // original, calls u(false) and sets the handle state to None instead.
                            if (!relativeToOriginal && start != end) {
                                manager.h(true)
                            } else {
                                manager.u(false)
                                manager.r(HandleState.None)
                            }
                            changed = true
                            val onValueChange = node.F.v
                            // The new TextFieldValue keeps node.E.a_2 as its text and carries only
                            // the new range. The call happens before the branch returns true.
                            onValueChange.invoke(TextFieldValue(node.E.a_2, TextRangeKt.a(start, end), null))
                        } else {
                            val manager = node.J
                            changed = false
                            manager.u(false)
                            manager.r(HandleState.None)
                        }
                    } else {
                        changed = false
                    }
                } else {
                    changed = false
                }
                changed
            }
            1 -> {
                // Returns the modifier from ComposedModifierKt.a, built from the incoming modifier
                // and p(...). Each path calls composer.p(false) after the opening V call.
                val manager = payload as TextFieldSelectionManager
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                composer.V(1980580247)
                val density = composer.j(CompositionLocalsKt.h) as Density
                // The size state starts as IntSize(0L). It is created only when K() returns
                // Composer.Companion.a, and it is then kept with f0, so later compositions reuse
                // the same state.
                var sizeState = composer.K()
                if (sizeState === Composer.Companion.a) {
                    sizeState = SnapshotStateKt.e(IntSize(0L))
                    composer.f0(sizeState)
                }
                val state = sizeState as MutableState<*>
                // The center provider is rebuilt only when composer.h(manager) reports a change or
                // nothing is stored yet. The size listener is rebuilt only on a density change.
                // Both close over the same size state.
                val managerChanged = composer.h(manager)
                var centerProvider = composer.K()
                if (managerChanged || centerProvider === Composer.Companion.a) {
                    centerProvider = s(manager, 1, state)
                    composer.f0(centerProvider)
                }
                val densityChanged = composer.f(density)
                var sizeListener = composer.K()
                if (densityChanged || sizeListener === Composer.Companion.a) {
                    sizeListener = androidx.compose.foundation.text.selection.u(density, 0, state)
                    composer.f0(sizeListener)
                }
                val result = ComposedModifierKt.a(
                    modifier,
                    p(centerProvider as Function0<*>, sizeListener as Function1<*, *>)
                )
                composer.p(false)
                result
            }
            2 -> {
                val text = payload as String
                val changed = p3 as Int
                val composer = p2 as GapComposer
                // The first argument is bit 0 of changed, and the second is whether bits 0 and 4
                // differ from exactly 16. For example, changed = 16 gives 16 and 0x11 = 16, so the
                // second argument is false. changed = 17 gives 17, so it is true. When N returns
                // false, only composer.Q() runs.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier = SizeKt.a
                    FenratroTheme.dimensions(composer)
                    // The row holds a progress indicator followed by the payload text, placed with
                    // Arrangement.d(16.0f) and Alignment.Companion.k.
                    val policy = RowKt.a(Arrangement.d(16.0f), Alignment.Companion.k, composer, 48)
                    val hash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = ComposedModifierKt.c(composer, fillModifier)
                    composer.Y()
                    // composer.S picks between k(LayoutNode.f0) and i0(). After either call, the
                    // policy, local map, hash and materialized modifier go through Updater.b, in
                    // that order.
                    if (composer.S) {
                        composer.k(LayoutNode.f0)
                    } else {
                        composer.i0()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.d)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.c)
                    Updater.b(composer, hash, ComposeUiNode.Companion.e)
                    Updater.a(composer)
                    Updater.b(composer, modifier, ComposeUiNode.Companion.b)
                    ProgressIndicatorKt.ProgressIndicator(null, composer, 0, 1)
                    TextKt.Text(
                        text, RowScopeInstance.a.a(Modifier.Companion.a), FenratroTheme.typography(composer).body,
                        FenratroTheme.colors(composer).content.primary, null, 0, 0, composer, 0, 112
                    )
                    // p(true) after the Updater calls and children matches the Y() call.
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            3 -> {
                // The payload state feeds the text field value and is the target of its change
                // callback. The label text comes from the battery_level_percent string resource.
                val state = payload as MutableState<*>
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text(
                        StringResources_androidKt.a(R.string.battery_level_percent, composer), null,
                        FenratroTheme.typography(composer).label, FenratroTheme.colors(composer).content.primary, null,
                        0, 0, composer, 0, 114
                    )
                    FenratroTheme.dimensions(composer)
                    SpacerKt.a(composer, SizeKt.c(Modifier.Companion.a, 4.0f))
                    val value = state.value as String
                    // The change callback from provider.c(state, 2) is stored with f0. It is
                    // recreated only when composer.f(state) reports a change or nothing is stored
                    // yet.
                    val stateChanged = composer.f(state)
                    var onValueChange = composer.K()
                    if (stateChanged || onValueChange === Composer.Companion.a) {
                        onValueChange = androidx.compose.foundation.text.contextmenu.provider.c(state, 2)
                        composer.f0(onValueChange)
                    }
                    val clearLabel = StringResources_androidKt.a(R.string.clear, composer)
                    // The trailing clear action is labelled with the clear string resource.
                    TextFieldKt.TextField(
                        value, onValueChange as (String) -> Unit, TrailingAction.Clear(clearLabel), SizeKt.a, false,
                        false, false, 0, KeyboardOptions(0, 3, 123), null, composer, 805309440, 1520
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            4 -> {
                val state = payload as State<*>
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // When bits 1 and 2 of changed are both clear, they are filled from
                // composer.f(modifier): 4 if that call returns true, 2 otherwise. For example,
                // changed = 0 with f false becomes 2. Then 2 and 0x13 = 2, which is not 18, so the
                // pad is emitted.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.f(modifier)) 2 else 4
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // The SignatureController is read from state.value on every run. changed shl 3
                    // and 0x70 moves bits 1 and 2 up three places: changed = 4 gives 32.
                    SignaturePadKt.SignaturePad(
                        state.value as SignatureController, modifier,
                        FenratroTheme.colors(composer).content.primary, composer, changed shl 3 and 0x70
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            5 -> {
                val stage = payload as UiSurveyStage
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // This uses the same flag filling as the signature case, but keyed on the
                // BoxWithConstraintsScope, so a changed scope sets 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.f(scope)) 2 else 4
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // The modifier is built from SizeKt.a, the scroll state from
                    // ScrollKt.a(composer) and scope.a(), with Float.NaN as the last size
                    // argument. It then becomes the box's materialized modifier.
                    val modifier = SizeKt.d(ScrollKt.b(SizeKt.a, ScrollKt.a(composer)), scope.a(), Float.NaN)
                    val policy = BoxKt.d(Alignment.Companion.e, false)
                    val hash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    composer.Y()
                    if (composer.S) {
                        composer.k(LayoutNode.f0)
                    } else {
                        composer.i0()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.d)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.c)
                    Updater.b(composer, hash, ComposeUiNode.Companion.e)
                    Updater.a(composer)
                    Updater.b(composer, materialized, ComposeUiNode.Companion.b)
                    // The survey stage is drawn inside the box before p(true) closes it.
                    RecipientSurveyScreenKt.SurveyStageContent(stage, composer, 0)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            6 -> {
                // Returns the ordered list of delivery flow steps. The list is empty when the user
                // or the parcel is null, and it can change whenever the contactless outcome
                // changes.
                val model = payload as ParcelSuccessfulDeliverySharedViewModel
                val user = p1 as User?
                val parcel = p2 as Parcel?
                val outcome = p3 as ContactlessOutcome?
                var steps: List<ParcelSuccessfulDeliveryFlowStep> = emptyList()
                if (user != null && parcel != null) {
                    val requires = parcel.requires
                    val platform = user.platform
                    val features = platform.features
                    // A missing requires, roundStep or checks counts as false, here and in each
                    // later checks read.
                    val contactlessRequired = requires?.roundStep?.checks?.contactless ?: false
                    // Handover and signature move after the contactless step when its outcome needs them.
                    val handoverAfterContactless = contactlessRequired && outcome != null && outcome.needsHandover()
                    steps = buildList {
                        // CHECK_ITEMS is always first whenever user and parcel are present. Each
                        // later step is appended only if its own condition holds, so the relative
                        // order stays fixed.
                        add(ParcelSuccessfulDeliveryFlowStep.CHECK_ITEMS)
                        if (features.dropDeliveryAssets) {
                            add(ParcelSuccessfulDeliveryFlowStep.DROP_DELIVERY_ASSETS)
                        }
                        // Rejected products appear only when the feature is on and the parcel has
                        // at least one product.
                        if (features.rejectedProducts && !parcel.products.isEmpty()) {
                            add(ParcelSuccessfulDeliveryFlowStep.REJECTED_PRODUCTS)
                        }
                        if (platform.returnedProducts) {
                            add(ParcelSuccessfulDeliveryFlowStep.RETURNED_PRODUCTS)
                        }
                        if (features.returnDeliveryAssets) {
                            add(ParcelSuccessfulDeliveryFlowStep.RETURN_DELIVERY_ASSETS)
                        }
                        if (ParcelSuccessfulDeliverySharedViewModel.shouldShowProductSummary(platform, parcel, false)) {
                            add(ParcelSuccessfulDeliveryFlowStep.PRODUCT_SUMMARY)
                        }
                        if (ParcelSuccessfulDeliverySharedViewModel.shouldShowCashOnDelivery(platform, parcel, false)) {
                            add(ParcelSuccessfulDeliveryFlowStep.COD)
                        }
                        if (model.shouldShowItemMetadata(platform, parcel, false)) {
                            add(ParcelSuccessfulDeliveryFlowStep.ITEM_METADATA)
                        }
                        if (model.shouldShowParcelMetadata(platform)) {
                            add(ParcelSuccessfulDeliveryFlowStep.PARCEL_METADATA)
                        }
                        if (requires?.roundStep?.checks?.photo ?: false) {
                            add(ParcelSuccessfulDeliveryFlowStep.PROOF_PHOTO)
                        }
                        // HANDOVER and RECEIVER_SIGNATURE sit on either side of COMMENT only when
                        // the parcel requires handover and they are not deferred. Deferral implies
                        // contactless is required, so each of the two steps is added at most once.
                        if (ParcelExtKt.requiresHandover(parcel) && !handoverAfterContactless) {
                            add(ParcelSuccessfulDeliveryFlowStep.HANDOVER)
                        }
                        if (requires?.roundStep?.checks?.comment ?: false) {
                            add(ParcelSuccessfulDeliveryFlowStep.COMMENT)
                        }
                        if (ParcelExtKt.requiresHandover(parcel) && !handoverAfterContactless) {
                            add(ParcelSuccessfulDeliveryFlowStep.RECEIVER_SIGNATURE)
                        }
                        if (requires?.roundStep?.checks?.customerComment ?: false) {
                            add(ParcelSuccessfulDeliveryFlowStep.CUSTOMER_COMMENT)
                        }
                        // Deferred handover and signature follow CONTACTLESS_DELIVERY even when
                        // requiresHandover is false. For example, with contactless checked and
                        // outcome.needsHandover() true, the list ends CONTACTLESS_DELIVERY,
                        // HANDOVER, RECEIVER_SIGNATURE.
                        if (requires?.roundStep?.checks?.contactless ?: false) {
                            add(ParcelSuccessfulDeliveryFlowStep.CONTACTLESS_DELIVERY)
                            if (handoverAfterContactless) {
                                add(ParcelSuccessfulDeliveryFlowStep.HANDOVER)
                                add(ParcelSuccessfulDeliveryFlowStep.RECEIVER_SIGNATURE)
                            }
                        }
                    }
                }
                steps
            }
            7 -> {
                // Builds one recycler item per target from
                // GetItemsRequiringReturnToHubScanUseCase, in the order it returns them.
                val round = p1 as Round
                val parameters = p2 as ControlParameters
                val captures = p3 as Map<String, PendingReturnToHubCapture>
                GetItemsRequiringReturnToHubScanUseCase.getItems(round, parameters).map { target ->
                    val capture = captures[target.item.id]
                    val item = target.item
                    val type = item.type
                    // The rows are the control parameters for this item's type, in that order.
                    // Each row takes its value from the reading under the parameter id.
                    val controlParameters = parameters.forType(type).parameters
                    val readings = capture?.readings ?: emptyMap()
                    val rows = controlParameters.map { parameter ->
                        val value = readings[parameter.id]?.value
                        val valueText = if (value != null) {
                            // Whole numbers drop the decimal part: 12.0 shows "12", and 12.5 shows
                            // "12.5".
                            if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()
                        } else {
                            null
                        }
                        // A row is valid only when it has a value and parameter.isValid accepts it
                        // for the item type.
                        val valid = value != null && parameter.isValid(type, value)
                        ControlParameterRowUiModel(
                            parameter.id, parameter.label, valueText, true, valid, parameter.captureMode, null
                        )
                    }
                    // Any status that DeliveryStatusExtKt.isFailed accepts maps to Failed, and
                    // every other status maps to InDelivery.
                    val status = if (DeliveryStatusExtKt.isFailed(target.status)) {
                        ReturnToHubItemStatus.Failed
                    } else {
                        ReturnToHubItemStatus.InDelivery
                    }
                    // complete is false for a type with no parameters. Otherwise it depends only
                    // on every parameter id having a reading key, not on row validity.
                    val complete = controlParameters.isNotEmpty() &&
                        controlParameters.all { readings.keys.contains(it.id) }
                    ReturnToHubItemRecyclerItem(
                        ReturnToHubItemUiModel(
                            item.id, target.reference, item.label, item.description, item.quantity.toString(),
                            item.type, target.position, status, rows, complete
                        )
                    )
                }
            }
            8 -> {
                // Assembles the RoundDetail text fields for the user's language and the platform
                // settings.
                val model = payload as RoundDetailViewModel
                val user = p1 as User
                val platform = p2 as Platform
                val round = p3 as Round
                val language = user.language
                val languageCode = LanguageExtKt.toLanguageCode(language.value)
                val simplified = platform.features.simplifiedRoundDetail
                val dateFormatter = model.dateFormatter
                val start = dateFormatter.formatDateTime(round.startTime, languageCode)
                // A hub without a location gives an empty address, and a round without a vehicle
                // shows "-".
                val address = round.hub.location?.address ?: ""
                val distance = model.distanceFormatter.format(round.distance, platform.measurement.distanceUnit)
                // The duration is formatted in every case, but showDuration is true only when the
                // platform is neither limited nor simplified. The second RoundDetail argument is
                // just !simplified.
                val showDuration = !platform.limitedRoundDetail && !simplified
                val duration = DateTimeUtilKt.formatDuration(round.duration)
                // Dimensions whose value is null are dropped, and the rest are joined one per
                // line.
                val dimensions = round.dimensions.filter { it.value != null }
                    .joinToString("\n", transform = IndexedFunction1(4) as (Any?) -> CharSequence)
                // Only BREAK steps are listed, one per line. A round with null steps yields an
                // empty string.
                val breaks = round.steps?.filter { it.type == RoundStepType.BREAK }
                    ?.joinToString("\n", transform = IndexedBoundFunction1(11, model) as (Any?) -> CharSequence)
                    ?: ""
                val end = dateFormatter.formatDateTime(round.endTime, languageCode)
                val vehicle = round.vehicle?.name ?: "-"
                // Metadata with an empty description map is dropped. The rest take the description
                // for the user's language code, or "" when that code has no entry.
                val metadata = round.metadata.filter { !it.description.isEmpty() }.map {
                    val description = it.description.getOrDefault(LanguageExtKt.toLanguageCode(language.value), "") as String
                    RoundDetailMetadata(description, it.value)
                }
                RoundDetail(
                    round.id, !simplified, round.name, round.stopCount, start, address, distance, showDuration,
                    duration, dimensions, breaks, end, vehicle, metadata
                )
            }
            9 -> {
                // Returns the round step items whose reference, name or recipient contact name
                // match the query through StringsKt.k.
                val model = payload as AssignBarcodeToRoundViewModel
                val steps = p1 as List<Any?>
                val platform = p2 as Platform
                val query = p3 as String
                // The query, the reference and the item name are all lowercased with the default
                // locale.
                val normalizedQuery = query.lowercase(Locale.getDefault())
                // The steps pass two IndexedFunction1 filters and are then mapped through
                // ScannedBarcodeObserver with the model, the platform and the full step list. The
                // result is then treated as a list of RoundStepItem.
                val items = SequencesKt.r(
                    steps.asSequence()
                        .filter(IndexedFunction1(25) as (Any?) -> Boolean)
                        .filter(IndexedFunction1(26) as (Any?) -> Boolean)
                        .map(ScannedBarcodeObserver(model, platform, 16, steps) as (Any?) -> Any?)
                ) as Iterable<RoundStepItemUiModel.RoundStepItem>
                // Checks run in order: reference, then name, then the recipient name. The first
                // match accepts the item. An item without a parcel contact name can match only on
                // reference or name.
                items.filter { item ->
                    if (StringsKt.k(item.reference.lowercase(Locale.getDefault()), normalizedQuery, false)) {
                        true
                    } else if (StringsKt.k(item.name.lowercase(Locale.getDefault()), normalizedQuery, false)) {
                        true
                    } else {
                        val recipientName = item.step.parcel?.contact?.name
                        recipientName != null &&
                            StringsKt.k(recipientName.lowercase(Locale.getDefault()), normalizedQuery, false)
                    }
                }
            }
            10 -> {
                // Builds the recycler list for round preparation. The result depends on
                // featureType, on the chosen filter option and on whether the platform has item
                // tags.
                val model = payload as RoundPreparationItemListViewModel
                val round = p1 as Round
                val steps = round.steps
                val option = p2 as FilterOption.ParcelItemsFilterOption
                val platform = p3 as Platform
                val tags = platform.itemTags
                if (model.featureType == RoundPreparationItemListViewModel.FeatureType.PREPARATION_ITEM_LIST) {
                    buildList<Any?> {
                        // SHOW_SERVICES lists only service items from every step in
                        // CollectionsKt.k(steps). Null steps add nothing.
                        if (option == FilterOption.ParcelItemsFilterOption.SHOW_SERVICES) {
                            val services = if (steps != null) {
                                (CollectionsKt.k(steps) as Iterable<RoundStep>).flatMap {
                                    RoundPreparationItemListViewModelKt.serviceItems(it)
                                }
                            } else {
                                null
                            }
                            addAll(services ?: emptyList())
                        } else if (steps != null) {
                            for (step in CollectionsKt.b0(steps) as List<RoundStep>) {
                                val parcel = step.parcel
                                if (parcel != null) {
                                    for (item in parcel.items) {
                                        // TO_SCAN keeps items that isToScan accepts, items that
                                        // are MISSING, and items whose scan state is required.
                                        // SCANNED keeps PREPARED items on a step that requires an
                                        // item or parcel scan. FULL keeps every item.
                                        val include = when (option) {
                                            FilterOption.ParcelItemsFilterOption.TO_SCAN ->
                                                RoundPreparationItemListViewModelKt.isToScan(step, item) ||
                                                    item.status == DeliveryStatus.MISSING || item.scanState.required
                                            FilterOption.ParcelItemsFilterOption.SCANNED -> {
                                                val requires = step.requires
                                                item.status == DeliveryStatus.PREPARED && requires != null &&
                                                    (requires.checks.itemScan || requires.checks.parcelScan)
                                            }
                                            FilterOption.ParcelItemsFilterOption.FULL -> true
                                            FilterOption.ParcelItemsFilterOption.SHOW_SERVICES -> false
                                        }
                                        if (include) {
                                            val stepParcel = step.parcel
                                            val parcelId = stepParcel?.id
                                            val stepId = step.id
                                            val number = step.number
                                            val parcelName = stepParcel?.name ?: ""
                                            val stepLabel = RoundPreparationItemListViewModelKt.stepLabel(step)
                                            // hasTags is true when the platform defines at least
                                            // one item tag. The parcel name falls back to "" when
                                            // the step has no parcel.
                                            val hasTags = !tags.isEmpty()
                                            val uiModel = ParcelItemUiModel(
                                                item, parcelName, stepLabel, number, null, true, null, null, hasTags,
                                                null, null, false, 3792
                                            )
                                            add(ParcelItemRecyclerItem(uiModel, parcelId, stepId))
                                        }
                                    }
                                }
                                // With FULL, each step's service items follow that step's parcel
                                // items, so services stay grouped next to their step.
                                if (option == FilterOption.ParcelItemsFilterOption.FULL) {
                                    addAll(RoundPreparationItemListViewModelKt.serviceItems(step))
                                }
                            }
                        }
                        // The filter header goes in at index 0 after the loop, so this list always
                        // starts with it, even when steps is null.
                        add(0, FilterRecyclerItem(option))
                    }
                } else {
                    buildList<Any?> {
                        // This branch has no filter header. It stays empty when the model has no
                        // group or the round has no steps.
                        val group = model.group
                        if (group != null && steps != null) {
                            val matching = steps.flatMap { step ->
                                step.parcel?.items?.filter { it.group == group } ?: emptyList()
                            }
                            for (item in matching) {
                                // The owning step is the first step whose parcel items contain an
                                // equal item. If equal items exist on two steps, both rows point
                                // at the first of those steps.
                                val step = steps.firstOrNull { it.parcel?.items?.contains(item) == true }
                                if (step != null) {
                                    val stepParcel = step.parcel
                                    val parcelId = stepParcel?.id
                                    val stepId = step.id
                                    val number = step.number
                                    val parcelName = stepParcel?.name ?: ""
                                    val stepLabel = RoundPreparationItemListViewModelKt.stepLabel(step)
                                    val hasTags = !tags.isEmpty()
                                    val uiModel = ParcelItemUiModel(
                                        item, parcelName, stepLabel, number, null, true, null, null, hasTags, null,
                                        null, false, 3792
                                    )
                                    add(ParcelItemRecyclerItem(uiModel, parcelId, stepId))
                                }
                            }
                        }
                    }
                }
            }
            11 -> {
                // Passes the throwable in p1 to the error handler. p2 and p3 are ignored.
                val onError = payload as SelectScannerErrorHandler
                val error = p1 as Throwable
                onError.invoke(error)
                Unit
            }
            12 -> {
                // Passes p3, the channel, the constant 1 and the select instance to
                // SkipReasonListContent, and returns its result. p2 is ignored.
                val channel = payload as BufferedChannel<*>
                val select = p1 as SelectInstance<*>
                SkipReasonListContent(p3, channel, 1, select)
            }
            13 -> {
                // Ignores all three arguments. The u slot on the payload mutex is set to null
                // before n(null) is called.
                val mutex = payload as MutexImpl
                MutexImpl.u.set(mutex, null)
                mutex.n(null)
                Unit
            }
            else -> {
                // Any caseId outside 0 to 13 lands here. It requires a SemaphoreAndMutexImpl
                // payload, calls c() and ignores all three arguments.
                val semaphore = payload as SemaphoreAndMutexImpl
                semaphore.c()
                Unit
            }
        }
    }
}

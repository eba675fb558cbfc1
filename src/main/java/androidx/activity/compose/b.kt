/*
 * Builds and runs the body of a Compose effect or callback for one of five unrelated call sites,
 * picked by kind. Each site packs its captured values into the five untyped slots target,
 * callback, text, properties and direction, and invoke casts them back to that site's types. The
 * argument passed to invoke is cast the same way, and some bodies read fields of it while others
 * fill them in. A slot holding the wrong type for its kind fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package androidx.activity.compose

import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.text.h0
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import com.fenratro.api.models.MetadataType
import com.fenratro.mobile.feature.metadata.MetadataViewModelImpl
import com.fenratro.mobile.feature.metadata.internal.MetadataContent
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import java.time.Instant
import kotlin.jvm.internal.Ref

/** Function shared by several call sites; [kind] selects which body [invoke] runs. */
class b : Function1<Any?, Any> {
    /**
     * Picks the branch of invoke: 0, 1, 2 or 3 match the explicit cases, and any other value falls
     * through to the metadata branch.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val callback: Any?
    @JvmField val properties: Any?
    @JvmField val text: Any?
    @JvmField val direction: Any?

    constructor(target: Any?, callback: Any?, text: Any?, properties: Any?, direction: Any?, kind: Int) {
        // This constructor's parameter order is target, callback, text, properties, direction,
        // kind, which differs from the popup constructor below, where properties comes before
        // text.
        this.kind = kind
        this.target = target
        this.callback = callback
        this.properties = properties
        this.text = text
        this.direction = direction
    }

    /**
     * Popup constructor that always sets kind to 2, so invoke takes the PopupLayout branch without
     * a kind argument.
     */
    constructor(target: PopupLayout, callback: Function0<Unit>, properties: PopupProperties, text: String, direction: LayoutDirection) {
        this.kind = 2
        this.target = target
        this.callback = callback
        this.properties = properties
        this.text = text
        this.direction = direction
    }

    /**
     * Returns the onDispose object for kinds 0 and 2, which are called with a
     * DisposableEffectScope, and Unit for every other kind.
     */
    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                val holder = target as ActivityResultLauncherHolder<Array<String>>
                val registry = callback as ActivityResultRegistry
                val key = text as String
                val contract = properties as ActivityResultContracts.RequestMultiplePermissions
                val currentLauncher = direction as MutableState<ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>?>
                val state = argument as DisposableEffectScope
                // The launcher must be registered and stored in the holder before the dispose
                // object is returned, because that object is built from the holder.
                val launcher = registry.register(
                    key,
                    contract,
                    c(0, currentLauncher)
                )
                holder.launcher = launcher
                val disposable = `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`(holder)
                return disposable
            }
            1 -> {
                val stateFactory = target as TextFieldValue
                val dispatch = callback as AndroidLegacyPlatformTextInputServiceAdapter
                val scope = text as ImeOptions
                val inputTransformation = properties as h0
                val focusRequester = direction as Function1<Any?, Unit>
                val layoutCoordinates = argument as LegacyTextInputMethodRequest

                // When the adapter's a is null, r, s and t on the request are set to null rather
                // than left at earlier values.
                val client = dispatch.a as LegacyAdaptingPlatformTextInputModifierNode?
                layoutCoordinates.u = stateFactory
                layoutCoordinates.v = scope
                layoutCoordinates.p = inputTransformation
                layoutCoordinates.q = focusRequester
                layoutCoordinates.r = client?.C
                layoutCoordinates.s = client?.D
                // currentValueOf reads the LocalViewConfiguration composition local as seen from
                // the modifier node.
                layoutCoordinates.t = client?.currentValueOf(LocalViewConfiguration)
                return Unit
            }
            2 -> {
                val launcher = target as PopupLayout
                val callback = callback as Function0<Unit>
                val properties = properties as PopupProperties
                val text = text as String
                val direction = direction as LayoutDirection
                val scope = argument as DisposableEffectScope

                // The view is added through D.addView before o applies the callback, properties,
                // text and direction, and the returned object is built from the same layout.
                launcher.D.addView(launcher, launcher.E)
                launcher.o(callback, properties, text, direction)
                val disposable = `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(launcher)
                return disposable
            }
            3 -> {
                val expectedReceiver = target as Ref.BooleanRef
                val dispatch = callback as ArrayList<NavBackStackEntry>
                val scope = text as Ref.IntRef
                val jsonString = properties as NavControllerImpl
                val launcher = direction as Bundle
                val entry = argument as NavBackStackEntry

                // The flag records that this callback ran at least once, whether or not the entry
                // is found in the list.
                expectedReceiver.element = true
                val i = dispatch.indexOf(entry)
                val list = if (i != -1) {
                    // Takes the entries from the cursor through the found entry, inclusive, then
                    // moves the cursor past it. For example, with list [A, B, C], cursor 0 and
                    // entry B at index 1, this yields [A, B] and sets the cursor to 2. If i + 1 is
                    // below the cursor, subList throws IllegalArgumentException. The result is a
                    // view backed by the ArrayList, not a copy.
                    val list2 = dispatch.subList(scope.element, i + 1)
                    scope.element = i + 1
                    list2
                } else {
                    // An entry not in the list yields no entries and leaves the cursor unchanged.
                    emptyList<NavBackStackEntry>()
                }
                
                jsonString.a(
                    entry.o,
                    launcher,
                    entry,
                    list
                )
                return Unit
            }
            else -> {
                val receiver = target as MetadataViewModelImpl
                val state = callback as MetadataType
                val scope = text as String
                val inputTransformation = properties as MetadataContent
                val direction = direction as String
                val argument = argument as MetadataInputValue?

                val supportedTypes = receiver.supportedTypes
                val conditionsLiveData = receiver.conditionsLiveData
                // Together with the check below, the timestamp is refreshed when the type is
                // unsupported, or when it is supported and the input value is null.
                val conditionMet = argument == null && state in supportedTypes
                val isSupported = state in supportedTypes
                if (!isSupported || conditionMet) {
                    // A null map from d() is treated as empty, so the first stamp creates a
                    // one-entry map.
                    val array = (conditionsLiveData.d() as Map<String, Long>?) ?: emptyMap()
                    // Both branches give the key scope the current epoch milliseconds and keep
                    // every other key. For example, {"a": 5} with scope "b" becomes {"a": 5, "b":
                    // now}, and with scope "a" it becomes {"a": now}.
                    if (array[scope] != null) {
                        val map = array.mapValues {
                            val value = it.value
                            if (it.key == scope) {
                                Instant.now().toEpochMilli()
                            } else {
                                value
                            }
                        }
                        conditionsLiveData.j(map)
                    } else {
                        val map = array + Pair(scope, Instant.now().toEpochMilli())
                        conditionsLiveData.j(map)
                    }
                }

                receiver.updateValidity(inputTransformation)
                // A null enabled value counts as false, so evaluateAll runs only when the value is
                // exactly true.
                if (receiver.enabledLiveData.d() == true) {
                    receiver.evaluateAll(direction)
                }
                // Runs after the validity update and the optional evaluation, so the issues map is
                // built from the values they leave behind.
                receiver.issuesMapLiveData.j(receiver.collectValues())
                return Unit
            }
        }
    }
}

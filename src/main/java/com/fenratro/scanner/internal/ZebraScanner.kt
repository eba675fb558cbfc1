/*
 * Connects the app to a scanner service purely through broadcast intents. executeCommand turns
 * each ZebraScannerCommand into an intent and hands it to the executor, while two flows listen for
 * what comes back. responses runs each result broadcast through an ordered decoder list, and
 * barcodes turns scan broadcasts into Barcode values. Both flows register a receiver when
 * collected and unregister it when the collector stops. The executor passed to the constructor
 * must be a ZebraExecutor, because executeCommand casts it.
 */
package com.fenratro.scanner.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenratro.mobile.R
import com.fenratro.mobile.FenratroApp
import com.fenratro.scanner.Barcode
import com.fenratro.scanner.CommandExecutor
import com.fenratro.scanner.ZebraScannerCommand
import com.fenratro.scanner.ZebraScannerCommandResult
import com.fenratro.scanner.ZebraScannerInterface
import com.fenratro.scanner.internal.decoders.BarcodeDecoder
import com.fenratro.scanner.internal.decoders.DeviceSupportDecoder
import com.fenratro.scanner.internal.decoders.FailureResponseDecoder
import com.fenratro.scanner.internal.decoders.FallbackDecoder
import com.fenratro.scanner.internal.decoders.SuccessResponseDecoder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class ZebraScanner(
    private val context: FenratroApp,
    private val executor: CommandExecutor
) : ZebraScannerInterface {

    private val barcodeDecoder = BarcodeDecoder()

    /**
     * Order matters because the first decoder whose accepts returns true wins. FallbackDecoder
     * sits last so the others get the first try, and an intent that no decoder accepts is silently
     * dropped.
     */
    private val responseDecoders: List<ZebraResponseDecoder> = listOf(
        DeviceSupportDecoder(),
        SuccessResponseDecoder(),
        FailureResponseDecoder(),
        FallbackDecoder()
    )

    /**
     * The flow is built once, but callbackFlow is cold: every collector runs this block and gets
     * its own receiver, so two collectors mean two registrations.
     */
    override val responses: Flow<ZebraScannerCommandResult> = callbackFlow {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    intent?.let { frame ->
                        responseDecoders.firstOrNull { it.accepts(frame) }?.let { decoder ->
                            val result = decoder.decode(frame)
                            // trySend does not suspend inside onReceive, so if the buffer is full
                            // or the flow is closed the result is discarded instead of blocking.
                            trySend(result)
                        }
                    }
                }
            }

            val filter = IntentFilter()
            filter.addCategory(Intent.CATEGORY_DEFAULT)
            filter.addAction("com.symbol.datawedge.api.RESULT_ACTION")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver.
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            }

            // awaitClose keeps the flow open until the collector cancels and then unregisters the
            // receiver. callbackFlow throws IllegalStateException if the block ends without it.
            awaitClose {
                context.unregisterReceiver(receiver)
            }
        }

    /**
     * This is a getter, so each read of barcodes builds a fresh flow, and each collection
     * registers a separate receiver.
     */
    override val barcodes: Flow<Barcode>
        get() = callbackFlow {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    // An intent with any other action is only logged and yields no barcode.
                    val barcode = if (intent == null || intent.action != "com.fenratro.scanner.result.ACTION") {
                        Timber.d("$barcodeDecoder: received an invalid event, shouldn't happen")
                        Timber.d("Unable to decode a Barcode from the response")
                        null
                    } else {
                        // Both extras must be present: for example, a data_string of "0123" with
                        // no label_type logs a failure and emits nothing.
                        val code = intent.getStringExtra("com.symbol.datawedge.data_string")
                        val type = intent.getStringExtra("com.symbol.datawedge.label_type")

                        if (code == null || type == null) {
                            Timber.d("Unable to decode a Barcode from the response")
                            null
                        } else {
                            Barcode(type, code)
                        }
                    }

                    barcode?.let(::trySend)
                }
            }

            val filter = IntentFilter()
            filter.addAction(Intent.CATEGORY_DEFAULT)
            // This action is the intent_action that ConfigureApp writes into the profile's INTENT
            // plugin, which ties scan output to this filter.
            filter.addAction("com.fenratro.scanner.result.ACTION")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            }

            awaitClose {
                context.unregisterReceiver(receiver)
            }
        }

    override fun executeCommand(command: ZebraScannerCommand) {
        // This throws ClassCastException if the constructor received a CommandExecutor other than
        // ZebraExecutor, and the local name shadows the property.
        val executor = executor as ZebraExecutor

        when (command) {
            ZebraScannerCommand.CheckIfSupported -> {
                val intent = Intent()
                intent.action = "com.symbol.datawedge.api.ACTION"
                // The version query goes out without SEND_RESULT, and the extra's value is an
                // empty string.
                intent.putExtra("com.symbol.datawedge.api.GET_VERSION_INFO", "")
                executor.send(intent, false)
            }

            ZebraScannerCommand.ConfigureApp -> {
                val context = executor.context

                // The same name is used to create the profile and to configure it, so both intents
                // address one profile.
                val profileName = context.getString(R.string.scanner_name)

                // create a profile
                run {
                    val intent = Intent()
                    intent.action = "com.symbol.datawedge.api.ACTION"
                    intent.putExtra("com.symbol.datawedge.api.CREATE_PROFILE", profileName)

                    // This is sent before the SET_CONFIG intent below, which names this profile.
                    executor.send(intent, true)
                }

                // modify profile to configure its plugins and associate it with the app
                run {
                    // These are the INTENT plugin settings: output is sent as intents whose action
                    // matches the barcodes filter, and the delivery value is passed through as
                    // given.
                    val settings = bundleOf(
                        "intent_output_enabled" to "true",
                        "intent_action" to "com.fenratro.scanner.result.ACTION",
                        "intent_delivery" to "2"
                    )

                    val barcodeSettings = bundleOf(
                        "scanner_selection" to "auto",
                        "scanner_input_enabled" to "true",
                        "decoder_i2of5" to "true"
                    )

                    // The profile is enabled in OVERWRITE mode, and APP_LIST binds this app's
                    // package to an activity list holding only "*" from Zebra.WILDCARD_ACTIVITIES.
                    val bundle = bundleOf(
                        "PROFILE_NAME" to profileName,
                        "PROFILE_ENABLED" to "true",
                        "CONFIG_MODE" to "OVERWRITE",

                        "PLUGIN_CONFIG" to bundleOf(
                            "PLUGIN_NAME" to "BARCODE",
                            "RESET_CONFIG" to "true",
                            "PARAM_LIST" to Bundle()
                        ),

                        "APP_LIST" to arrayOf(bundleOf(
                            "PACKAGE_NAME" to context.packageName,
                            "ACTIVITY_LIST" to Zebra.WILDCARD_ACTIVITIES
                        ))
                    )

                    // replaces the single plugin config above with the full list of plugin configs
                    bundle.putParcelableArrayList(
                        "PLUGIN_CONFIG",
                        arrayListOf(
                            bundleOf(
                                "PLUGIN_NAME" to "INTENT",
                                "RESET_CONFIG" to "true",
                                "PARAM_LIST" to settings
                            ),

                            bundleOf(
                                "PLUGIN_NAME" to "KEYSTROKE",
                                "RESET_CONFIG" to "true",
                                "PARAM_LIST" to bundleOf("keystroke_output_enabled" to "false")
                            ),

                            Bundle().apply {
                                putString("PLUGIN_NAME", "BARCODE")
                                putBundle("PARAM_LIST", barcodeSettings)
                            }
                        )
                    )

                    val intent = Intent()
                    intent.action = "com.symbol.datawedge.api.ACTION"
                    // The whole profile bundle, including the plugin list that replaced the first
                    // PLUGIN_CONFIG, travels as a single SET_CONFIG extra.
                    intent.putExtra("com.symbol.datawedge.api.SET_CONFIG", bundle)

                    executor.send(intent, true)
                }
            }

            ZebraScannerCommand.Reset -> {
                val intent = Intent()
                intent.action = "com.symbol.datawedge.api.ACTION"
                // RESTORE_CONFIG is sent with an empty value and with SEND_RESULT, so a reply is
                // requested.
                intent.putExtra("com.symbol.datawedge.api.RESTORE_CONFIG", "")

                executor.send(intent, true)
            }
        }.let { /* ensures that we'll have an exhaustive when */ }
    }
}

/*
 * Runs a call screen, pulling its call parameters from the fragment arguments in onCreate before
 * the Koin view model is built from them. When the view is created it observes view model events,
 * wires the collapsed and expanded controls, and registers wired and Bluetooth headset receivers.
 * It also binds VOIPService, picks the headset if one is present, and then checks runtime
 * permissions. Only once every permission is granted does startCall send the start action to the
 * foreground service. onDestroyView undoes the receivers and the binding, and startStopWatch or
 * stopStopWatch drive the call timer shown in both calling labels.
 */
package com.fenratro.mobile.voip

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.HomeActivity
import com.fenratro.mobile.feature.OpenSettingsListener
import com.fenratro.mobile.feature.scanner.select.SwitchingFunction1
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.Objects

class VoIPFragment: Fragment(R.layout.fragment_voip) {

    companion object {
        /**
         * Sent by requestPermissionsIfNecessary and matched in onRequestPermissionsResult; results
         * carrying any other code are ignored there.
         */
        private const val PERMISSION_REQUEST_CODE = 124
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a
     * null-safe call and does nothing once the view is gone.
     */
    var voipBinding: VoipBinding? = null
    var voipParams: VOIPParams? = null
    var moduleInterface: VoIPModuleInterface? = null
    private var stopWatch: StopWatch? = null

    /**
     * The delegate is lazy, so parametersOf reads voipParams on first access; touching viewModel
     * before onCreate assigns voipParams would build it with null.
     */
    val viewModel: VoIPViewModel by viewModel { parametersOf(voipParams) }

    /**
     * Recomputed on each read: API 34+ asks for three permissions, API 31 to 33 for two, and older
     * versions for RECORD_AUDIO alone.
     */
    private val permissions: Array<String>
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.MANAGE_OWN_CALLS
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE
            )
            else -> {
                arrayOf(Manifest.permission.RECORD_AUDIO)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key leaves voipParams null.
        voipParams = arguments?.let {
            BundleCompat.getParcelable(it, "voipParams", VOIPParams::class.java)
        }
        Timber.d("Recreated Fragment with voipParams: $voipParams")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        voipBinding = VoipBinding.inflate(inflater, container, false)
        return voipBinding?.root
    }

    override fun onDestroyView() {
        // Cleared before the unregister calls; nothing below touches the binding.
        voipBinding = null
        // HomeActivity.onStop may have released these already; releasing them again throws.
        try {
            context?.unregisterReceiver(viewModel.wiredHeadsetReceiver)
            context?.unregisterReceiver(viewModel.bluetoothHeadsetReceiver)
            context?.unbindService(viewModel.serviceConnection)
        } catch (e: IllegalArgumentException) {
            Timber.d("TestVOIP: already released")
        }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Observed with the view lifecycle, so CallEnded events only reach moduleInterface while
        // the view exists.
        val onEvent = SwitchingFunction1(5, this)
        viewModel.events.observe(viewLifecycleOwner) { onEvent(it) }

        initVoipViews()

        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        // These registrations and the bind below are undone in onDestroyView.
        context?.registerReceiver(viewModel.wiredHeadsetReceiver, filter)

        val bluetoothFilter = IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        context?.registerReceiver(viewModel.bluetoothHeadsetReceiver, bluetoothFilter)

        val serviceIntent = Intent(requireContext(), VOIPService::class.java)
        requireContext().bindService(
            serviceIntent,
            viewModel.serviceConnection,
            Context.BIND_AUTO_CREATE
        )

        val isHeadsetConnected = viewModel.isHeadsetConnected()
        Timber.d("TestVOIP: isHeadSetConnected check: $isHeadsetConnected")
        // With no headset the device is left as the view model already has it.
        if (isHeadsetConnected) { setAudioDevice(EVOIPDevice.VOIP_HEADSET) }

        updateRecipientName()

        Timber.d("TestVOIP: verifyPermissionsAndStartCall")
        verifyPermissionsAndStartCall()
    }

    private fun initVoipViews() {
        Timber.d("TestVOIP: initVoipViews")
        voipBinding?.let {
            // Marks the phone row as highlighted at start, using the same isSelected flag that
            // setAudioDevice toggles.
            it.llPhone.isSelected = true
            it.clVOIPCollapsed.visibility = View.VISIBLE
        }

        Timber.d("TestVOIP: initVoipViews")
        voipBinding?.let {
            it.imgExpand.setOnClickListener(VoipToggleClickListener(it, 0))
            it.imgCollapse.setOnClickListener(VoipToggleClickListener(it, 1))

            it.imgEndCall.setOnClickListener(VoipControlClickListener(this, 0))
            it.imgEndCallExpanded.setOnClickListener(VoipControlClickListener(this, 1))
            it.llSpeaker.setOnClickListener(VoipControlClickListener(this, 2))
            it.llPhone.setOnClickListener(VoipControlClickListener(this, 3))
            it.llHeadset.setOnClickListener(VoipControlClickListener(this, 4))
        }
    }

    fun updateRecipientName() {
        // an empty name falls back to the default label, a missing one stays empty
        val person = voipParams?.person?.let {
            if (it.isEmpty()) { getString(R.string.voip_recipient_name) } else it
        }

        voipBinding?.txtRecipientName?.text = person
        voipBinding?.txtRecipientNameExpanded?.text = person
    }

    fun setAudioDevice(device: EVOIPDevice) {
        // remove highlight current active device
        when (viewModel.currentDevice) {
            EVOIPDevice.VOIP_PHONE -> voipBinding?.llPhone?.isSelected = false
            EVOIPDevice.VOIP_HEADSET -> voipBinding?.llHeadset?.isSelected = false
            EVOIPDevice.VOIP_SPEAKER -> voipBinding?.llSpeaker?.isSelected = false
        }

        when (viewModel.currentDevice) {
            EVOIPDevice.VOIP_PHONE -> {}
            EVOIPDevice.VOIP_HEADSET -> viewModel.switchToHeadset(enable = false)
            EVOIPDevice.VOIP_SPEAKER -> viewModel.enableSpeakerphone(enable = false)
        }

        viewModel.currentDevice = device

        // highlight current active device
        when (viewModel.currentDevice) {
            EVOIPDevice.VOIP_PHONE -> voipBinding?.llPhone?.isSelected = true
            EVOIPDevice.VOIP_HEADSET -> voipBinding?.llHeadset?.isSelected = true
            EVOIPDevice.VOIP_SPEAKER -> voipBinding?.llSpeaker?.isSelected = true
        }

        when (viewModel.currentDevice) {
            EVOIPDevice.VOIP_PHONE -> {}
            EVOIPDevice.VOIP_HEADSET -> viewModel.switchToHeadset(enable = true)
            EVOIPDevice.VOIP_SPEAKER -> viewModel.enableSpeakerphone(enable = true)
        }
    }

    private fun verifyPermissionsAndStartCall() {
        val context = context
        val permissions = permissions

        if (context != null) {
            // Collects the permissions not yet granted; if any are missing, the call is started
            // later from onRequestPermissionsResult rather than here.
            val deniedPermissions = permissions.filterNot { permission ->
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
            if (deniedPermissions.isNotEmpty()) {
                requestPermissionsIfNecessary(permissions)
                return
            }
        }
        startCall()
    }

    private fun requestPermissionsIfNecessary(permissions: Array<String>) {
        val activity = activity ?: return
        // Re-checks against the activity, so the request covers only the permissions still
        // missing.
        val deniedPermissions = permissions.filter { permission ->
            ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (deniedPermissions.isEmpty()) return
        // If the system wants a rationale for any missing permission, a dialog is shown before
        // asking. Otherwise the system prompt is requested straight away.
        if (deniedPermissions.any {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    it
                )
            }) {
            // Before API 31 only RECORD_AUDIO is requested, so that version gets its own message
            // text.
            val message = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                R.string.voip_permission_denied_rationale_description_pre_S
            } else {
                R.string.voip_permission_denied_rationale_description
            }
            val builder = AlertDialog.Builder(activity)
                .setTitle(R.string.enable)
                .setMessage(message)
                .setPositiveButton(R.string.allow, PermissionRequestListener(activity, deniedPermissions))
                .setNegativeButton(R.string.cancel, null)
            builder.show()
        } else {
            ActivityCompat.requestPermissions(activity, deniedPermissions, PERMISSION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Pairs each result with the permission at the same index and keeps the names that
            // were not granted. An empty result array gives an empty list, so startCall runs.
            val denied = grantResults.asList().mapIndexedNotNull { index: Int, grantResult: Int ->
                val permission = permissions[index]
                when {
                    grantResult != PackageManager.PERMISSION_GRANTED -> permission
                    else -> null
                }
            }
            if (denied.isEmpty()) {
                startCall()
            } else {
                // shouldShowRequestPermissionRationale returning false after a denial means the
                // system will not prompt again, so the only way forward is to send the user to
                // settings. If every denied permission can still be rationalised, nothing is shown
                // and no call starts.
                if (denied.isNotEmpty() && denied.any {
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            it
                        )
                    }) {
                    val message = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        R.string.voip_permission_denied_description_pre_S
                    } else {
                        R.string.voip_permission_denied_description
                    }
                    context?.let { context ->
                        val builder = AlertDialog.Builder(context)
                            .setTitle(R.string.voip_permission_denied_title)
                            .setMessage(message)
                            .setPositiveButton(R.string.enable, OpenSettingsListener(2, requireActivity() as HomeActivity))
                            .setNegativeButton(R.string.cancel, null)
                        builder.show()
                    }
                }
            }
        }
    }

    fun startCall() {
        val serviceIntent = Intent(requireContext(), VOIPService::class.java)
        // Binds with the same connection as onViewCreated; the matching unbind is in
        // onDestroyView.
        requireContext().bindService(
            serviceIntent,
            viewModel.serviceConnection,
            Context.BIND_AUTO_CREATE
        )

        voipBinding?.let {
            it.voipContainer.visibility = View.VISIBLE
            // "Calling" stays in both labels until startStopWatch replaces them with the running
            // timer.
            it.txtCalling.setText(R.string.voip_calling)
            it.txtCallingExpanded.setText(R.string.voip_calling)
        }

        // Uses the view model's params, not the fragment field; if they are null the screen shows
        // but no call is started.
        viewModel.voipParams?.let { params ->
            val context = viewModel.application
            Timber.d("TestVOIP: VOIPService: startCall")
            // The application context is used for the service intent. The extra key "voip_params"
            // is separate from the "voipParams" argument key read in onCreate.
            val callIntent = Intent(context, VOIPService::class.java)
            callIntent.action = "com.fenratro.mobile.voip.ACTION_START_CALL"
            callIntent.putExtra("voip_params", params)
            context.startForegroundService(callIntent)
        }
    }

    fun startStopWatch(base: Long) {
        // Removing the old ticker first keeps two runnables from updating the same labels.
        stopStopWatch() // Stop any existing timer

        // With no binding nothing new is started, though any old timer has already been stopped
        // above.
        voipBinding?.apply {
            stopWatch = StopWatch(
                Objects.requireNonNull(txtCalling),
                Objects.requireNonNull(txtCallingExpanded)
            )
            // The ticker gets the start time base and the StopWatch it updates.
            stopWatch?.updateRunnable = StopWatchTicker(base, stopWatch!!)

            // Begin ticking
            stopWatch?.handler = Handler(Looper.getMainLooper())
            // Only the first tick is posted here; any further ticks are up to StopWatchTicker.
            stopWatch?.handler?.post(stopWatch!!.updateRunnable)
        }
    }

    fun stopStopWatch() {
        // Safe to call when no timer exists; clearing the handler leaves the StopWatch object in
        // place until the next startStopWatch replaces it.
        stopWatch?.handler?.removeCallbacks(stopWatch!!.updateRunnable)
        stopWatch?.handler = null
    }
}

/*
 * Checks the call screen that a stop's call button opens, with the call bound to a VOIPService
 * that Robolectric builds. Both tests mark the round's tasks as running, open the round map,
 * switch to the task list and open one stop. They then grant the call permissions and register the
 * service's binder, so the fragment's bind reaches that instance. The first test follows the end
 * button through the started-service intent back into the service, then checks that the call
 * screen hides and the call button is enabled again. The second test sends a Bluetooth connection
 * broadcast during the call and checks which audio route is selected.
 */
package com.fenratro.mobile.voip

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundStepDetailFragmentBinding
import com.fenratro.mobile.feature.rounds.openRoundMap
import com.fenratro.mobile.feature.rounds.toolbarAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The call screen opened from a stop's call button (39): its end button ends the call and gives the call button back. */
@RunWith(AppTestRunner::class)
class VoIPFragmentTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun endCallClosesTheCallAndGivesTheCallButtonBack() {
        // Sets all three tasks to ONGOING before the map opens; find returns a record that can be
        // changed in place, and !! fails the test if a task id is missing.
        listOf("task-1", "task-2", "task-3").forEach { backend.store.find("tasks", it)!!["progress"] = "ONGOING" }
        val screen = openRoundMap(backend)
        // Switches the toolbar to the task list, so the stop can be tapped by its recipient's
        // name.
        toolbarAction(screen, R.id.task_list)
        screen.perform("tap:Alice Martin")
        val app = RuntimeEnvironment.getApplication()
        // The driver has allowed the microphone and calls; the call screen binds the running call service.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_OWN_CALLS)
        // Built and created directly, so its binder can be handed to the app below.
        val service = Robolectric.buildService(VOIPService::class.java).create().get()
        val intent = Intent(app, VOIPService::class.java)
        // Without this registration the fragment's bind would not reach this service instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        // The stop detail's binding gives access to the call button that the test taps and checks.
        val stop = DataBindingUtil.findBinding<RoundStepDetailFragmentBinding>(screen.fragment.requireView())!!
        screen.tap(stop.callButton)
        // The call button stays disabled while the call is open.
        assertFalse(stop.callButton.isEnabled)
        // The call screen sits in the clVOIPCall container, and its binding must exist once the
        // call has started.
        val voip = (screen.activity.supportFragmentManager.findFragmentById(R.id.clVOIPCall) as VoIPFragment).voipBinding!!
        assertEquals("Calling…", voip.txtCalling.text.toString())

        screen.tap(voip.imgEndCall)
        // The system hands the end-call intent to the running call service.
        val end = generateSequence { shadowOf(app).nextStartedService }.first { it.action == VOIPService.ACTION_CANCEL_CALL }
        // Robolectric only records started services and does not run them, so the test delivers
        // the intent itself, with start id 1.
        service.onStartCommand(end, 0, 1)
        screen.settle()
        // Ending the call hides the call container and enables the call button again.
        assertEquals(View.GONE, voip.voipContainer.visibility)
        assertTrue(stop.callButton.isEnabled)
    }

    @Test
    fun aBluetoothHeadsetConnectingDuringACallTakesTheCall() {
        listOf("task-1", "task-2", "task-3").forEach { backend.store.find("tasks", it)!!["progress"] = "ONGOING" }
        val screen = openRoundMap(backend)
        toolbarAction(screen, R.id.task_list)
        screen.perform("tap:Alice Martin")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_OWN_CALLS)
        val service = Robolectric.buildService(VOIPService::class.java).create().get()
        val intent = Intent(app, VOIPService::class.java)
        // The same binder registration as in the first test, so the call screen binds this
        // service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        val stop = DataBindingUtil.findBinding<RoundStepDetailFragmentBinding>(screen.fragment.requireView())!!
        screen.tap(stop.callButton)
        val voip = (screen.activity.supportFragmentManager.findFragmentById(R.id.clVOIPCall) as VoIPFragment).voipBinding!!

        // The driver switches on a Bluetooth headset while the call runs.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_CONNECTED))
        // settle lets the broadcast reach its receiver before the selection is read.
        screen.settle()
        // After the headset connects, the headset option is selected and the speaker option is
        // not.
        assertTrue(voip.llHeadset.isSelected)
        assertFalse(voip.llSpeaker.isSelected)
    }
}

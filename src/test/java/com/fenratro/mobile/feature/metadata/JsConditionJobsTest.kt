package com.fenratro.mobile.feature.metadata

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.nfc.INfcTag
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.feature.rounds.startRound
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundMapBinding
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import standin.backend.BackendStandIn
import standin.backend.Obj

/** The platform's scripts at work: a metadata field's condition (60) and an NFC tag's parse script (59). */
@RunWith(AppTestRunner::class)
class JsConditionJobsTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /** dana signed in, her round-1 (every item prepared) started from My Mission, on a device with NFC or without. */
    @Suppress("UNCHECKED_CAST")
    private fun startPreparedRound(nfc: Boolean = false): AppScreen {
        return startRound(backend) {
            ShadowNfcAdapter.setNfcHardwareExists(nfc)
            shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, nfc)
            if (nfc) shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true)
        }
    }

    @Test
    fun aFieldWithAConditionShowsAsTheDriversAnswerMakesItTrue() {
        // On a failed delivery the platform asks where the notice was left (seeded) and, only when it is with a
        // neighbour, the neighbour's name.
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["metadata"] as MutableList<Any?>) += linkedMapOf(
            "_id" to "md-neighbour", "scope" to "task", "name" to "neighbour", "providedOn" to "delivery_failed", "type" to "text",
            "description" to listOf(linkedMapOf("text" to "Neighbour's name", "lang" to "en-001")), "visible" to listOf("driver"),
            "required" to false, "condition" to "task.metadata.noticeLeft == 'With a neighbour'",
        )
        backend.store.find("tasks", "task-1")!!["progress"] = "ONGOING"
        val screen = startPreparedRound()
        screen.tapMenuItem("Tasks")
        screen.perform("tap:Alice Martin")
        screen.perform("tap:markAsFailedButton")
        screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        screen.perform("tap:nextButton")
        assertTrue(screen.visibleTexts().toString(), "Neighbour's name" !in screen.visibleTexts())
        screen.perform("type:Where was the notice left?=With a neighbour")
        assertTrue(screen.visibleTexts().toString(), "Neighbour's name" in screen.visibleTexts())
        // The second field, by its label: the notice's place stays.
        screen.perform("type:Neighbour's name=Mr Lambert")
        assertTrue(screen.visibleTexts().toString(), screen.visibleTexts().containsAll(listOf("With a neighbour", "Mr Lambert")))
        screen.perform("type:Where was the notice left?=In the mailbox")
        assertTrue(screen.visibleTexts().toString(), "Neighbour's name" !in screen.visibleTexts())
        screen.perform("tap:saveButton")
        assertEquals(R.id.reasonSelectionFragment, screen.destination)
    }

    @Test
    fun aRoundStartFieldWithAConditionShowsAsTheDriversAnswerMakesItTrue() {
        // Before the round starts the platform asks the odometer and, only when it reads zero, why.
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["metadata"] as MutableList<Any?>).addAll(listOf(
            linkedMapOf("_id" to "md-km", "scope" to "round", "name" to "startKm", "providedOn" to "round.start", "type" to "text",
                "description" to listOf(linkedMapOf("text" to "Odometer at departure", "lang" to "en-001")), "visible" to listOf("driver"),
                "required" to true),
            linkedMapOf("_id" to "md-why", "scope" to "round", "name" to "whyZero", "providedOn" to "round.start", "type" to "text",
                "description" to listOf(linkedMapOf("text" to "Why zero?", "lang" to "en-001")), "visible" to listOf("driver"),
                "condition" to "round.metadata.startKm == '0'"),
        ))
        val screen = startPreparedRound()
        assertTrue(screen.visibleTexts().toString(), "Odometer at departure *" in screen.visibleTexts())
        assertTrue(screen.visibleTexts().toString(), "Why zero?" !in screen.visibleTexts())
        screen.perform("type:Odometer at departure=0")
        assertTrue(screen.visibleTexts().toString(), "Why zero?" in screen.visibleTexts())
        screen.perform("type:Odometer at departure=12345")
        assertTrue(screen.visibleTexts().toString(), "Why zero?" !in screen.visibleTexts())
    }

    @Test
    fun aRoundStartFormOfOptionalFieldsStartsTheRoundOnItsOwn() {
        // The platform asks, optionally, the odometer and, only when it reads zero, why: nothing holds the driver.
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["metadata"] as MutableList<Any?>).addAll(listOf(
            linkedMapOf("_id" to "md-km", "scope" to "round", "name" to "startKm", "providedOn" to "round.start", "type" to "text",
                "description" to listOf(linkedMapOf("text" to "Odometer at departure", "lang" to "en-001")), "visible" to listOf("driver")),
            linkedMapOf("_id" to "md-why", "scope" to "round", "name" to "whyZero", "providedOn" to "round.start", "type" to "text",
                "description" to listOf(linkedMapOf("text" to "Why zero?", "lang" to "en-001")), "visible" to listOf("driver"),
                "condition" to "round.metadata.startKm == '0'"),
        ))
        startPreparedRound()
        assertEquals("ONGOING", backend.store.find("rounds", "round-1")!!["status"])
    }

    /** A tag holding an NDEF text record, as the device's NFC chip reads it (the chip's service answers the reads). */
    private fun ndefTag(id: ByteArray, text: String): Tag {
        val message = NdefMessage(NdefRecord.createMime("text/plain", text.toByteArray()))
        val chip = Proxy.newProxyInstance(INfcTag::class.java.classLoader, arrayOf(INfcTag::class.java)) { _, method, _ ->
            when (method.returnType) {
                NdefMessage::class.java -> message
                Boolean::class.javaPrimitiveType -> true
                Int::class.javaPrimitiveType -> 0
                else -> null
            }
        } as INfcTag
        val ndef = Bundle().apply {
            putParcelable("ndefmsg", message); putInt("ndefmaxlength", 128); putInt("ndefcardstate", 1); putInt("ndeftype", 2)
        }
        // Robolectric's connect() only flags the technology connected; the chip's side of it is set here.
        return Tag(id, intArrayOf(6), arrayOf(ndef), 1, 0L, chip).apply { setConnectedTechnology(6) }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun anNfcTagsTextIsParsedByThePlatformsScriptAndItsReadingReachesTheBackend() {
        // The item's core temperature is read from an NFC logger whose tag text the platform's script parses.
        backend.store.add("controlParameters", linkedMapOf("_id" to "cp-nfc", "name" to "Core temperature",
            "measurementLevel" to "ITEM", "parameterReading" to "NFC", "platform" to "platform-1",
            "nfcScript" to "function (payload, type) { var m = /TEMP=(-?[0-9.]+)C/.exec(payload); return m ? parseFloat(m[1]) : null; }",
            "ranges" to mutableListOf(linkedMapOf("min" to -25.0, "max" to -18.0, "type" to "frozen"))))
        listOf("task-1", "task-3").forEach { backend.store.find("tasks", it)!!.apply { put("progress", "COMPLETED"); put("status", "DELIVERED") } }
        backend.store.find("tasks", "task-2")!!.apply {
            put("progress", "COMPLETED"); put("status", "NOT_DELIVERED")
            (this["items"] as List<Obj>).single()["type"] = "frozen"
        }
        val screen = startPreparedRound(nfc = true)
        // The driver swipes the map's stop cards to the last one, completing the round (the gesture's result), and taps it.
        val pager = DataBindingUtil.findBinding<RoundMapBinding>(screen.fragment.requireView())!!.viewPager
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        screen.settle()
        screen.tap((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
        screen.perform("tap:Sure")
        // Back at the hub, the frozen item's temperature row opens the NFC capture.
        screen.perform("tap:Core temperature")
        assertTrue(screen.visibleTexts().toString(), "Hold the phone against the NFC tag to read the value." in screen.visibleTexts())
        // The device's NFC chip finds the logger's tag and hands it to the reader mode the capture armed.
        shadowOf(NfcAdapter.getDefaultAdapter(screen.activity)).dispatchTagDiscovered(ndefTag(byteArrayOf(0x04, 0x2A), "LOGGER 7;TEMP=-19.5C;OK"))
        screen.settle()
        assertTrue(screen.visibleTexts().toString(), "-19.5" in screen.visibleTexts())
        screen.perform("tap:button")
        screen.awaitBackend { backend.store.all("controlParameterReadings").isNotEmpty() }
        val reading = backend.store.all("controlParameterReadings").single()
        assertEquals(listOf("item-2-1", -19.5, "nfc"), listOf(reading["entityId"], (reading["value"] as Number).toDouble(), reading["readingMethod"]))
    }
}

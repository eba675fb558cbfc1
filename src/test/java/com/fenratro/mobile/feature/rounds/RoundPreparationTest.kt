package com.fenratro.mobile.feature.rounds

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.DispatcherSignatureBinding
import com.fenratro.mobile.RoundPreparationScanningBinding
import com.fenratro.mobile.feature.rounds.map.RoundMapFragment
import com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistFragment
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailFragment
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningFragment
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryFragment
import com.fenratro.mobile.feature.scanner.answerAsDataWedge
import com.fenratro.mobile.feature.scanner.zebraScan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Before leaving the hub: the round prepared by scanning its items, its data before departure, the dispatcher's signature. */
@RunWith(AppTestRunner::class)
class RoundPreparationTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /** dana (user-1) signed in, her day started, her round-1 opened from My Mission. */
    private fun openRound(): AppScreen {
        val screen = AppScreen(backend.baseUrl)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        screen.signIn("dana.driver@example.com", "secret123")
        screen.perform("tap:Start your day")
        screen.perform("tap:Brussels Morning")
        return screen
    }

    /** round-1's stops ask the driver to scan their items while preparing. */
    private fun requirePreparationScan() {
        @Suppress("UNCHECKED_CAST")
        val requires = backend.store.find("rounds", "round-1")!!["stopRequires"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        (requires["driver"] as MutableMap<String, Any?>)["prepScan"] = true
    }

    /** Boxes (Box 1's type) ask for a core temperature reading. */
    private fun requireBoxTemperature() =
        backend.store.add("controlParameters", linkedMapOf("_id" to "rprep-cp-box", "name" to "Core temperature",
            "measurementLevel" to "ITEM", "parameterReading" to "MANUAL", "platform" to "platform-1",
            "ranges" to mutableListOf(linkedMapOf("min" to 2.0, "max" to 8.0, "type" to "box"))))

    @Suppress("UNCHECKED_CAST")
    private fun items(taskId: String) = backend.store.find("tasks", taskId)!!["items"] as List<MutableMap<String, Any?>>

    private fun item(taskId: String, itemId: String) = items(taskId).first { it["_id"] == itemId }

    /** Types a barcode into the scanning screen's field and presses the keyboard's done key. */
    private fun enterBarcode(screen: AppScreen, barcode: String) {
        screen.perform("type:etRoundPreparation=$barcode")
        screen.perform("done:etRoundPreparation")
    }

    @Test
    fun driverPreparesTheRoundByScanningItsItems() {
        requirePreparationScan()
        val screen = openRound()
        // round-1's six items wait at the hub
        assertTrue(screen.visibleTexts().toString(), screen.visibleTexts().containsAll(listOf("0/6 prepared", "To scan (6)")))
        // More options -> Scan: the sheet lists the device's methods, and the check list opens from it
        screen.tapMenuItem("Scan")
        val methods = listOf("Check the items", "Scan with camera").map { m -> screen.visibleTexts().firstOrNull { m in it } }
        assertTrue(screen.visibleTexts().toString(), null !in methods)
        screen.perform("tap:${methods[0]}")
        assertTrue(screen.fragment is RoundPreparationChecklistFragment)
        screen.perform("back")
        // the "To scan" tab lists the item cards
        screen.perform("tap:To scan (6)")
        assertTrue(screen.visibleTexts().toString(), "Box 1" in screen.visibleTexts())
        screen.tapMenuItem("Edit") // the summary's manual barcode entry
        assertTrue(screen.fragment is RoundPreparationScanningFragment)
        // "Start round"'s text: black before any scan, white after
        val startRound = DataBindingUtil.findBinding<RoundPreparationScanningBinding>(screen.fragment.requireView())!!.startRoundButton
        assertEquals(Color.BLACK, startRound.currentTextColor)
        enterBarcode(screen, "BC101")
        assertEquals("PREPARED", item("task-1", "item-1-1")["status"])
        assertEquals(Color.WHITE, startRound.currentTextColor)
        assertTrue(screen.visibleTexts().toString(), screen.visibleTexts().containsAll(listOf("Prepared (1)", "1/6 prepared")))
        screen.perform("tap:To scan (5)")
        assertTrue(screen.visibleTexts().toString(), "Box 2" in screen.visibleTexts())
        screen.perform("tap:Prepare")
        enterBarcode(screen, "NOPE-1")
        assertTrue(screen.visibleTexts().toString(), "This parcel is not in the round." in screen.visibleTexts())
        // Back (the first closes the manual entry) to the summary's Information overlay: the distance and the done/left row
        screen.perform("back")
        screen.perform("back")
        screen.tapMenuItem("Information")
        assertTrue(screen.visibleTexts().toString(), screen.visibleTexts().containsAll(listOf("38.5 km", "1/6")))
    }

    @Test
    fun driverTypesAnItemsWeightWithADecimalComma() {
        requirePreparationScan()
        val screen = openRound()
        screen.perform("tap:To scan (6)")
        // Box 1's detail: its weight row takes a typed value, here with a decimal comma
        screen.perform("tap:Box 1")
        assertTrue(screen.fragment is ItemDetailFragment)
        screen.perform("tap:Weight")
        screen.perform("type:Weight=1,5")
        screen.perform("tap:OK")
        assertTrue(screen.fragment is ItemDetailFragment)
        // Box 1 had no dimensions yet: the typed weight reaches the stand-in as its first one
        assertEquals(mapOf("weight" to 1.5), item("task-1", "item-1-1")["dimensions"])
    }

    @Test
    fun aTypedItemWithAControlParameterIsPreparedWithItsReading() {
        requirePreparationScan()
        requireBoxTemperature()
        val screen = openRound()
        screen.tapMenuItem("Edit")
        enterBarcode(screen, "BC101")
        // The item's card asks for its reading (its row) before the item is prepared
        assertEquals("ARRIVED", item("task-1", "item-1-1")["status"])
        screen.perform("tap:Core temperature")
        screen.perform("type:Measured value=4")
        screen.perform("tap:Confirm")
        assertEquals("PREPARED", item("task-1", "item-1-1")["status"])
        assertTrue(screen.visibleTexts().toString(), "Prepared (1)" in screen.visibleTexts())
    }

    @Test
    fun aRequiredFieldBeforePreparationIsAskedBeforeTheScan() {
        requirePreparationScan()
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["metadata"] as MutableList<Any?>) += mutableMapOf(
            "_id" to "md-rprep-seal", "scope" to "round", "name" to "seal", "providedOn" to "round.prepare", "type" to "text",
            "description" to listOf(mapOf("text" to "Seal number", "lang" to "en-001")), "visible" to listOf("driver"), "required" to true,
        )
        val screen = openRound()
        screen.tapMenuItem("Edit") // the summary's manual barcode entry asks the field first
        screen.perform("tap:Confirm")
        assertTrue(screen.visibleTexts().toString(), "The field Seal number is required." in screen.visibleTexts())
        screen.perform("type:list=S-77")
        // The confirm button takes one tap in five seconds
        Thread.sleep(5_000)
        screen.perform("tap:Confirm")
        // The preparation starts on the backend with the field, then the scanning screen opens
        repeat(15) { if (screen.fragment !is RoundPreparationScanningFragment) screen.settle() }
        assertTrue(screen.fragment is RoundPreparationScanningFragment)
        assertEquals("IN_PREPARATION", backend.store.find("rounds", "round-1")!!["status"])
    }

    @Test
    fun theSummaryOfARoundWithARefusedItemShowsTheScanHelper() {
        requirePreparationScan()
        item("task-1", "item-1-1")["status"] = "NOT_DELIVERED"
        val screen = openRound()
        // Scanning opened from the summary; back on the summary the helper shows
        screen.tapMenuItem("Edit")
        screen.perform("back")
        assertTrue(screen.fragment is RoundPreparationSummaryFragment)
        assertTrue(screen.visibleTexts().toString(), "Scan the barcode of each item." in screen.visibleTexts())
    }

    @Test
    fun aZebraScanOnTheSummaryIsPreparedOnTheScanningScreen() {
        requirePreparationScan()
        val screen = openRound()
        assertTrue(screen.fragment is RoundPreparationSummaryFragment)
        // The device's DataWedge answers the app's version request (a Zebra scanner), then hands in a scan
        screen.answerAsDataWedge()
        screen.zebraScan("BC101")
        assertTrue(screen.fragment is RoundPreparationScanningFragment)
        assertEquals("PREPARED", item("task-1", "item-1-1")["status"])
        // A second scan on the scanning screen itself, handled once
        screen.zebraScan("BC102")
        assertEquals("PREPARED", item("task-1", "item-1-2")["status"])
        assertTrue(screen.visibleTexts().toString(), "This barcode is already assigned." !in screen.visibleTexts())
    }

    @Test
    fun aZebraProfileTakenByAnotherAppIsReportedOnTheSummary() {
        requirePreparationScan()
        val screen = openRound()
        screen.answerAsDataWedge()
        // DataWedge refuses the app's profile: another app is already associated with it
        screen.activity.application.sendBroadcast(
            Intent("com.symbol.datawedge.api.RESULT_ACTION")
                .putExtra("COMMAND", "com.symbol.datawedge.api.SET_CONFIG")
                .putExtra("RESULT", "FAILURE")
                .putExtra("RESULT_INFO", bundleOf("RESULT_CODE" to "APP_ALREADY_ASSOCIATED"))
        )
        screen.settle()
        assertTrue(screen.visibleTexts().toString(), "The scanner could not be set up." in screen.visibleTexts())
    }

    @Test
    fun anIncompletePreparationIsConfirmedBeforeTheRoundStarts() {
        item("task-1", "item-1-1")["status"] = "PREPARED"
        // The platform lets drivers confirm an incomplete round with a button (else by tap and hold)
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["features"] as MutableMap<String, Any?>)["driverRoundForceConfirm"] = true
        val screen = openRound()
        screen.perform("tap:Start round")
        val message = "Not all items of the round have been prepared. Items that were not prepared will be removed from the round."
        assertTrue(screen.visibleTexts().toString(), message in screen.visibleTexts())
        screen.perform("tap:Confirm")
        assertEquals("ONGOING", backend.store.find("rounds", "round-1")!!["status"])
    }

    @Test
    fun driverStartsThePreparedRound() {
        listOf("task-1", "task-2", "task-3").forEach { task -> items(task).forEach { it["status"] = "PREPARED" } }
        val screen = openRound()
        screen.perform("tap:Start round")
        assertEquals("ONGOING", backend.store.find("rounds", "round-1")!!["status"])
        assertTrue(screen.fragment is RoundMapFragment)
    }

    @Test
    fun aRequiredRoundStartFieldHoldsTheDriverUntilFilled() {
        listOf("task-1", "task-2", "task-3").forEach { task -> items(task).forEach { it["status"] = "PREPARED" } }
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["metadata"] as MutableList<Any?>) += mutableMapOf(
            "_id" to "md-rprep2-km", "scope" to "round", "name" to "startKm", "providedOn" to "round.start", "type" to "text",
            "description" to listOf(mapOf("text" to "Odometer at departure", "lang" to "en-001")), "visible" to listOf("driver"), "required" to true,
        )
        val screen = openRound()
        screen.perform("tap:Start round")
        // The form opens without errors or a snackbar, and stays without once filled.
        assertTrue(screen.visibleTexts().toString(), screen.visibleTexts().none { "required" in it })
        assertEquals("IN_PREPARATION", backend.store.find("rounds", "round-1")!!["status"])
        screen.perform("type:Odometer at departure=12345")
        assertTrue(screen.visibleTexts().toString(), screen.visibleTexts().none { "required" in it })
        screen.perform("tap:Start round")
        assertEquals("ONGOING", backend.store.find("rounds", "round-1")!!["status"])
        assertEquals("12345", (backend.store.find("rounds", "round-1")!!["roundMetadata"] as Map<*, *>)["startKm"])
    }

    @Test
    fun dispatcherSignsTheRoundOut() {
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("rounds", "round-1")!!["requires"] as MutableMap<String, Any?>)["dispatcherSignature"] = true
        listOf("task-1", "task-2", "task-3").forEach { task -> items(task).forEach { it["status"] = "PREPARED" } }
        val screen = openRound()
        screen.perform("tap:Start round")
        screen.perform("tap:Paula Dispatch")
        val signing = DataBindingUtil.findBinding<DispatcherSignatureBinding>(screen.fragment.requireView())!!
        // The dispatcher's stroke across the pad (a touch gesture), then the toolbar's upload item and its confirmation
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 220f).forEach { (action, at) ->
            signing.signaturePad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0))
        }
        screen.tapMenuItem("Confirm")
        screen.perform("tap:OK")
        val signature = backend.store.find("rounds", "round-1")!!["dispatcherSignature"] as Map<*, *>
        assertEquals("user-3", (signature["signature"] as Map<*, *>)["dispatcher"])
        assertEquals("ONGOING", backend.store.find("rounds", "round-1")!!["status"])
    }

    /** Scans BC101, task-1's item-1-1 set to a quantity of 3, on the preparation's scanning screen. */
    private fun scanItemOfThree(): AppScreen {
        requirePreparationScan()
        item("task-1", "item-1-1")["quantity"] = 3
        val screen = openRound()
        screen.tapMenuItem("Edit")
        enterBarcode(screen, "BC101")
        return screen
    }

    @Test
    fun aScannedItemOfSeveralShowsItsCountUnderQuantity() {
        val screen = scanItemOfThree()
        // The scanned card's quantity tile: its caption over the count
        val card = DataBindingUtil.findBinding<RoundPreparationScanningBinding>(screen.fragment.requireView())!!.scanningItem
        val tile = card.quantityLabel
        assertTrue(tile.root.isShown)
        assertEquals("Quantity", tile.titleView.text.toString())
        assertTrue(card.quantityText.text.toString(), card.quantityText.text.endsWith("/3"))
        assertEquals(card.quantityText.text.toString(), tile.subtitleView.text.toString())
    }

    @Test
    fun aScannedItemsQuantityTileTakesATypedAmount() {
        val screen = scanItemOfThree()
        // The quantity tile opens the amount dialog; the driver types 2 of the 3 and confirms
        screen.perform("tap:Quantity")
        screen.perform("type:Quantity=2")
        screen.perform("tap:Confirm")
        screen.awaitBackend { backend.requests.any { it.startsWith("POST ") && "/task/task-1/item/item-1-1" in it } }
        assertEquals(2, (item("task-1", "item-1-1")["processedQuantity"] as Number).toInt())
    }

    @Test
    fun aScannedItemIsRemovedFromItsTask() {
        requirePreparationScan()
        // Box 1 (item-1-1) was added by dana herself, so she may remove it
        item("task-1", "item-1-1")["createdBy"] = mutableMapOf("type" to "User", "value" to "user-1")
        val screen = openRound()
        screen.tapMenuItem("Edit")
        enterBarcode(screen, "BC101")
        screen.perform("tap:Remove item") // the scanned card's
        screen.perform("tap:Remove item") // the confirmation's
        screen.awaitBackend { backend.requests.any { it.startsWith("DELETE ") && it.endsWith("/task/task-1/item/item-1-1") } }
        assertTrue(items("task-1").none { it["_id"] == "item-1-1" })
        screen.settle() // the rounds read again after the removal
        assertTrue(screen.visibleTexts().toString(), screen.visibleTexts().containsAll(listOf("Prepared (0)", "0/5 prepared")))
    }

    @Test
    fun theListCardsReadingTileOpensItsCapture() {
        requirePreparationScan()
        requireBoxTemperature()
        val screen = openRound()
        screen.tapMenuItem("Edit")
        enterBarcode(screen, "BC101")
        // Box 1's card in the To scan list, waiting for its reading
        screen.perform("tap:To scan (6)")
        screen.perform("tap:Core temperature")
        screen.perform("type:Measured value=4")
        screen.perform("tap:Confirm")
        assertEquals("PREPARED", item("task-1", "item-1-1")["status"])
    }

    /** With driverCreateItem, an unknown barcode typed on the scanning screen is assigned to Alice's stop (task-1) as [type]. */
    private fun assignUnknownBarcode(barcode: String, type: String): AppScreen {
        requirePreparationScan()
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["features"] as MutableMap<String, Any?>)["driverCreateItem"] = true
        val screen = openRound()
        screen.tapMenuItem("Edit")
        return assignBarcode(screen, barcode, type)
    }

    private fun assignBarcode(screen: AppScreen, barcode: String, type: String): AppScreen {
        enterBarcode(screen, barcode)
        screen.perform("tap:Assign barcode")
        screen.perform("tap:Alice Martin")
        screen.perform("tap:$type")
        // The chosen type keeps its row, with its quantity
        assertTrue(screen.visibleTexts().toString(), screen.visibleTexts().containsAll(listOf("box", "bag", "+")))
        screen.perform("tap:Confirm")
        return screen
    }

    @Test
    fun anUnknownBarcodeIsAssignedToAStopAndPrepared() {
        val screen = assignUnknownBarcode("NEW-1", "box")
        val created = items("task-1").single { it["barcode"] == "NEW-1" }
        assertEquals("box", created["type"])
        assertEquals("PREPARED", created["status"])
        assertTrue(screen.visibleTexts().toString(), screen.visibleTexts().containsAll(listOf("Prepared (1)", "1/7 prepared")))
        screen.perform("tap:To scan (6)")
        assertTrue(screen.visibleTexts().toString(), "Finish scanning" !in screen.visibleTexts())
        // The stop list's Back returns to the scanning screen; with the search open it first closes the search
        screen.perform("tap:Prepare")
        enterBarcode(screen, "NEW-9")
        screen.perform("tap:Assign barcode")
        screen.perform("back")
        assertTrue(screen.fragment is RoundPreparationScanningFragment)
        enterBarcode(screen, "NEW-9")
        screen.perform("tap:Assign barcode")
        screen.tapMenuItem("Search")
        screen.perform("type:Barcode=T1002")
        assertTrue(screen.visibleTexts().toString(), "Alice Martin" !in screen.visibleTexts())
        screen.perform("back")
        assertTrue(screen.visibleTexts().toString(), "Alice Martin" in screen.visibleTexts())
        screen.perform("back")
        assertTrue(screen.fragment is RoundPreparationScanningFragment)
    }

    @Test
    fun anAssignedBarcodeOfATypeWithAReadingWaitsAsAPlaceholderCard() {
        backend.store.add("controlParameters", linkedMapOf("_id" to "rprep-cp-bag", "name" to "Core temperature",
            "measurementLevel" to "ITEM", "parameterReading" to "MANUAL", "platform" to "platform-1",
            "ranges" to mutableListOf(linkedMapOf("min" to 2.0, "max" to 8.0, "type" to "bag"))))
        val screen = assignUnknownBarcode("NEW-2", "bag")
        assertTrue(items("task-1").none { it["barcode"] == "NEW-2" })
        // The placeholder card in the To scan list asks for its reading, then the item is created and prepared
        screen.perform("tap:To scan (6)")
        screen.perform("tap:Core temperature")
        screen.perform("type:Measured value=4")
        screen.perform("tap:Confirm")
        assertEquals("PREPARED", items("task-1").single { it["barcode"] == "NEW-2" }["status"])
        assertTrue(screen.visibleTexts().toString(), "Finish scanning" !in screen.visibleTexts())
        // A second placeholder behaves as the first: its card, then its reading creates and prepares its item
        screen.perform("tap:Prepare")
        assertTrue(screen.visibleTexts().toString(), "1/7 prepared" in screen.visibleTexts())
        assignBarcode(screen, "NEW-3", "bag")
        assertTrue(screen.visibleTexts().toString(), "Capture Core temperature" !in screen.visibleTexts())
        assertTrue(items("task-1").none { it["barcode"] == "NEW-3" })
        screen.perform("tap:To scan (6)")
        assertTrue(screen.visibleTexts().toString(), "NEW-3" in screen.visibleTexts())
        screen.perform("tap:Core temperature")
        screen.perform("type:Measured value=5")
        screen.perform("tap:Confirm")
        assertEquals("PREPARED", items("task-1").single { it["barcode"] == "NEW-3" }["status"])
        screen.perform("tap:Prepare")
        assertTrue(screen.visibleTexts().toString(), "2/8 prepared" in screen.visibleTexts())
    }
}

package com.fenratro.mobile.feature.parcel

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.library.scanner.ScannedCode
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.feature.rounds.startRound
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.AssetAmountDialogBinding
import com.fenratro.mobile.ConcernItemBinding
import com.fenratro.mobile.ConcernsItemListBinding
import com.fenratro.mobile.ParcelFailureItemMetadataBinding
import com.fenratro.mobile.ParcelReceiverSignatureBinding
import com.fenratro.mobile.ProductAmountDialogBinding
import com.fenratro.mobile.ProductRejectionReasonDialogBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.ReasonSelectionBinding
import com.fenratro.mobile.ReturnedProductAmountDialogBinding
import com.fenratro.mobile.ReturnedProductInputBinding
import com.fenratro.mobile.feature.metadata.barcode.BarcodeInputUiModel
import com.fenratro.mobile.feature.metadata.barcode.BarcodeListAdapter
import com.fenratro.mobile.feature.parcel.delivery.survey.RecipientSurveyFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ParcelSuccessfulProofPhotoFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionObserver
import com.fenratro.scannercommon.CodeFormat
import com.fenratro.scannercommon.ScanMethod
import com.fenratro.shared.contactless.presentation.ContactlessQrViewModel
import com.github.gcacace.signaturepad.views.SignaturePad
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import standin.backend.Obj
import java.io.File

/** A driver delivers the parcels of a stop: the successful flow step by step, the failed flow, the error paths. */
@RunWith(AppTestRunner::class)
class ParcelDeliveryTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /**
     * Signs dana in and, from My Mission, opens round-5 (under way) on its map, the stop of [recipient] from the map's
     * task list, and taps the stop detail's [button] ("mark as successful/failed"). [before] runs once the app is up.
     */
    private fun openDelivery(recipient: String, button: String, before: () -> Unit = {}): AppScreen {
        // round-5 is dana's for this case (her other jobs' My Mission stays as seeded).
        backend.store.find("rounds", "round-5")!!["driver"] = "user-1"
        val screen = AppScreen(backend.baseUrl)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        before()
        screen.signIn("dana.driver@example.com", "secret123")
        screen.perform("tap:Start your day")
        screen.perform("tap:Continue round")
        screen.tapMenuItem("Tasks")
        screen.perform("tap:$recipient")
        screen.perform("tap:$button")
        return screen
    }

    /** Taps the check box of the list row that shows [text]. */
    private fun tickRow(screen: AppScreen, text: String) {
        val row = screen.views(screen.root()).filter { it.parent is RecyclerView }
            .first { r -> screen.views(r).any { (it as? TextView)?.text?.toString() == text } }
        screen.tap(screen.views(row).first { it is CheckBox })
    }

    /** The data binding of the dialog fragment shown over the screen (a dialog is not the host's primary fragment). */
    private inline fun <reified T : ViewDataBinding> dialogBinding(screen: AppScreen): T {
        val host = screen.activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment)!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        return DataBindingUtil.findBinding(dialog.requireView())!!
    }

    /** Draws a stroke on the signature pad (the finger's touch events). */
    private fun drawSignature(screen: AppScreen) {
        val pad = screen.views(screen.fragment.requireView()).first { it is SignaturePad }
        var t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 140f)
            .forEach { (action, x) -> t += 20; pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0)) }
        screen.settle()
    }

    /** Draws a stroke on the signature pad, submits it and confirms the app's "use this signature?" dialog. */
    private fun signAndSubmit(screen: AppScreen) {
        drawSignature(screen)
        screen.perform("tap:submitButton")
        screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** The title and subtitle of the shown screen's toolbar. */
    private fun toolbarTexts(screen: AppScreen): List<CharSequence?> =
        (screen.views(screen.root()).first { it is Toolbar && it.isShown } as Toolbar).let { listOf(it.title, it.subtitle) }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun parcelDeliveredThroughTheSuccessfulFlowReachesTheBackend() {
        // Box 1 is chilled: the platform takes its temperature at delivery.
        backend.store.add("controlParameters", linkedMapOf("_id" to "cp-chilled", "name" to "Core temperature", "measurementLevel" to "ITEM",
            "parameterReading" to "MANUAL", "platform" to "platform-1", "ranges" to mutableListOf(linkedMapOf("min" to 2.0, "max" to 8.0, "type" to "chilled"))))
        (backend.store.find("tasks", "task-6")!!["items"] as List<Obj>)[0]["type"] = "chilled"
        // A second refusal reason, listed before the seeded one.
        (backend.store.find("platforms", "platform-1")!!["rejectedReasons"] as MutableList<Any?>).add(0, linkedMapOf("_id" to "rej-seal", "name" to "seal", "description" to listOf(mapOf("lang" to "en-001", "text" to "Broken seal"))))
        val screen = openDelivery("Chloe Janssens", "markAsSuccessfulButton")
        // The router took the successful flow; its first step checks the items, Box 1 once its temperature is typed in.
        assertEquals(R.id.parcelCheckItemsFragment, screen.destination)
        assertTrue(screen.visibleTexts().containsAll(listOf("Box 1", "Box 2", "0/1")))
        screen.perform("tap:Core temperature")
        screen.perform("type:Measured value=4")
        screen.perform("tap:Confirm")
        tickRow(screen, "Box 1")
        tickRow(screen, "Box 2")
        assertTrue(screen.visibleTexts().contains("1/1"))
        screen.perform("tap:primaryButton")

        // Deposit of carriers: the amount typed in the asset dialog replaces the planned one.
        assertEquals(R.id.parcelDeliveryAssetsFragment, screen.destination)
        screen.perform("tap:Pallet  (€12.5)")
        dialogBinding<AssetAmountDialogBinding>(screen).run { screen.type(inputEditText, "3"); screen.tap(confirmButton) }
        assertTrue(screen.visibleTexts().contains("3"))
        screen.perform("tap:confirmButton")

        // Refused products: all of them with the reason picked (its field takes no typing: keys pressed on it leave the list whole,
        // so the reason tapped is the one taken), then 2 of 6 bottles of water, with the platform's reason.
        assertEquals(R.id.parcelSuccessfulRejectedProducts, screen.destination)
        // The list header's "Refuse all", enabled while a product is accepted.
        screen.perform("tap:Refuse all")
        dialogBinding<ProductRejectionReasonDialogBinding>(screen).run {
            screen.perform("tap:Show dropdown menu")
            KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("Pro".toCharArray()).forEach { reasonInput.dispatchKeyEvent(it) }
            screen.perform("tap:Product damaged")
            screen.tap(submitButton)
        }
        screen.perform("tap:Sparkling water")
        dialogBinding<ProductAmountDialogBinding>(screen).run {
            screen.type(amountInput, "2")
            // The dialog stands narrow on the host: the field's middle lies under its drop-down arrow, which opens the list too.
            screen.perform("tap:Show dropdown menu")
            screen.perform("tap:Product damaged")
            screen.tap(confirmButton)
        }
        assertTrue(screen.visibleTexts().contains("2/6"))
        screen.perform("tap:extendedFab")

        // Returned products: a catalogue product's barcode typed in the "Barcode" dialog, 2 of its group's crates.
        assertTrue(screen.visibleTexts().contains("No returns"))
        screen.perform("tap:manualInputFab")
        screen.perform("type:Barcode=RP001")
        screen.perform("tap:OK")
        dialogBinding<ReturnedProductAmountDialogBinding>(screen).run {
            val row = DataBindingUtil.getBinding<ReturnedProductInputBinding>(productList.getChildAt(0))!!
            assertEquals("Empty crate (€2)", row.amountText.text.toString())
            screen.type(row.inputEditText, "2")
            screen.tap(confirmButton)
        }
        assertTrue(screen.visibleTexts().containsAll(listOf("Empty crate (€2)", "2")))
        // And one found by name on the catalogue search screen (the toolbar's "Search"), 3 of it.
        screen.tapMenuItem("Search")
        screen.perform("type:searchInput=bottle")
        screen.perform("tap:Add")
        dialogBinding<ReturnedProductAmountDialogBinding>(screen).run {
            screen.type(DataBindingUtil.getBinding<ReturnedProductInputBinding>(productList.getChildAt(0))!!.inputEditText, "3")
            screen.tap(confirmButton)
        }
        assertTrue(screen.visibleTexts().containsAll(listOf("Empty crate (€2)", "Glass bottle (€0.5)")))
        screen.perform("tap:extendedFab")

        // Return of carriers, cash on delivery: 15 ordered, 9 refused.
        assertEquals(R.id.parcelDeliveryAssetsFragment, screen.destination)
        screen.perform("tap:confirmButton")
        assertEquals(R.id.codFragment, screen.destination)
        assertTrue(screen.visibleTexts().containsAll(listOf("€15", "Refused products", "€9", "COD")))
        screen.perform("tap:actionButton")

        // Handover to the recipient (her name once; the comment typed beside it), the driver's comment step, her
        // signature under her name.
        assertEquals(1, screen.visibleTexts().count { it == "Chloe Janssens" })
        screen.perform("type:Comment=Left with the neighbour")
        screen.perform("tap:submitButton")
        assertEquals(R.id.parcelCompletionCommentFragment, screen.destination)
        assertEquals("Comment", toolbarTexts(screen)[0])
        assertTrue(screen.visibleTexts().contains("Left with the neighbour"))
        screen.perform("tap:saveButton")
        assertTrue(screen.visibleTexts().contains("Sign here, Chloe Janssens"))
        signAndSubmit(screen)

        // The completion was queued and sent by the sync worker to the backend.
        screen.awaitBackend { backend.store.find("tasks", "task-6")!!["completion"] != null }
        val task = backend.store.find("tasks", "task-6")!!
        assertEquals("COMPLETED", task["progress"])
        assertEquals("DELIVERED", task["status"])
        val completion = task["completion"] as Obj
        val info = completion["requiredInformation"] as Obj
        assertEquals("Left with the neighbour", info["comment"])
        assertEquals("Chloe Janssens", (info["signature"] as Obj)["name"])
        val refused = (completion["products"] as List<*>).map { it as Obj }
        assertEquals(listOf(listOf("prod-6-1", 2.0, "rej-damaged"), listOf("prod-6-2", 2.0, "rej-damaged")), refused.map { listOf(it["_id"], it["quantityRejected"], it["rejectedReason"]) })
        assertEquals(3.0, (((completion["assets"] as Obj)["deliver"] as List<*>).single() as Obj)["amount"])
        assertEquals(6.0, completion["collectedAmount"])
        val returned = (completion["returnedProducts"] as List<*>).map { it as Obj }.filter { it["quantity"] != 0.0 }
        assertEquals(mapOf("rp-1" to 2.0, "rp-2" to 3.0), returned.associate { it["productId"] to it["quantity"] })
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun itemPagesAdditionalInformationShowsTheItemsInformationAndBackReturns() {
        // The platform asks for a seal number per item and announces each item's handling, Box 1's "Keep upright".
        val platform = contactlessStop("pin", "4821")
        platform["metadata"] = (platform["metadata"] as List<*>) + listOf(successField("seal", "item", "Seal number"),
            successField("handling", "item", "Handling") + mapOf("providedOn" to "announcement"))
        // A second item, Box 2, to be handled "Fragile".
        val items = backend.store.find("tasks", "task-7")!!["items"] as MutableList<Obj>
        items[0]["metadata"] = linkedMapOf("handling" to "Keep upright")
        items += LinkedHashMap(items[0]).apply { putAll(mapOf("_id" to "item-7-2", "barcode" to "BC702", "name" to "Box 2", "metadata" to linkedMapOf("handling" to "Fragile"))) }
        val screen = openDelivery("David Claes", "markAsSuccessfulButton")
        tickRow(screen, "Box 1")
        tickRow(screen, "Box 2")
        screen.perform("tap:primaryButton")
        screen.perform("tap:confirmButton")
        assertEquals(R.id.parcelSuccessfulItemMetadataFragment, screen.destination)
        screen.tapMenuItem("Additional information")
        // The item's detail with its own announced information only, and the button that toggles the task detail.
        assertEquals(R.id.itemDetailFragment, screen.destination)
        assertTrue(screen.visibleTexts().containsAll(listOf("Box 1", "Handling", "Keep upright", "More details")))
        assertFalse(screen.visibleTexts().contains("Fragile"))
        screen.perform("tap:More details")
        assertTrue(screen.visibleTexts().contains("Less details"))
        screen.perform("back")
        assertEquals(R.id.parcelSuccessfulItemMetadataFragment, screen.destination)
        assertTrue(screen.visibleTexts().contains("Seal number *"))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun recipientSurveyAnsweredAndSignedReachesTheBackend() {
        // round-5 asks for the survey on success; the platform's survey has one question.
        ((backend.store.find("rounds", "round-5")!!["stopRequires"] as Obj)["driver"] as Obj)["deliveryQualitySurvey"] = true
        (backend.store.find("platforms", "platform-1")!!["metadata"] as MutableList<Any?>).add(linkedMapOf("_id" to "md-survey-rating",
            "scope" to "task", "name" to "rating", "providedOn" to "delivery_quality_survey", "type" to "text",
            "description" to listOf(linkedMapOf("text" to "How was the delivery?", "lang" to "en-001")), "visible" to listOf("driver"), "required" to true))
        val screen = openDelivery("David Claes", "markAsSuccessfulButton") {
            // The survey's flag is read from LaunchDarkly's local flag store of the app's environment (the stand-in's URL
            // is no known environment, so PRODUCTION's mobile key).
            RuntimeEnvironment.getApplication().getSharedPreferences("LaunchDarkly-YOUR_LAUNCHDARKLY_MOBILE_KEY_1", 0).edit()
                .putBoolean("mob-3573-recipient-survey", true).commit()
        }
        // The steps before it: items, deposit of carriers, refused and returned products, return of carriers, comment.
        tickRow(screen, "Box 1")
        listOf("primaryButton", "confirmButton", "extendedFab", "extendedFab", "confirmButton").forEach { screen.perform("tap:$it") }
        screen.perform("type:Your comment=Left at the door")
        screen.perform("tap:saveButton")
        // The survey takes the place of the handover and signature; the stand-in says the recipient hasn't answered it yet.
        assertTrue(screen.fragment is RecipientSurveyFragment)
        assertTrue(screen.visibleTexts().contains("Waiting for answers"))
        listOf("Skip", "Start survey").forEach { screen.perform("tap:$it") }
        assertTrue(screen.visibleTexts().contains("How was the delivery? *"))
        screen.perform("type:How was the delivery? *=Very good")
        screen.perform("tap:Done")
        // The recipient signs on the pad the Compose screen hosts; the signature's Confirm under the pad, its dialog, then the answered survey confirmed.
        drawSignature(screen)
        repeat(3) { screen.perform("tap:Confirm") }
        screen.awaitBackend { backend.store.find("tasks", "task-7")!!["completion"] != null }
        val info = (backend.store.find("tasks", "task-7")!!["completion"] as Obj)["requiredInformation"] as Obj
        assertEquals(mapOf("rating" to "Very good"), (info["deliveryQualitySurvey"] as Obj)["answers"])
        assertEquals("David Claes", (info["signature"] as Obj)["name"])
    }

    /**
     * task-7's stop asks for a contactless code ([method], the recipient's [code]) and [requires]; the platform's
     * carrier and product steps are off. Returns the platform.
     */
    private fun contactlessStop(method: String, code: String, vararg requires: Pair<String, Any>): Obj {
        val platform = backend.store.find("platforms", "platform-1")!!
        (platform["features"] as Obj).putAll(mapOf("driverCanDropDeliveryAssets" to false, "driverCanReturnDeliveryAssets" to false, "allowProductRejection" to false))
        platform["returnedProductCatalog"] = false
        val driver = (backend.store.find("rounds", "round-5")!!["stopRequires"] as Obj)["driver"] as Obj
        driver.putAll(mapOf("comment" to false, "contactless" to true, "contactlessMethod" to method) + requires)
        backend.store.find("tasks", "task-7")!!["contactless"] = linkedMapOf("pin" to code)
        return platform
    }

    /** A text metadata field the platform asks for on a successful delivery. */
    private fun successField(id: String, scope: String, label: String): Obj = linkedMapOf(
        "_id" to id, "scope" to scope, "name" to id, "providedOn" to "delivery_success",
        "description" to listOf(linkedMapOf("text" to label, "lang" to "en-001")), "type" to "text",
        "visible" to listOf("driver"), "required" to true,
    )

    /** Types into the one text field of the metadata list shown and taps [button]. */
    private fun fillMetadata(screen: AppScreen, text: String, button: String) {
        screen.type(screen.views(screen.fragment.requireView()).first { it is EditText && it.isShown } as EditText, text)
        screen.perform("tap:$button")
    }

    @Test
    fun barcodeMetadataFieldsOpenTheScanner() {
        val platform = contactlessStop("pin", "4821")
        platform["metadata"] = (platform["metadata"] as List<*>) + listOf(
            successField("seal", "item", "Seal number") + mapOf("type" to "barcode", "required" to false),
            successField("floor", "task", "Floor") + mapOf("type" to "barcode"),
        )
        val screen = openDelivery("David Claes", "markAsSuccessfulButton")
        tickRow(screen, "Box 1")
        screen.perform("tap:primaryButton")
        screen.perform("tap:confirmButton")
        // Each barcode field's scan button opens the scanner, on the item's metadata page and on the task's.
        assertEquals(R.id.parcelSuccessfulItemMetadataFragment, screen.destination)
        val scan = { screen.tap(screen.views(screen.root()).first { it.isShown && it.contentDescription == "Scan" }) }
        scan()
        assertEquals(R.id.barcodeScannerFragment, screen.destination)
        screen.perform("back")
        screen.perform("tap:confirmFab")
        assertEquals(R.id.parcelSuccessfulDeliveryMetadataFragment, screen.destination)
        scan()
        assertEquals(R.id.barcodeScannerFragment, screen.destination)
    }

    @Test
    fun aFullBarcodesFieldRemovesTheCodeWhoseIconIsTapped() {
        val platform = contactlessStop("pin", "4821")
        platform["metadata"] = (platform["metadata"] as List<*>) + listOf(
            successField("seal", "item", "Seal number") + mapOf("type" to "barcode", "required" to false),
            successField("seals", "task", "Seal numbers") + mapOf("type" to "barcodes", "max" to 2),
        )
        val screen = openDelivery("David Claes", "markAsSuccessfulButton")
        tickRow(screen, "Box 1")
        screen.perform("tap:primaryButton")
        screen.perform("tap:confirmButton")
        screen.perform("tap:confirmFab")
        assertEquals(R.id.parcelSuccessfulDeliveryMetadataFragment, screen.destination)
        val list = { screen.views(screen.fragment.requireView()).first { it is RecyclerView && it.adapter is BarcodeListAdapter } as RecyclerView }
        val codes = { (list().adapter as BarcodeListAdapter).currentList.filterIsInstance<BarcodeInputUiModel.BarcodeInput>().map { it.barcode } }
        // Two codes typed in the add row fill the field, so its add row goes and the codes' rows move up.
        listOf("SEAL-1", "SEAL-2").forEach { code -> listOf("type:input_text=$code", "done:input_text").forEach(screen::perform) }
        assertEquals(listOf("SEAL-1", "SEAL-2"), codes())
        // The first code's icon removes that code.
        screen.perform("tap:Clear")
        assertEquals(listOf("SEAL-2"), codes())
    }

    @Test
    fun deliveryWithMetadataProofPhotoConcernAndContactlessCodeReachesTheBackend() {
        // Only this test's platform and stop ask for item and task metadata, a proof photo, concerns and a contactless code.
        val platform = contactlessStop("pin", "4821", "photo" to true, "signatureAndItemConcerns" to true)
        platform["metadata"] = (platform["metadata"] as List<*>) + listOf(successField("seal", "item", "Seal number"), successField("floor", "task", "Floor"))

        val screen = openDelivery("David Claes", "markAsSuccessfulButton")
        tickRow(screen, "Box 1")
        screen.perform("tap:primaryButton")
        // The platform's item metadata brings the product summary in (ParcelSuccessfulDeliveryFlowBuilder).
        assertEquals(R.id.productSummaryFragment, screen.destination)
        screen.perform("tap:confirmButton")

        // Item metadata (one page per delivered item), then the task's.
        assertEquals(R.id.parcelSuccessfulItemMetadataFragment, screen.destination)
        assertTrue(screen.visibleTexts().contains("Seal number *"))
        fillMetadata(screen, "S-77", "confirmFab")
        assertEquals(R.id.parcelSuccessfulDeliveryMetadataFragment, screen.destination)
        assertTrue(screen.visibleTexts().contains("Floor *"))
        fillMetadata(screen, "3rd", "fab")

        // Proof photo: the camera's result, as ImageCaptureLauncher hands it back, for a photo written where it was asked to.
        assertEquals(R.id.parcelSuccessfulProofPhotoFragment, screen.destination)
        val photo = screen.fragment as ParcelSuccessfulProofPhotoFragment
        File(photo.imageCaptureStateProvider.uri.path!!).outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        ProofPhotoActionHandler(0, photo).invoke(true)
        screen.settle()
        screen.perform("tap:confirmFab")

        // Handover, then the customer's concern about the box, written from the signature screen's "express concerns" card.
        screen.perform("type:Comment=At the door")
        screen.perform("tap:submitButton")
        screen.tap(DataBindingUtil.findBinding<ParcelReceiverSignatureBinding>(screen.fragment.requireView())!!.customerConcern.expressCard)
        assertEquals(R.id.concernsItemListFragment, screen.destination)
        assertTrue(screen.visibleTexts().contains("Box 1"))
        val concerns = DataBindingUtil.findBinding<ConcernsItemListBinding>(screen.fragment.requireView())!!.recycler
        screen.tap(DataBindingUtil.getBinding<ConcernItemBinding>(concerns.getChildAt(0))!!.button)
        // The concern's screen is titled with the item's name.
        assertEquals("Box 1", toolbarTexts(screen)[0])
        screen.perform("type:commentInput=Corner dented")
        screen.perform("tap:saveButton")
        assertEquals(R.id.concernsItemListFragment, screen.destination)
        assertTrue(screen.visibleTexts().contains("Corner dented"))
        screen.perform("tap:extendedFab")
        signAndSubmit(screen)

        // The recipient's code: a wrong one is refused, the right one completes the delivery.
        assertEquals(R.id.parcelContactlessCompletionFragment, screen.destination)
        // Skip opens the reasons for delivering without the code; Cancel closes them.
        screen.perform("tap:Skip")
        assertTrue(screen.visibleTexts().toString(), "Recipient has no code" in screen.visibleTexts())
        screen.perform("tap:Cancel")
        assertFalse("Recipient has no code" in screen.visibleTexts())
        screen.perform("type:codeInput=1111")
        screen.perform("tap:confirmButton")
        assertEquals(R.id.parcelContactlessCompletionFragment, screen.destination)
        assertTrue("The delivery code is not valid." in screen.visibleTexts())
        screen.perform("type:codeInput=4821")
        // The message leaves in its time, while the right code is typed, and uncovers Confirm.
        assertFalse("The delivery code is not valid." in screen.visibleTexts())
        screen.perform("tap:confirmButton")

        screen.awaitBackend { backend.store.find("tasks", "task-7")!!["completion"] != null }
        val task = backend.store.find("tasks", "task-7")!!
        assertEquals(listOf("COMPLETED", "DELIVERED"), listOf(task["progress"], task["status"]))
        val info = (task["completion"] as Obj)["requiredInformation"] as Obj
        assertEquals("3rd", (info["metadata"] as Obj)["floor"])
        assertEquals("S-77", ((task["items"] as List<*>).single() as Obj).let { (it["metadata"] as Obj)["seal"] })
        assertEquals(mapOf("item-7-1" to "Corner dented"), info["customerConcerns"])
        assertTrue(info["photo"].toString().isNotEmpty())
        assertEquals(listOf(false, "pin"), (info["contactless"] as Obj).let { listOf(it["forced"], it["method"]) })
    }

    @Test
    fun recipientsQrCodeConfirmsAContactlessDelivery() {
        contactlessStop("qr", "QR-4821")

        val screen = openDelivery("David Claes", "markAsSuccessfulButton")
        tickRow(screen, "Box 1")
        screen.perform("tap:primaryButton")
        screen.perform("type:Comment=At the door")
        screen.perform("tap:submitButton")
        signAndSubmit(screen)

        assertEquals(R.id.contactlessQrCodeFragment, screen.destination)
        screen.perform("tap:Start scanning")
        // The recipient's QR code as the camera's analyzer hands it on.
        val store = screen.fragment.viewModelStore
        val qr = store.keys().map { store[it] }.filterIsInstance<ContactlessQrViewModel>().single()
        qr.scannerController.deliveryGate.events.tryEmit(ScannedCode("QR-4821", CodeFormat.QR_CODE, ScanMethod.CAMERA))
        screen.settle()
        screen.perform("tap:Continue")
        repeat(3) { screen.settle() }

        screen.awaitBackend { backend.store.find("tasks", "task-7")!!["completion"] != null }
        val task = backend.store.find("tasks", "task-7")!!
        assertEquals(listOf("COMPLETED", "DELIVERED"), listOf(task["progress"], task["status"]))
        val contactless = ((task["completion"] as Obj)["requiredInformation"] as Obj)["contactless"] as Obj
        assertEquals(listOf(false, "qr"), listOf(contactless["forced"], contactless["method"]))
        // The flow and the stop's detail are closed: the stop list the driver came from shows.
        assertEquals(R.id.roundStepListFragment, screen.destination)
    }

    @Test
    fun serviceTickedOnCheckItemsReachesTheBackendAsDone() {
        // A back-office change: David's and Chloe's tasks get a pending service, the platform a required field for a
        // done service, one for a failed service and one for each item, delivered or failed.
        val platform = contactlessStop("pin", "", "contactless" to false)
        platform["metadata"] = (platform["metadata"] as List<*>) + listOf(successField("assembled", "service", "Assembly checked"),
            successField("why", "service", "Why not") + mapOf("providedOn" to "delivery_failed"),
            successField("state", "item", "State") + mapOf("providedOn" to "delivery_failed"), successField("seal", "item", "Seal"))
        listOf("task-6", "task-7").forEach { id -> backend.store.find("tasks", id)!!["services"] =
            mutableListOf(linkedMapOf("_id" to "svc-$id", "name" to "Assembly", "status" to "PENDING", "type" to "assembly", "reference" to "SV-$id")) }
        val screen = openDelivery("David Claes", "markAsSuccessfulButton")
        // The service is a row to tick beside the item; done, its page asks for its field.
        tickRow(screen, "Box 1")
        tickRow(screen, "Assembly")
        screen.perform("tap:primaryButton")
        screen.perform("tap:confirmButton")
        assertEquals(R.id.parcelSuccessfulItemMetadataFragment, screen.destination)
        // Box 1's page comes first with its own field; after it, the service's page shows the service's field.
        fillMetadata(screen, "S1", "nextFab")
        assertTrue(screen.visibleTexts().containsAll(listOf("Assembly", "SV-task-7", "Assembly checked *")))
        // Back from the service page, its field typed (the toolbar's arrow, then the page's button), shows Box 1's page
        // with its field; Next leads on again.
        listOf("Back", "previousFab").forEach { back ->
            fillMetadata(screen, "Yes", back)
            assertTrue(screen.visibleTexts().containsAll(listOf("Box 1", "Seal *")))
            fillMetadata(screen, "S1", "nextFab")
        }
        fillMetadata(screen, "Yes", "confirmFab")
        assertTrue(screen.visibleTexts().contains("1 services"))
        screen.perform("type:Comment=At the door")
        screen.perform("tap:submitButton")
        signAndSubmit(screen)
        // No "Incomplete delivery": the stop list shows, and the backend has the delivery with its service done.
        assertEquals(R.id.roundStepListFragment, screen.destination)
        screen.awaitBackend { backend.store.find("tasks", "task-7")!!["completion"] != null }
        val task = backend.store.find("tasks", "task-7")!!
        assertEquals(listOf("COMPLETED", "DELIVERED"), listOf(task["progress"], task["status"]))
        val service = ((task["completion"] as Obj)["services"] as List<*>).single() as Obj
        assertEquals(listOf("svc-task-7", "DONE", mapOf("assembled" to "Yes")), listOf(service["_id"], service["status"], service["metadata"]))

        // Chloe's delivery: Box 1 handed over, Box 2 and the service left unticked: "Incomplete delivery" leads on to
        // the failed part, whose service page (name, reference, type) asks for the service's field.
        screen.perform("tap:Chloe Janssens")
        screen.perform("tap:markAsSuccessfulButton")
        tickRow(screen, "Box 1")
        screen.perform("tap:primaryButton")
        screen.perform("tap:confirmButton")
        fillMetadata(screen, "S2", "confirmFab")
        screen.perform("type:Comment=At the door")
        screen.perform("tap:submitButton")
        signAndSubmit(screen)
        assertTrue(screen.visibleTexts().contains("Incomplete delivery"))
        screen.perform("tap:OK")
        assertEquals(R.id.parcelFailureItemMetadataFragment, screen.destination)
        // Box 2's page comes first with its own field; after it, the service's page shows the service's field.
        assertTrue(screen.visibleTexts().containsAll(listOf("Box 2", "State *")))
        fillMetadata(screen, "Wet", "Next")
        assertTrue(screen.visibleTexts().containsAll(listOf("Assembly", "SV-task-6", "assembly", "Why not *")))
        listOf("Back", "previousButton").forEach { back ->
            fillMetadata(screen, "No tools", back)
            assertTrue(screen.visibleTexts().containsAll(listOf("Box 2", "State *")))
            fillMetadata(screen, "Wet", "Next")
        }
        fillMetadata(screen, "No tools", "Next")
        fillMetadata(screen, "In the mailbox", "saveButton")
        screen.perform("tap:Reason")
        screen.perform("tap:Recipient absent")
        screen.perform("tap:fab")
        // The backend has the service NOT_DONE with the field typed in the failed part.
        screen.awaitBackend { backend.store.find("tasks", "task-6")!!["completion"] != null }
        val failed = (((backend.store.find("tasks", "task-6")!!["completion"] as Obj)["services"] as List<*>).single() as Obj)
        assertEquals(listOf("svc-task-6", "NOT_DONE", mapOf("why" to "No tools")), listOf(failed["_id"], failed["status"], failed["metadata"]))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun failedDeliveryRefusesAMissingRequiredFieldThenReachesTheBackendWithTheChosenReason() {
        // dana's round-1 is prepared (every item) and started from My Mission; the platform asks for each failed item's state.
        (backend.store.find("platforms", "platform-1")!!["metadata"] as MutableList<Any?>) += linkedMapOf(
            "_id" to "md-fail-state", "scope" to "item", "name" to "state", "providedOn" to "delivery_failed", "type" to "text",
            "description" to listOf(linkedMapOf("text" to "State of the item", "lang" to "en-001")), "visible" to listOf("driver"), "required" to true)
        val screen = startRound(backend)
        screen.tapMenuItem("Tasks")
        screen.perform("tap:Alice Martin")
        screen.perform("tap:markAsFailedButton")
        // The app asks for a confirmation first.
        screen.perform("tap:Mark as failed")
        // The router took the failed flow: a page for each of the stop's two items, then the task failure metadata.
        assertEquals(R.id.parcelFailureItemMetadataFragment, screen.destination)
        assertEquals("Box 1", toolbarTexts(screen)[1])
        // Box 1's card: each row's caption over its value, name first.
        val card = DataBindingUtil.findBinding<ParcelFailureItemMetadataBinding>(screen.fragment.requireView())!!.itemBinding.root
        assertEquals(listOf("Item name", "Box 1", "Barcode", "BC101", "Quantity", "1", "Type", "box"), screen.visibleTexts(card))
        fillMetadata(screen, "Wet", "Next")
        assertEquals(R.id.parcelFailureItemMetadataFragment, screen.destination)
        assertEquals("Box 2", toolbarTexts(screen)[1])
        fillMetadata(screen, "Torn", "Next")
        assertEquals(R.id.parcelFailureTaskMetadataFragment, screen.destination)
        screen.perform("tap:saveButton")
        assertEquals(R.id.parcelFailureTaskMetadataFragment, screen.destination)
        assertTrue(screen.visibleTexts().contains("The field Where was the notice left? is required."))
        assertEquals("ONGOING", backend.store.find("tasks", "task-1")!!["progress"])

        screen.perform("type:Where was the notice left?=In the mailbox")
        screen.perform("tap:saveButton")
        assertEquals(R.id.reasonSelectionFragment, screen.destination)
        val reason = DataBindingUtil.findBinding<ReasonSelectionBinding>(screen.fragment.requireView())!!
        val dropdown = reason.commentInputLayout.editText as AutoCompleteTextView
        // The platform's failed reasons, in the user's language.
        assertEquals(listOf("Recipient absent", "Refused by recipient"), (0 until dropdown.adapter.count).map { dropdown.adapter.getItem(it) })
        screen.perform("tap:Reason")
        screen.perform("tap:Recipient absent")
        screen.perform("tap:fab")
        // The delivery is done: the flow and the stop's detail are closed, the stop list shows.
        assertEquals(R.id.roundStepListFragment, screen.destination)

        // The failure was queued and sent by the sync worker: task-1 and its items failed with that reason, the notice's place and each item's state.
        screen.awaitBackend { backend.store.find("tasks", "task-1")!!["progress"] == "COMPLETED" }
        val task = backend.store.find("tasks", "task-1")!!
        assertEquals(listOf("COMPLETED", "NOT_DELIVERED"), listOf(task["progress"], task["status"]))
        val info = (task["completion"] as Obj)["requiredInformation"] as Obj
        assertEquals("fail-absent", (info["failed"] as Obj)["reasonId"])
        assertEquals("In the mailbox", (info["metadata"] as Obj)["noticeLeft"])
        val items = (task["items"] as List<Obj>).map { listOf(it["status"], (it["metadata"] as? Obj)?.get("state")) }
        assertEquals(listOf(listOf("NOT_DELIVERED", "Wet"), listOf("NOT_DELIVERED", "Torn")), items)
    }

    @Test
    fun backFromTheFailureTaskMetadataReturnsToTheItemPage() {
        val screen = startRound(backend)
        screen.tapMenuItem("Tasks")
        screen.perform("tap:Alice Martin")
        screen.perform("tap:markAsFailedButton")
        screen.perform("tap:Mark as failed")
        screen.perform("tap:nextButton")
        assertEquals(R.id.parcelFailureTaskMetadataFragment, screen.destination)
        // Back goes to the step before, the item page, not out of the failed flow.
        screen.perform("back")
        assertEquals(R.id.parcelFailureItemMetadataFragment, screen.destination)
    }

    @Test
    fun aFailureWhosePhotoIsGoneIsStillSaved() {
        val screen = startRound(backend) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        }
        screen.tapMenuItem("Tasks")
        screen.perform("tap:Alice Martin")
        screen.perform("tap:markAsFailedButton")
        screen.perform("tap:Mark as failed")
        screen.perform("tap:nextButton")
        screen.perform("type:Where was the notice left?=In the mailbox")
        screen.perform("tap:saveButton")
        assertEquals(R.id.reasonSelectionFragment, screen.destination)
        // The camera reports a photo taken, but its file is gone by the time the failure is saved.
        screen.perform("tap:Add photo")
        // The camera app is handed a content link: Android 7 and later refuse to hand on a plain file link.
        val camera = generateSequence { shadowOf(screen.activity).nextStartedActivityForResult }.first { it.intent.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE }
        assertEquals("content", androidx.core.os.BundleCompat.getParcelable(camera.intent.extras!!, android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)!!.scheme)
        val reason = screen.fragment as ReasonSelectionFragment
        ReasonSelectionObserver(reason, 1).invoke(true)
        screen.settle()
        RuntimeEnvironment.getApplication().contentResolver.delete(reason.imageCaptureStateProvider.uri, null, null)
        screen.perform("tap:Reason")
        screen.perform("tap:Recipient absent")
        screen.perform("tap:fab")

        screen.awaitBackend { backend.store.find("tasks", "task-1")!!["progress"] == "COMPLETED" }
        assertEquals(R.id.roundStepListFragment, screen.destination)
        val task = backend.store.find("tasks", "task-1")!!
        assertEquals(listOf("COMPLETED", "NOT_DELIVERED"), listOf(task["progress"], task["status"]))
        assertEquals("fail-absent", (((task["completion"] as Obj)["requiredInformation"] as Obj)["failed"] as Obj)["reasonId"])
    }
}

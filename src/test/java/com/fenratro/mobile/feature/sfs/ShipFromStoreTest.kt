package com.fenratro.mobile.feature.sfs

import android.text.InputType
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.EditText
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.sfs.configuration.SfsConfigurationFragment
import com.fenratro.mobile.feature.sfs.tasks.CalendarDateChangeListener
import com.fenratro.mobile.feature.sfs.tasks.SfsCalendarFilterTasksFragment
import com.fenratro.mobile.feature.sfs.tasks.SfsTasksFragment
import com.fenratro.mobile.feature.sfs.details.SfsTaskDetailsFragment
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskFragmentStep1
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskFragmentStep2
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskFragmentStep3
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemsFragment
import com.leinardi.android.speeddial.SpeedDialView
import java.net.InetAddress
import java.net.ServerSocket
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/** Ship-from-store: the store's configuration, its tasks by day, a task's details and label printing. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShipFromStoreTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /** The ship-from-store activity the app starts after sam.store signs in. */
    private class Store(val screen: AppScreen) {
        val activity: ShipFromStoreActivity

        init {
            screen.signIn("sam.store@example.com", "secret123")
            activity = screen.startedActivity as ShipFromStoreActivity
        }

        val fragment: Fragment
            get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_ship_from_store) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment!!

        fun texts() = screen.visibleTexts(activity.window.decorView)

        /** A view of the shown screen by its id name or its binding field. */
        fun view(name: String): View {
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            if (id != 0) activity.findViewById<View>(id)?.let { return it }
            val binding = DataBindingUtil.findBinding<ViewDataBinding>(fragment.requireView())!!
            return generateSequence<Class<*>>(binding.javaClass) { it.superclass }
                .mapNotNull { c -> c.declaredFields.firstOrNull { it.name == name } }
                .first().let { it.isAccessible = true; it.get(binding) as View }
        }

        /** Taps the view of that id or binding field, or the row showing that text. */
        fun tap(name: String) {
            val view = runCatching { view(name) }.getOrNull() ?: textView(activity.window.decorView, name)!!
            screen.tap(generateSequence(view) { it.parent as? View }.first { it.isClickable })
        }

        private fun textView(view: View, text: String): View? = when {
            !view.isShown -> null
            view is TextView && view.text?.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
            else -> null
        }
        fun type(name: String, text: String) = screen.type(view(name) as EditText, text)

        /** Waits (up to 30 s) until the shown screen or dialog has [text]. */
        fun waitFor(text: String) {
            repeat(15) { if (text !in screen.visibleTexts()) screen.settle() }
            assertTrue("'$text' not shown: ${screen.visibleTexts()}", text in screen.visibleTexts())
        }

        /** Opens the task details' speed dial and taps its action labelled [label]. */
        fun tapDialAction(label: String) {
            screen.tap((view("speedDial") as SpeedDialView).mainFab)
            tap(label)
        }

        /** A tap on the shown toolbar's item titled [title]: its icon on the bar, else its row in the bar's overflow menu. */
        fun tapMenuItem(title: String) {
            val bar = screen.views(activity.window.decorView).filterIsInstance<Toolbar>().first { it.isShown }
            val item = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title.toString() == title && it.isVisible && it.isEnabled }
            val icon = screen.views(bar).firstOrNull { (it as? ActionMenuItemView)?.itemData === item }
            if (icon != null) screen.tap(icon) else {
                screen.tap(screen.views(bar).first { it.javaClass.simpleName == "OverflowMenuButton" })
                // The overflow's popup list is a window of its own: its row's tap, as AppScreen.tapMenuItem does.
                bar.menu.performIdentifierAction(item.itemId, 0)
                screen.settle()
            }
        }
    }

    /** The first start asks for the store's configuration: the one flow is preselected, the hub and printer are entered. */
    private fun Store.configure(printer: String = "127.0.0.1", hub: String = "Brussels South Hub") {
        assertTrue(fragment is SfsConfigurationFragment)
        assertTrue("Home delivery" in texts())
        screen.perform("tap:secondDropdown")
        screen.perform("tap:$hub")
        type("inputEdit", printer)
        tap("fab")
    }

    @Test
    fun storeConfiguresItselfAndListsTheDaysTasksThenAnotherDays() {
        val store = Store(AppScreen(backend.baseUrl))
        // Saved with no hub and no printer: each field asks for its own value.
        store.tap("fab")
        assertTrue(store.texts().containsAll(listOf("Choose a hub.", "Enter the printer's address.")))
        // A hub picked: its error goes. The field takes no typing: keys pressed on it leave the list whole, so the hub tapped is the one shown.
        store.screen.perform("tap:secondDropdown")
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("Ant".toCharArray()).forEach { store.view("secondDropdown").dispatchKeyEvent(it) }
        store.screen.perform("tap:Antwerp Hub")
        assertEquals(listOf(false, true), listOf("Choose a hub.", "Antwerp Hub").map { it in store.texts() })
        store.configure()
        val preferences = GlobalContext.get().get<PreferenceManager>()
        assertEquals(listOf("Home delivery", "Brussels South Hub"), listOf(preferences.sfsFlowName, preferences.sfsHubName))
        assertTrue(store.fragment is SfsTasksFragment)
        assertTrue("Greta Janssens" in store.texts())
        assertFalse("Frank Claes" in store.texts())

        store.tapMenuItem(store.activity.getString(R.string.menu_filter))
        val calendar = store.fragment as SfsCalendarFilterTasksFragment
        // The calendar view reports a tapped day to its listener; the host has no touch on its grid.
        val tomorrow = LocalDate.now().plusDays(1)
        CalendarDateChangeListener(calendar).onSelectedDayChange(calendar.binding!!.calendarView, tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        store.tap("Save")
        assertTrue(store.fragment is SfsTasksFragment)
        assertTrue("Frank Claes" in store.texts())
        assertFalse("Greta Janssens" in store.texts())
    }

    @Test
    fun storeOpensATaskAndPrintsItsLabel() {
        // The label printer: a raw socket on loopback that keeps what it is sent.
        val printer = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val printed = Executors.newSingleThreadExecutor().submit<String> { printer.accept().use { String(it.getInputStream().readBytes()) } }
        val store = Store(AppScreen(backend.baseUrl))
        store.configure("127.0.0.1:${printer.localPort}")
        store.tap("Greta Janssens")
        assertTrue(store.fragment is SfsTaskDetailsFragment)
        assertTrue(store.texts().containsAll(listOf("Greta Janssens", "S2002", "Back door", "SFS002")))
        store.tapDialAction("Print label")
        assertTrue(printed.get(10, TimeUnit.SECONDS).startsWith("Task sfs-task-2\n"))
        store.waitFor("Label printed.")
        printer.close()
    }

    @Test
    fun aLabelThePrinterRefusesShowsWhy() {
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { close() }
        val store = Store(AppScreen(backend.baseUrl))
        store.configure("127.0.0.1:${closed.localPort}")
        store.tap("Greta Janssens")
        store.tapDialAction("Print label")
        store.waitFor("Connection refused")
    }

    /** The list's search finds a task by its order number as written, capitals and all. */
    @Test
    fun storeFindsATaskByItsOrderNumber() {
        backend.store.find("sfsTasks", "sfs-task-2")!!["order"] = "ORD-2002"
        val store = Store(AppScreen(backend.baseUrl))
        store.configure()
        store.tapMenuItem("Search")
        store.type("toolbarSearch", "ORD-2002")
        assertTrue("Greta Janssens" in store.texts())
    }

    /** The task's items saved again update that task (no second one), with its address, its three-letter country among them. */
    @Test
    fun storeSavesATasksItems() {
        val store = Store(AppScreen(backend.baseUrl))
        store.configure()
        store.tap("Greta Janssens")
        store.tapDialAction("Add items")
        // A row's button by its item's name.
        fun button(name: String, text: String) = store.screen.views(store.screen.views(store.activity.window.decorView)
            .first { (it as? TextView)?.text == name }.parent as View).first { (it as? TextView)?.text == text }
        store.screen.tap(button("Box", "+"))
        store.screen.tap(button("Bag", "+"))
        // Each row at 1 can still be taken out once the quantity texts have settled (300 ms).
        assertEquals(listOf(true, true, true), listOf("Box", "Bag", "Parcel").map { button(it, "-").isEnabled })
        val before = backend.store.all("sfsTasks").size
        val saved = backend.store.find("sfsTasks", "sfs-task-2")!!
        val items = (saved["items"] as List<*>).size
        store.tap("Save")
        store.screen.awaitBackend { (saved["items"] as List<*>).size > items }
        assertEquals(before, backend.store.all("sfsTasks").size)
        val location = (saved["delivery"] as Map<*, *>)["location"] as Map<*, *>
        assertEquals(listOf("Rue Haute 10, 1000 Brussels", "BEL"), listOf(location["address"], location["country"]))
        // The task's own Parcel stays beside the added item.
        assertTrue("SFS002" in (saved["items"] as List<*>).map { (it as Map<*, *>)["barcode"] })
        // Up from the details to the list, refreshed: the customer shows once.
        store.screen.perform("tap:Back")
        store.tapMenuItem("Refresh")
        assertEquals(1, store.texts().count { it == "Greta Janssens" })
    }

    /** Opens Add items on Greta Janssens' task and gives its Box row. */
    private fun openAddItemsBoxRow(store: Store): View {
        store.configure()
        store.tap("Greta Janssens")
        store.tapDialAction("Add items")
        return store.screen.views(store.activity.window.decorView).first { (it as? TextView)?.text == "Box" }.parent as View
    }

    /** A quantity typed into a row keeps the row's field, and its focus, while the row's minus button turns enabled. */
    @Test
    fun aTypedQuantityKeepsItsFieldFocused() {
        val store = Store(AppScreen(backend.baseUrl))
        val row = openAddItemsBoxRow(store)
        val field = store.screen.views(row).filterIsInstance<EditText>().single()
        store.screen.type(field, "2")
        assertTrue(field.isAttachedToWindow && field.hasFocus())
        assertTrue(store.screen.views(row).first { (it as? TextView)?.text == "-" }.isEnabled)
    }

    /** A quantity longer than a count can be is left aside: the row keeps its quantity. */
    @Test
    fun aQuantityTooLongForACountKeepsTheRowsQuantity() {
        val store = Store(AppScreen(backend.baseUrl))
        val row = openAddItemsBoxRow(store)
        store.screen.type(store.screen.views(row).filterIsInstance<EditText>().single(), "99999999999")
        val items = (store.fragment as SfsAddItemsFragment).viewModel.state.uiItems
        assertEquals(0, items.first { it.name == "Box" }.quantity)
    }

    /** Job 68: a new task, refused without a customer, then a searched customer (and its address), a timeslot, created. */
    @Test
    fun storeCreatesATaskForACustomerInATimeslot() {
        val store = Store(AppScreen(backend.baseUrl))
        store.configure(hub = "Antwerp Hub")
        store.tap("fabAddNewTask")
        assertTrue(store.fragment is SfsCreateTaskFragmentStep1)
        // No customer yet: the save button is refused and the name's error shows.
        store.tap("saveButton")
        assertTrue(store.fragment is SfsCreateTaskFragmentStep1)
        assertTrue("Enter the customer's name." in store.texts())
        // A typed address is looked up once typing pauses 500 ms (Places and the geocoder: stubs/places' list).
        // A text the list lacks gets no suggestion.
        val address = store.view("addressAutoComplete") as AutoCompleteTextView
        store.type("addressAutoComplete", "Nowhere Lane 99")
        assertEquals(0, address.adapter?.count ?: 0)
        // Part of a listed address shows its suggestion; picking it fills the address.
        store.type("addressAutoComplete", "Avenue Lou")
        assertTrue(address.isPopupShowing)
        store.screen.perform("tap:Avenue Louise 54, 1050 Brussels, Belgium")
        assertTrue("Avenue Louise 54, 1050 Brussels, Belgium" in store.texts())
        store.type("clientNameAutoComplete", "Frank")
        // The name field searches once typing pauses 500 ms.
        store.screen.perform("tap:Frank Claes \u2022 +32470001111 \u2022 Rue Neuve 1, 1000 Brussels")
        // Paid stays chosen, also after Not paid; the amount field takes decimals.
        listOf("Paid", "Not paid", "Paid").forEach { store.tap(it) }
        assertEquals(listOf(true, false), listOf("rbPaidYes", "rbPaidNo").map { (store.view(it) as RadioButton).isChecked })
        assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, (store.view("etAmount") as EditText).inputType)
        // A decimal begun with its point: the lone "." is no amount yet, and the field takes the rest.
        store.type("etAmount", ".")
        store.type("etAmount", "12.5")
        store.type("etEmail", "frank@example.com")
        store.type("etFloor", "3")
        store.tap("saveButton")
        // Back from the second step returns to the first, its values kept.
        assertTrue(store.fragment is SfsCreateTaskFragmentStep2)
        store.screen.perform("back")
        assertTrue(store.fragment is SfsCreateTaskFragmentStep1 && "frank@example.com" in store.texts())
        store.tap("saveButton")
        val step2 = store.fragment as SfsCreateTaskFragmentStep2
        store.screen.settle()
        // The second timeslot is the one tapped, shown chosen (its row updated in place) and sent.
        val rows = store.view("secondRecyclerView") as ViewGroup
        val tapped = rows.getChildAt(1)
        store.screen.tap(tapped)
        val slot = step2.step2ViewModel.selectedTimeslot!!
        assertTrue(slot.timeslotToDisplay.startsWith("10:00"))
        assertSame(tapped, rows.getChildAt(1))
        assertEquals(listOf(false, true), (0..1).map { rows.getChildAt(it).findViewById<RadioButton>(R.id.rbTimeSlot)!!.isChecked })
        store.screen.perform("tap:Next")
        assertTrue(store.fragment is SfsCreateTaskFragmentStep3)
        // Each value under its own label.
        val shown = store.texts()
        assertTrue("12.5 EUR, Paid" in shown)
        assertEquals(listOf("3", "frank@example.com"), listOf("Interphone", "Email").map { shown[shown.indexOf(it) + 1] })
        // The labels stand in one row; the row below holds their values (fields alike), each at its own label's left edge.
        val fields = store.screen.views(store.activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }
        fun at(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.toList()
        listOf(listOf("Floor", "Elevator", "Interphone"), listOf("Digicode 1", "Digicode 2")).forEach { labels ->
            val first = fields.indexOfFirst { it.text.toString() == labels[0] }
            val (row, values) = fields.subList(first, first + 2 * labels.size).chunked(labels.size)
            assertEquals(listOf(labels, listOf(at(row[0])[1])), listOf(row.map { it.text.toString() }, row.map { at(it)[1] }.distinct()))
            assertEquals(row.map { at(it)[0] }, values.map { at(it)[0] })
            assertTrue(values.all { it is EditText && at(it)[1] > at(row[0])[1] })
        }
        store.tap("saveButton")
        assertTrue(store.fragment is SfsTasksFragment)
        assertFalse("The response could not be read." in store.texts())
        val created = backend.store.all("sfsTasks").last()
        val delivery = created["delivery"] as Map<*, *>
        assertEquals("Frank Claes", (delivery["contact"] as Map<*, *>)["person"])
        val location = delivery["location"] as Map<*, *>
        assertEquals(listOf("Avenue Louise 54, 1050 Brussels, Belgium", listOf(4.3589, 50.8339), "BE", "Brussels", "Avenue Louise", "1050"),
            listOf(location["address"], (location["location"] as Map<*, *>)["geometry"]) + listOf("countryCode", "city", "street", "zip").map { location[it] })
        assertEquals(listOf(12.5, true, "hub-2"), listOf(created["price"], created["hasBeenPaid"], created["hub"]))
        assertEquals(listOf(slot.start, slot.stop).map { it.toInstant() },
            listOf("start", "stop").map { OffsetDateTime.parse((delivery["timeWindow"] as Map<*, *>)[it] as String).toInstant() })
    }
}

package com.fenratro.mobile.feature.sfs

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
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
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Ship-from-store: the store's configuration, its tasks by day, task creation, details and label printing. */
@RunWith(AppTestRunner::class)
class ShipFromStoreTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /** The ship-from-store activity the app starts after sam.store signs in, built from the app's own intent. */
    private class Store(val screen: AppScreen) {
        val activity: ShipFromStoreActivity

        init {
            screen.signIn("sam.store@example.com", "secret123")
            activity = Robolectric.buildActivity(ShipFromStoreActivity::class.java, shadowOf(screen.activity).nextStartedActivity).setup().get()
            screen.settle()
        }

        val fragment: Fragment
            get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_ship_from_store) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment!!

        fun texts() = screen.visibleTexts(activity.window.decorView)

        /** A view of the shown screen by its id name or its binding field. */
        fun view(name: String): View {
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            if (id != 0) activity.findViewById<View>(id)?.let { return it }
            val binding = fragment.javaClass.methods.first { it.name.startsWith("getBinding") && it.parameterCount == 0 }.invoke(fragment) as ViewDataBinding
            return generateSequence<Class<*>>(binding.javaClass) { it.superclass }
                .mapNotNull { c -> c.declaredFields.firstOrNull { it.name == name } }
                .first().let { it.isAccessible = true; it.get(binding) as View }
        }

        fun tap(name: String) { view(name).performClick(); screen.settle() }
        fun type(name: String, text: String) { (view(name) as EditText).setText(text); screen.settle() }

        /** Picks an entry of an exposed drop-down, as a tap on the shown list does. */
        fun choose(name: String, entry: String) {
            val dropdown = view(name) as AutoCompleteTextView
            dropdown.showDropDown()
            screen.settle()
            val position = (0 until dropdown.adapter.count).first { dropdown.adapter.getItem(it).toString() == entry }
            dropdown.listSelection = position
            dropdown.performCompletion()
            screen.settle()
        }
    }

    /** The first start asks for the store's configuration: the one flow is preselected, the hub and printer are entered. */
    private fun Store.configure() {
        assertTrue(fragment is SfsConfigurationFragment)
        assertTrue("Home delivery" in texts())
        choose("secondDropdown", "Brussels South Hub")
        type("inputEdit", "127.0.0.1")
        tap("fab")
    }

    @Test
    fun storeConfiguresItselfAndListsTheDaysTasksThenAnotherDays() {
        val store = Store(AppScreen(backend.baseUrl))
        store.configure()
        val preferences = GlobalContext.get().get<PreferenceManager>()
        assertEquals(listOf("Home delivery", "Brussels South Hub"), listOf(preferences.sfsFlowName, preferences.sfsHubName))
        assertTrue(store.fragment is SfsTasksFragment)
        assertTrue("Greta Janssens" in store.texts())
        assertFalse("Frank Claes" in store.texts())

        store.activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.actionFilter, 0)
        store.screen.settle()
        val calendar = store.fragment as SfsCalendarFilterTasksFragment
        // The calendar view reports a tapped day to its listener; the host has no touch on its grid.
        val tomorrow = LocalDate.now().plusDays(1)
        CalendarDateChangeListener(calendar).onSelectedDayChange(calendar.binding!!.calendarView, tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        store.tap("secondButton")
        assertTrue(store.fragment is SfsTasksFragment)
        assertTrue("Frank Claes" in store.texts())
        assertFalse("Greta Janssens" in store.texts())
    }
}

package com.fenratro.mobile.databinding

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.DataBinderMapperImpl
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.sfs.ShipFromStoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import standin.backend.BackendStandIn

/** Every data-binding layout inflates through the app's DataBinderMapperImpl into its own binding. */
@RunWith(AppTestRunner::class)
class LayoutBindingTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun everyBindingLayoutInflatesIntoItsBinding() {
        val home = AppScreen(backend.baseUrl).activity
        // The ship-from-store layout holds that activity's navigation host, so it inflates in its own
        // activity, created only: its screens are the ship-from-store jobs' tests.
        val store = Robolectric.buildActivity(ShipFromStoreActivity::class.java).create().get()
        // The layouts the app's mapper and the mappers it brings in (control parameters, VoIP...) know by their tag.
        val mappers = DataBinderMapperImpl().let { listOf(it) + it.collectDependencies() }
        val layouts = R.layout::class.java.fields.filter { f -> mappers.any { it.getLayoutId("layout/${f.name}_0") != 0 } }
        assertTrue(layouts.size > 200)
        val failures = layouts.mapNotNull { field ->
            val activity = if (field.name == "activity_ship_from_store") store else home
            runCatching { DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, field.getInt(null), FrameLayout(activity), false) }
                .fold({ if (it == null) "${field.name}: no binding" else null }, { "${field.name}: ${generateSequence(it) { it.cause }.last()}" })
        }
        assertEquals("", failures.joinToString("\n"))
    }
}

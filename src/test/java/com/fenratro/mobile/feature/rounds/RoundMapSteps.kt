package com.fenratro.mobile.feature.rounds

import android.Manifest
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.AppScreen
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Signs dana.driver in, starts her day and opens round-1, under way at the stand-in, from My Mission: its row's "Continue round". */
fun openRoundMap(backend: BackendStandIn): AppScreen {
    backend.store.find("rounds", "round-1")!!["status"] = "ONGOING"
    val screen = AppScreen(backend.baseUrl)
    // The driver allows the app to use the device's location.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    screen.signIn("dana.driver@example.com", "secret123")
    screen.perform("tap:Start your day")
    screen.perform("tap:Continue round")
    return screen
}

/**
 * Marks round-1's items PREPARED at the stand-in, signs dana.driver in, starts her day and starts Brussels Morning from
 * its preparation. [before] runs once the app is up, before the sign-in.
 */
fun startRound(backend: BackendStandIn, before: () -> Unit = {}): AppScreen {
    listOf("task-1", "task-2", "task-3").forEach { task ->
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("tasks", task)!!["items"] as List<MutableMap<String, Any?>>).forEach { it["status"] = "PREPARED" }
    }
    val screen = AppScreen(backend.baseUrl)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    before()
    screen.signIn("dana.driver@example.com", "secret123")
    screen.perform("tap:Start your day")
    screen.perform("tap:Brussels Morning")
    screen.perform("tap:Start round")
    return screen
}

/** A tap on the item [item] (its id) of the shown screen's toolbar menu, found by its title as a user does. */
fun toolbarAction(screen: AppScreen, item: Int) {
    val binding = DataBindingUtil.findBinding<ViewDataBinding>(screen.fragment.requireView())!!
    val toolbar = binding.javaClass.getField("toolbar").get(binding) as Toolbar
    screen.tapMenuItem(toolbar.menu.findItem(item).title.toString())
}

/** Types [barcode] into the standalone scanner's manual entry and confirms it. */
fun scanTyped(screen: AppScreen, barcode: String) {
    screen.perform("tap:primaryFab")
    screen.perform("type:input=$barcode")
    screen.perform("tap:OK")
    screen.perform("back")
}

/**
 * A drag of [list]'s row [from] onto row [to] (touch gestures on a list need a touch screen): what the list's
 * ItemTouchHelper hands its callback while the row passes over its neighbours and when it is dropped.
 */
fun drag(screen: AppScreen, list: RecyclerView, from: Int, to: Int) {
    val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
    val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
    // Both rows scrolled into sight first, as the user does.
    listOf(from, to).forEach { list.scrollToPosition(it); screen.settle() }
    val row = list.findViewHolderForAdapterPosition(from)!!
    val step = if (to < from) -1 else 1
    generateSequence(from) { it + step }.takeWhile { it != to }.forEach {
        callback.onMove(list, list.findViewHolderForAdapterPosition(it)!!, list.findViewHolderForAdapterPosition(it + step)!!)
        screen.settle()
    }
    callback.clearView(list, row)
    screen.settle()
}

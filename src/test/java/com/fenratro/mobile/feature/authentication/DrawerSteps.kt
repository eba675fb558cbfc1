package com.fenratro.mobile.feature.authentication

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import com.fenratro.mobile.AppScreen

/** Opens the drawer with the shown toolbar's drawer button, then taps the drawer's item titled [title]. */
fun AppScreen.openFromDrawer(title: String) {
    fun all(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::all) ?: emptySequence())
    val bar = all(root()).filterIsInstance<Toolbar>().first { it.isShown && it.navigationIcon != null }
    var sliding = false
    val drawer = activity.binding.drawerLayout
    drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerStateChanged(state: Int) { sliding = sliding || state == DrawerLayout.STATE_SETTLING }
    })
    tap(all(bar).filterIsInstance<ImageButton>().first { it.drawable === bar.navigationIcon })
    // The button set the drawer sliding in; the host draws no frames, so the slide is ended at once.
    check(sliding) { "The drawer button did not open the drawer" }
    drawer.openDrawer(GravityCompat.START, false)
    settle()
    perform("tap:$title")
}

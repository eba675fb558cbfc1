package com.fenratro.mobile.feature.authentication

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.fenratro.mobile.AppScreen
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Opens the drawer with the shown toolbar's drawer button, then taps the drawer's item titled [title]. */
fun AppScreen.openFromDrawer(title: String) {
    fun all(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::all) ?: emptySequence())
    val bar = all(root()).filterIsInstance<Toolbar>().first { it.isShown && it.navigationIcon != null }
    tap(all(bar).filterIsInstance<ImageButton>().first { it.drawable === bar.navigationIcon })
    // The frames of the drawer's slide-in animation.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    perform("tap:$title")
}

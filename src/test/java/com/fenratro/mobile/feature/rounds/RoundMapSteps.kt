package com.fenratro.mobile.feature.rounds

import android.Manifest
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Signs dana.driver in and opens round-1 the way My Mission does (MainDirections.openRoundMap). */
fun openRoundMap(backend: BackendStandIn): AppScreen {
    val screen = AppScreen(backend.baseUrl)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    screen.signIn("dana.driver@example.com", "secret123")
    screen.navController.navigate(R.id.action_global_round_map, Bundle().apply { putString("roundId", "round-1") })
    screen.settle()
    return screen
}

/** A tap on an item of the shown screen's toolbar menu. */
fun toolbarAction(screen: AppScreen, item: Int) {
    val binding = DataBindingUtil.findBinding<ViewDataBinding>(screen.fragment.requireView())!!
    (binding.javaClass.getField("toolbar").get(binding) as Toolbar).menu.performIdentifierAction(item, 0)
    screen.settle()
}

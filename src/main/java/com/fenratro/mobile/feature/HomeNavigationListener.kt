/*
 * Reacts to each NavController destination change by hiding the keyboard and setting the drawer's
 * lock mode, with HomeActivity's mainDestinationIds deciding which branch applies.
 */
package com.fenratro.mobile.feature

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.fenratro.mobile.shared.extensions.hideKeyboard
import kotlinx.coroutines.launch

class HomeNavigationListener(
    private val navController: NavHostController,
    private val navHostFragment: NavHostFragment,
    private val activity: HomeActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Runs on every destination change, so a keyboard left open on one screen never carries
        // over to the next.
        activity.binding.root.hideKeyboard()
        if (destination.id in activity.mainDestinationIds) {
            // The update runs in a coroutine bound to the activity's lifecycleScope, so it is
            // cancelled when the activity is destroyed.
            activity.lifecycleScope.launch {
                activity.updateDrawerLockMode(destination, navHostFragment, navController)
            }
        } else {
            // Lock drawer outside the main destinations so user does not open side nav
            activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }
}

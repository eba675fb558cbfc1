/*
 * Connects the toolbar of the nav host's current primary navigation fragment to the navigation
 * controller. It treats the activity's main destination ids as top-level destinations and passes
 * in the activity's drawer layout, so the toolbar's navigation button opens the drawer.
 */
package com.fenratro.mobile.feature

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.fenratro.mobile.shared.SideNavigationFragment

class HomeToolbarNavigator(
    val navController: NavHostController,
    val navHostFragment: NavHostFragment,
    val homeActivity: HomeActivity
) : Runnable {

    /**
     * Connects the toolbar of the active side navigation fragment to the navigation controller and the drawer.
     */
    override fun run() {
        val activeFragment = navHostFragment.childFragmentManager.primaryNavigationFragment

        // Only a SideNavigationFragment exposes a toolbar here. Any other primary fragment, no
        // primary fragment, or a null toolbar leaves everything unchanged.
        if (activeFragment is SideNavigationFragment) {
            activeFragment.toolbar?.let { toolbar ->
                val configuration = AppBarConfiguration(
                    homeActivity.mainDestinationIds,
                    homeActivity.binding.drawerLayout
                )
                NavigationUI.setupWithNavController(
                    (toolbar),
                    navController,
                    configuration
                )
            }
        }
    }
}

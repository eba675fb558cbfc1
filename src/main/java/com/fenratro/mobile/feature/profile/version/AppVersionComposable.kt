package com.fenratro.mobile.feature.profile.version

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.fenratro.design.theme.FenratroAppTheme
import com.fenratro.feature.about.ui.AppDetailsScreen

/**
 * Compose content for the app version screen: AppDetailsScreen drawn inside FenratroAppTheme; its
 * back action pops this screen.
 */
@Composable
fun AppVersionComposable(navController: NavController) {
    FenratroAppTheme {
        AppDetailsScreen(onBack = { navController.popBackStack() })
    }
}

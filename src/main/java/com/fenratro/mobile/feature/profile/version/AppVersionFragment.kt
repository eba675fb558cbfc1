/*
 * Shows the app version screen as Compose content inside a fragment and passes the fragment's
 * NavController to the composable. A screen-view analytics event is recorded each time the view is
 * created.
 */
package com.fenratro.mobile.feature.profile.version

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.analytics.services.AnalyticsService
import org.koin.android.ext.android.inject

class AppVersionFragment : Fragment() {
    private val analyticsService: AnalyticsService by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the
            // composition follows the fragment's view rather than the fragment instance.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppVersionComposable(findNavController())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            TAG_VERSION,
            "S_AppVersion"
        )
    }

    companion object {
        private const val TAG_VERSION = "AppVersionFragment"
    }
}

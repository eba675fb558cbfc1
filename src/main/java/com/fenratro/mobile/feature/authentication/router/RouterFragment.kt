/*
 * Hosts the router's view model and passes each event it posts to a RouterEventHandler built
 * around this fragment. Observation starts in onCreate with the fragment as lifecycle owner, so
 * events arrive once the fragment is started.
 */
package com.fenratro.mobile.feature.authentication.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.crashreporting.services.CrashReportService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RouterFragment : Fragment() {

    private val viewModel: RouterViewModel by viewModel()
    val analyticsService: AnalyticsService by inject()
    val crashReportService: CrashReportService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.events.observe(this, RouterEventHandler(this)::invoke)
    }
}

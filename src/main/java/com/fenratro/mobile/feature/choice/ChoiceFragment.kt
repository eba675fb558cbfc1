/*
 * Shows a screen whose cards lead to the dispatcher, driver or collection point manager home, with
 * ChoiceViewModel bound into the layout. Each resume asks the view model whether an app update is
 * required; a required update comes back as an OpenUpdateAppScreen event, which opens the update
 * screen. The three home events map to destination ids, and navigating to them clears the whole
 * graph. Binding and event observation are tied to the view lifecycle, so both are set up again
 * whenever the view is recreated.
 */
package com.fenratro.mobile.feature.choice

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.navOptions
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.BR
import com.fenratro.mobile.ChoiceFragmentBinding
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.update.UpdateAppFragment
import com.fenratro.mobile.shared.extensions.applyLightStatusBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChoiceFragment : Fragment(R.layout.fragment_choice) {
    private val analyticsService: AnalyticsService by inject()
    private val viewModel: ChoiceViewModel by viewModel()


    /**
     * Runs on every resume, so the update check repeats each time the screen returns to the
     * foreground, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkIfAppUpdateIsRequired()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ChoiceFragment", "S_Choice")
        val binding: ChoiceFragmentBinding? = DataBindingUtil.bind(view)
        // Fails fast with an IllegalStateException when the inflated layout carries no data
        // binding.
        checkNotNull(binding) { "No ViewDataBinding of instance: ${ChoiceFragmentBinding::class} bound to view: $view" }
        // Lets the layout's LiveData-backed card states update the views, and stops those updates
        // once this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        requireActivity().applyLightStatusBar(viewLifecycleOwner.lifecycle)
        viewModel.events.observe(viewLifecycleOwner) {
            // LiveData hands its last value to each new observer, for example after the view is
            // recreated; the Consumable wrapper keeps that replay from navigating a second time.
            val destination = when (val event = it.consume()) {
                is ChoiceViewModel.Event.OpenUpdateAppScreen -> {
                    a().navigate(
                        MainDirections.openUpdateApp(
                            UpdateAppFragment.OpenedFrom.MULTIPLE_PRIVILEGES,
                            event.initState
                        )
                    )
                    // Yields no destination so the back-stack clearing below is skipped and this
                    // screen stays under the update screen.
                    null
                }
                ChoiceViewModel.Event.GoToDispatcherHome -> R.id.dispatcher
                ChoiceViewModel.Event.GoToDriverHome -> R.id.driver
                ChoiceViewModel.Event.GoToCollectionPointManagerHome -> R.id.task_list
                null -> return@observe // no events to consume
            }
            if (destination != null) {
                a().navigate(destination, bundleOf(), navOptions {
                    // Clears the back stack so the home screen becomes the new root
                    popUpTo(this@ChoiceFragment.a().graph.id) { inclusive = true }
                })
            }
        }
    }
}

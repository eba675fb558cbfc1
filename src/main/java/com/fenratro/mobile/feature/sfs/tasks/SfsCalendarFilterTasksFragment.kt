/*
 * Fragment showing a calendar for picking the date used to filter tasks. The start date comes from
 * navigation arguments and goes into a ViewModel that also receives the activity-scoped
 * ShipFromStoreViewModel. Clicks and date changes go to listener objects that get this fragment,
 * LiveData emissions go to observers, and a state flow redraws the label and calendar. Rendering
 * happens only while the view is resumed.
 */
package com.fenratro.mobile.feature.sfs.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsCalendarFilterTasksFragmentBinding
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class SfsCalendarFilterTasksFragment : Fragment(R.layout.fragment_sfs_calendar_filter_tasks) {

    /**
     * Valid only between onCreateView and onDestroyView; the forced unwraps below rely on that
     * window.
     */
    internal var binding: SfsCalendarFilterTasksFragmentBinding? = null

    /**
     * Scoped to the hosting activity, so it is the same instance other fragments of that activity
     * get.
     */
    val shipFromStoreViewModel by activityViewModel<ShipFromStoreViewModel>()

    val args by navArgs<SfsCalendarFilterTasksFragmentArgs>()
    /**
     * Built lazily on first access, which reads navArgs; that access must happen after arguments
     * are set.
     */
    val calendarFilterViewModel by viewModel<SfsCalendarFilterTasksViewModel> {
        parametersOf(shipFromStoreViewModel, args.date)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SfsCalendarFilterTasksFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view tree after it is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toolbar and both buttons share one listener type, each built with this fragment and its
        // own integer.
        binding!!.toolbar.setNavigationOnClickListener(CalendarFilterClickListener(this, 0))

        binding!!.calendarView.setOnDateChangeListener(CalendarDateChangeListener(this))
        binding!!.firstButton.setOnClickListener(CalendarFilterClickListener(this, 1))
        binding!!.secondButton.setOnClickListener(CalendarFilterClickListener(this, 2))

        // Tied to the view lifecycle, so the observers stop when the view is destroyed and are not
        // duplicated when it is recreated.
        calendarFilterViewModel.mediatorState.observe(viewLifecycleOwner, CalendarResultObserver(this, 0))
        calendarFilterViewModel.event.observe(viewLifecycleOwner, CalendarResultObserver(this, 1))

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs only while resumed and restarts from the latest state when the view
            // resumes again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    calendarFilterViewModel.stateDelegate.stateFlow.collect { state ->

                        Timber.d("Render:")
                        val date = state.date

                        with(binding!!) {
                            // Fails fast if the fragment is no longer attached
                            requireContext()
                            // Example: a date on a Tuesday, March 5 shows as "Tue, Mar 5" in the
                            // default locale.
                            firstTextView.text = date.format(
                                DateTimeFormatter
                                    .ofPattern("EEE, MMM d")
                                    .withZone(ZoneId.systemDefault())
                            )

                            // Sets the calendar from the date's instant, so it follows the
                            // selected date after each state update.
                            calendarView.date = date.toInstant().toEpochMilli()
                        }

                    }
                }
            }
        }
    }
}

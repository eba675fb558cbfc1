/*
 * Hosts the hub selection screen. onViewCreated binds the layout to SelectHubViewModel, feeds its
 * hub list into a HubAdapter and wires the toolbar. It then watches the date events. A SelectDate
 * event opens a date picker limited to the coming week. A confirmed pick is written as a local
 * start-of-day time into the view model's roundSelectionFlowViewModel.screenStateFlow.
 */
package com.fenratro.mobile.feature.driver.mission.select.hub

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.fenratro.mobile.R
import com.fenratro.mobile.SelectHubFragmentBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

class SelectHubFragment : Fragment(R.layout.fragment_select_hub) {
    val logService: LogService by inject()
    val analyticsService: AnalyticsService by inject()

    // Shared with the other screens of the round selection graph
    val flowViewModel: RoundSelectionFlowViewModel by lazy {
        ViewModelProvider(
            findNavController().getBackStackEntry(R.id.select_round),
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return getKoin().get<RoundSelectionFlowViewModel>(RoundSelectionFlowViewModel::class, null) as T
                }
            }
        ).get(RoundSelectionFlowViewModel::class)
    }

    val viewModel by viewModel<SelectHubViewModel>(parameters = { SelectHubParametersFactory(this).invoke() as ParametersHolder })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("SelectHubFragment", "S_SelectHub")

        val selectHubViewModel = viewModel
        // bind returns null when the view's layout is not a data binding layout, so this fails
        // fast with an IllegalStateException instead of continuing unbound.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${SelectHubFragmentBinding::class} bound to view: $view")
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // 42 is the binding variable id of the view model
        dataBinding.setVariable(42, selectHubViewModel)
        val binding = dataBinding as SelectHubFragmentBinding

        val list = binding.hubs
        val toolbar = binding.toolbar

        toolbar.setNavigationOnClickListener(NavigateUpClickListener(this))
        toolbar.setOnMenuItemClickListener(RefreshMenuItemListener(this))

        val adapter = HubAdapter(HubClickHandler(this))
        // Observing with the view's lifecycle stops list updates once the view is destroyed, even
        // though the fragment itself may live on.
        viewModel.hubsLiveData.observe(viewLifecycleOwner) { items -> adapter.submitList(items) }
        binding.selectedDateText.setOnClickListener { viewModel.onSelectDateClicked() }

        list.adapter = adapter
        list.addContentSpaceDivider()


        viewModel.dateLiveData.observe(viewLifecycleOwner) { navigationEvent ->
            when (navigationEvent.consume()) {
                is SelectHubViewModel.Event.SelectDate -> {
                    // The picker's selection is read as a UTC date and turned into midnight of
                    // that same calendar date in the device zone. For example, a day picked in a
                    // +02:00 zone becomes 00:00+02:00 of that day, not 02:00.
                    val onDaySelected: (Long) -> Unit = {
                        viewModel.logService.logUserAction("SelectHubViewModel", "onDaySelected")
                        viewModel.roundSelectionFlowViewModel.screenStateFlow.value =
                            OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC).toLocalDate()
                                .atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
                    }

                    // Only days from today up to a week ahead can be picked
                    val nowTrunq = OffsetDateTime.now().truncatedTo(ChronoUnit.DAYS)
                    // This bound is not truncated. At 15:00 today, the allowed range starts at
                    // today's midnight and ends at 15:00 seven days later.
                    val nowNext = OffsetDateTime.now().plusDays(7)
                    // allOf accepts a day only if both the forward and the backward validators
                    // accept it.
                    val constraintsBuilder =
                        CalendarConstraints.Builder()
                            .setValidator(
                                CompositeDateValidator.allOf(
                                    listOf(
                                        DateValidatorPointForward.from(nowTrunq.toInstant().toEpochMilli()),
                                        DateValidatorPointBackward.before(nowNext.toInstant().toEpochMilli())
                                    )
                                )
                            )

                    // The picker opens on the current time. It is shown in the child fragment
                    // manager, so it is tied to this fragment.
                    MaterialDatePicker.Builder.datePicker()
                        .setSelection(System.currentTimeMillis())
                        .setTitleText(R.string.select_date)
                        .setCalendarConstraints(constraintsBuilder.build())
                        .build()
                        .apply { addOnPositiveButtonClickListener { selection -> onDaySelected(selection) } }
                        .show(childFragmentManager, "datePickerTag")
                }
                // When consume() yields null, nothing happens, so no picker opens.
                null -> {
                }
            }
        }
    }
}

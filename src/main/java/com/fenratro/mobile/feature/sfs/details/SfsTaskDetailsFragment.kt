/*
 * Shows one ship-from-store task and keeps it in sync with its view model. The view is inflated
 * into a binding that exists only between onCreateView and onDestroyView, and onViewCreated wires
 * the toolbar, the item list, three speed dial actions, a fragment result listener and the speed
 * dial's selection listener to helper classes. Two LiveData streams go to SfsTaskDetailsObserver.
 * While the view is resumed, each state emitted by the view model's state delegate is written
 * field by field into the binding and the item list.
 */
package com.fenratro.mobile.feature.sfs.details

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsTaskDetailsFragmentBinding
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.feature.sfs.tasks.ETaskProgress
import com.fenratro.mobile.feature.sfs.tasks.ETaskStatus
import com.fenratro.mobile.feature.sfs.tasks.resourceString
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import java.time.LocalDate
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import timber.log.Timber

class SfsTaskDetailsFragment : Fragment(R.layout.fragment_sfs_task_details) {

    private var _binding: SfsTaskDetailsFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then;
     * the render collector only runs while the view is resumed, inside that window.
     */
    val binding get() = _binding!!

    /**
     * Cleared together with the binding in onDestroyView.
     */
    var alertDialog: AlertDialog? = null

    val navArgs by navArgs<SfsTaskDetailsFragmentArgs>()

    // Variables
    val shipFromStoreViewModel: ShipFromStoreViewModel by activityViewModel()
    /**
     * Koin passes the holder built by ShipFromStoreParamsProvider to the view model's constructor;
     * the cast fails when the view model is first created if invoke returns any other type.
     */
    val viewModel: SfsTaskDetailsViewModel by viewModel(
        parameters = { ShipFromStoreParamsProvider(this).invoke() as ParametersHolder }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        SfsTaskDetailsFragmentBinding.inflate(inflater, container, false).also {
            // Stored before the root is returned, so onViewCreated can use binding.
            _binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance itself lives on.
        _binding = null
        alertDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener(
                NavigateUpClickListener(this@SfsTaskDetailsFragment)
            )
            taskList.run {
                layoutManager = LinearLayoutManager(this@SfsTaskDetailsFragment.context)
                // Render code casts the list's adapter back to SfsItemsAdapter, so putting another
                // adapter type here breaks every render.
                adapter = SfsItemsAdapter(SfsItemsAdapter.diffUtil)
            }

            // If no context is attached, no action items are added and the speed dial stays empty.
            context?.run {
                // All three items share this background color, a white icon tint and the normal
                // button size.
                val dialItemColor = this.getColor(R.color.sfs_fab_color_closed)

                // Printer
                speedDial.addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_printer,
                        R.drawable.ic_sfs_fab_printer
                    )
                        .setLabel(R.string.roles_sfs_print_label)
                        .setFabImageTintColor(Color.WHITE)
                        .setFabBackgroundColor(dialItemColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )

                // Edit
                speedDial.addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_edit,
                        R.drawable.ic_sfs_fab_edit
                    )
                        .setLabel(R.string.sfs_edit_task_title)
                        .setFabImageTintColor(Color.WHITE)
                        .setFabBackgroundColor(dialItemColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )

                // Package
                speedDial.addActionItem(
                    SpeedDialActionItem.Builder(
                        R.id.fab_option_package,
                        R.drawable.ic_sfs_fab_package
                    )
                        .setLabel(R.string.roles_sfs_add_items)
                        .setFabImageTintColor(Color.WHITE)
                        .setFabBackgroundColor(dialItemColor)
                        .setFabSize(FloatingActionButton.SIZE_NORMAL)
                        .create()
                )
            }

            // Results that another fragment posts under this key are passed, with their key and
            // bundle, to TaskArgumentHandler.
            setFragmentResultListener(
                requestKey = "KEY_TASK_RESULT",
                listener = { key, bundle -> TaskArgumentHandler(this@SfsTaskDetailsFragment).invoke(key, bundle) }
            )

            // Receives selections of the three items added above.
            speedDial.setOnActionSelectedListener(
                SpeedDialActionListener(this@SfsTaskDetailsFragment)
            )
        }

        // Observers
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            // The same observer class handles both streams, and the second argument tells them
            // apart.
            SfsTaskDetailsObserver(this@SfsTaskDetailsFragment, 0).invoke(it)
        }
        viewModel.printerNameLiveData.observe(viewLifecycleOwner) {
            SfsTaskDetailsObserver(this@SfsTaskDetailsFragment, 1).invoke(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below that state, so the state is rendered again on every return to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // Renders the task every time the state changes
                    viewModel.stateDelegate.stateFlow.asStateFlow().collect { state ->
                        Timber.d("Render:")

                        val task = state.task
                        val dateFormatter = viewModel.dateFormatter

                        with(binding) {
                            // The binding's field names do not follow the layout: bottomLineInput is
                            // etClientName, elevatorInput etPhone, phoneInput etEmail, and so on.
                            bottomLineInput.setText(task.person)
                            elevatorInput.setText(task.phone)
                            addressInput.setText(task.address)
                            amountInput.run {
                                // For example, price 40 with hasBeenPaid true gives "40", the
                                // currency string, then ", " and the paid text; false or null
                                // gives the not-paid text instead.
                                var amount = "${task.price} ${getString(R.string.sfs_currency)}"
                                amount += ", ".plus(
                                    when (task.hasBeenPaid) {
                                        true -> getString(R.string.sfs_paid)
                                        else -> getString(R.string.sfs_not_paid)
                                    }
                                )
                                setText(amount)
                            }
                            phoneInput.setText(task.email)
                            floorLabel.setText(
                                (task.progress?.run {
                                    // The progress string must exactly equal the name of an
                                    // ETaskProgress entry; null or any other text falls back to
                                    // the ongoing label.
                                    ETaskProgress.entries
                                        .find { it.name == this }
                                        ?.resourceString()
                                }) ?: R.string.sfs_task_progress_ongoing
                            )
                            // A null status is passed to ETaskStatus.from as an empty string.
                            elevatorLabel.setText(ETaskStatus.from(task.status ?: ""))
                            digiCodeInput.setText(
                                when (task.start.toLocalDate() == LocalDate.now()) {
                                    true -> getString(R.string.sfs_today)
                                    else -> when (
                                        task.start.toLocalDate() == LocalDate.now().plusDays(1)
                                    ) {
                                        true -> getString(R.string.sfs_tomorrow)
                                        else -> DateFormatter.formatDate(task.start.withMinute(0))
                                    }
                                }.plus(", ")
                                    .plus(getString(R.string.sfs_between))
                                    .plus(" ")
                                    .plus(dateFormatter.formatTime(task.start.withMinute(0)))
                                    .plus(" - ")
                                    .plus(
                                        dateFormatter.formatTime(task.stop.withMinute(0))
                                    )
                            )

                            // The floor is shown as raw text, and a null floor leaves the view
                            // empty.
                            timeSlotLabel.text = task.floor
                            // A null flag shows "no", the same as false.
                            addressLabel.text =
                                when (task.hasElevator == true) {
                                    true -> getString(R.string.yes)
                                    else -> getString(R.string.no)
                                }
                            amountLabel.text =
                                when (task.hasInterphone == true) {
                                    true -> getString(R.string.yes)
                                    else -> getString(R.string.no)
                                }
                            // The interphone code row shows only with an interphone; null hides it.
                            rootLayout.visibility =
                                when (task.hasInterphone == true) {
                                    true -> View.VISIBLE
                                    else -> View.GONE
                                }

                            // The interphone code is filled in even when the row above is hidden.
                            floorInput.setText(task.interphoneCode)
                            clientNameLabel.text = task.digicode1
                            phoneLabel.text = task.digicode2
                            timeSlotInput.setText(task.instructions)
                            // Displays the task id as given, with no formatting.
                            interphoneInput.setText(task.taskId)

                            (taskList.adapter as SfsItemsAdapter).submitList(state.taskItems)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Acts either as a five-source LiveData combiner or as the handler for metadata screen events,
 * depending on the selector. All constructor arguments are untyped, and each branch casts them to
 * what it needs. A wrong class therefore makes a cast throw ClassCastException before anything is
 * stored. In combiner mode the new value is stored in the first box, the other four are read, and
 * all five go to dispatchFive with the new value at position selector plus one. In event mode the
 * value is unwrapped from a Consumable, and each MetadataEvent kind becomes a UI action on the
 * fragment: dialogs, navigation, camera, scanner or snackbars.
 */
package com.fenratro.mobile.shared.extensions

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.metadata.MetadataCallback
import com.fenratro.mobile.feature.metadata.MetadataSelectionHandler
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.scanner.select.SwitchingFunction1
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import kotlin.jvm.internal.Ref

// Selectors 0-4 combine five sources; any other selector handles metadata events.
class MetadataEventObserver(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val action: Any?,
    private val selector: Int,
) : (Any?) -> Unit {
    /**
     * The value's meaning follows the selector: a new source value for 0 to 4, a Consumable of
     * MetadataEvent otherwise.
     */
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                // The generic casts check only the class, so the element and argument types are
                // not verified here.
                val latestFirst = first as Ref.ObjectRef<Any?>
                val latestSecond = second as Ref.ObjectRef<Any?>
                val latestThird = third as Ref.ObjectRef<Any?>
                val latestFourth = fourth as Ref.ObjectRef<Any?>
                val latestFifth = fifth as Ref.ObjectRef<Any?>
                val mergedResult = sixth as MediatorLiveData<Any?>
                // The cast fails unless action implements Function5, which takes five arguments.
                val combineFunction = action as Function5<Any?, Any?, Any?, Any?, Any?, Any?>

                // The box is updated before dispatching, so any other holder of the same
                // Ref.ObjectRef reads this value from now on.
                latestFirst.element = value
                dispatchFive(
                    mergedResult,
                    combineFunction,
                    value,
                    latestSecond.element, // 2
                    latestThird.element, // 3
                    latestFourth.element, // 4
                    latestFifth.element, // 5
                )
            }

            1 -> {
                val latestFirst = first as Ref.ObjectRef<Any?>
                val latestSecond = second as Ref.ObjectRef<Any?>
                val latestThird = third as Ref.ObjectRef<Any?>
                val latestFourth = fourth as Ref.ObjectRef<Any?>
                val latestFifth = fifth as Ref.ObjectRef<Any?>
                val mergedResult = sixth as MediatorLiveData<Any?>
                val combineFunction = action as Function5<Any?, Any?, Any?, Any?, Any?, Any?>

                latestFirst.element = value
                dispatchFive(
                    mergedResult,
                    combineFunction,
                    latestSecond.element,
                    value, // 2
                    latestThird.element, // 3
                    latestFourth.element, // 4
                    latestFifth.element, // 5
                )
            }

            2 -> {
                val latestFirst = first as Ref.ObjectRef<Any?>
                val latestSecond = second as Ref.ObjectRef<Any?>
                val latestThird = third as Ref.ObjectRef<Any?>
                val latestFourth = fourth as Ref.ObjectRef<Any?>
                val latestFifth = fifth as Ref.ObjectRef<Any?>
                val mergedResult = sixth as MediatorLiveData<Any?>
                val combineFunction = action as Function5<Any?, Any?, Any?, Any?, Any?, Any?>

                latestFirst.element = value
                dispatchFive(
                    mergedResult,
                    combineFunction,
                    latestSecond.element,
                    latestThird.element,
                    value, // 3
                    latestFourth.element, // 4
                    latestFifth.element, // 5
                )
            }

            3 -> {
                val latestFirst = first as Ref.ObjectRef<Any?>
                val latestSecond = second as Ref.ObjectRef<Any?>
                val latestThird = third as Ref.ObjectRef<Any?>
                val latestFourth = fourth as Ref.ObjectRef<Any?>
                val latestFifth = fifth as Ref.ObjectRef<Any?>
                val mergedResult = sixth as MediatorLiveData<Any?>
                val combineFunction = action as Function5<Any?, Any?, Any?, Any?, Any?, Any?>

                latestFirst.element = value
                dispatchFive(
                    mergedResult,
                    combineFunction,
                    latestSecond.element,
                    latestThird.element,
                    latestFourth.element,
                    value, // 4
                    latestFifth.element, // 5
                )
            }

            // Selector 4 passes the new value last, e.g. stored A, B, C, D and value E give A, B,
            // C, D, E to dispatchFive.
            4 -> {
                val latestFirst = first as Ref.ObjectRef<Any?>
                val latestSecond = second as Ref.ObjectRef<Any?>
                val latestThird = third as Ref.ObjectRef<Any?>
                val latestFourth = fourth as Ref.ObjectRef<Any?>
                val latestFifth = fifth as Ref.ObjectRef<Any?>
                val mergedResult = sixth as MediatorLiveData<Any?>
                val combineFunction = action as Function5<Any?, Any?, Any?, Any?, Any?, Any?>

                latestFirst.element = value
                dispatchFive(
                    mergedResult,
                    combineFunction,
                    latestSecond.element,
                    latestThird.element,
                    latestFourth.element,
                    latestFifth.element,
                    value, // 5
                )
            }

            else -> {
                // In event mode, first to sixth become the fragment, camera launcher, target image
                // Uri, scanner launcher, view model and the view passed to the snackbar calls.
                // action becomes the no-argument callback run for SkipMetadataScreen. If consume()
                // returns null, no event handling runs.
                val fragment = first as Fragment
                val imageCaptureLauncher = second as ImageCaptureLauncher
                val imageUri = third as Uri
                val launchBarcodeScanner = fourth as () -> Unit
                val viewModel = fifth as MetadataViewModel
                val nestedScrollView = sixth as View
                val navigate = action as () -> Unit

                (value as Consumable<MetadataViewModel.MetadataEvent>).consume()?.let { data ->
                    when (data) {
                        is MetadataViewModel.MetadataEvent.ShowError -> {
                            fragment.showError(data.error)
                        }

                        is MetadataViewModel.MetadataEvent.CaptureImage -> {
                            // The keyboard is hidden only when the fragment still has a view; the
                            // camera launches either way.
                            fragment.view?.let {
                                it.hideKeyboard()
                            }
                            // imageUri is fixed at construction, so every capture from this
                            // observer targets the same Uri.
                            imageCaptureLauncher.launchCamera(imageUri)
                        }

                        is MetadataViewModel.MetadataEvent.ScanBarcode -> {
                            fragment.view?.let {
                                it.hideKeyboard()
                            }
                            // Uses the same keyboard handling as image capture, then runs the
                            // scanner callback passed in as fourth.
                            launchBarcodeScanner()
                        }

                        is MetadataViewModel.MetadataEvent.DisplayDatePicker -> {
                            // The picker's positive button forwards its selection through
                            // SwitchingFunction1 with selector 3 to this handler.
                            val onDateSelected = MetadataSelectionHandler(0, viewModel)
                            val currentDate = data.dateTime
                            // The preselected day is the event's date in epoch milliseconds, or
                            // now when dateTime is null.
                            val datePicker = MaterialDatePicker.Builder.datePicker()
                                .setSelection(
                                    currentDate?.toInstant()?.toEpochMilli()
                                        ?: System.currentTimeMillis()
                                )
                                .setTitleText(R.string.select_date)
                                .setCalendarConstraints(
                                    CalendarConstraints.Builder()
                                        .setStart(System.currentTimeMillis())
                                        .build()
                                )
                                .build()
                                .apply {
                                    // A method reference to invoke adapts SwitchingFunction1 to
                                    // the listener, which receives the picker's Long selection.
                                    addOnPositiveButtonClickListener(SwitchingFunction1(3, onDateSelected)::invoke)
                                }
                            // Shown with parentFragmentManager under a fixed tag. Closing without
                            // the positive button leaves the view model untouched, since only that
                            // listener is registered.
                            datePicker.show(fragment.parentFragmentManager, "datePickerTag")
                        }

                        is MetadataViewModel.MetadataEvent.DisplayTimePicker -> {
                            // The time picker reports through a MetadataCallback built with
                            // selector 2 on the same view model.
                            val onTimeSelected = MetadataCallback(viewModel, 2)
                            val currentDate = data.dateTime
                            // Opens in 24-hour format at the event's hour and minute, or at 00:00
                            // when dateTime is null.
                            val timePicker = MaterialTimePicker.Builder()
                                .setTimeFormat(TimeFormat.CLOCK_24H)
                                .setHour(currentDate?.hour ?: 0)
                                .setMinute(currentDate?.minute ?: 0)
                                .build()
                                .apply {
                                    addOnPositiveButtonClickListener {
                                        // hour and minute are read from the picker when the button
                                        // is pressed, so they hold the user's choice, not the
                                        // initial values.
                                        onTimeSelected(hour, minute)
                                    }
                                }
                            // Uses its own tag, separate from the date picker's.
                            timePicker.show(fragment.parentFragmentManager, "timePickerTag")
                        }

                        is MetadataViewModel.MetadataEvent.OpenFullScreenImage -> {
                            fragment.view?.let {
                                it.hideKeyboard()
                            }
                            // The image URL is passed as a string argument to the full-screen
                            // image destination.
                            val direction = MainDirections.openFullScreenImage(data.imageUrl.toString())
                            fragment.findNavController().safeNavigate(direction)
                        }

                        is MetadataViewModel.MetadataEvent.NavigateToSignature -> {
                            // Navigation happens only when the current user has a non-null first
                            // name; otherwise the event is dropped with no message.
                            val name = viewModel.user.value?.firstName
                            name?.let {
                                fragment.view?.let {
                                    it.hideKeyboard()
                                }
                                val direction = MainDirections.openSignatureFragment()
                                fragment.findNavController().safeNavigate(direction)
                            }
                        }

                        is MetadataViewModel.MetadataEvent.ShowInvalidMetadataMessage -> {
                            val metadataName = data.text
                            // INVALID_INPUT picks the invalid-input text, and any other issue uses
                            // the required-field text; both are formatted with the event's text.
                            val message =
                                if (data.issue == MetadataViewModel.MetadataValidationIssue.INVALID_INPUT)
                                    fragment.getString(R.string.invalid_metadata_message, metadataName)
                                else
                                    fragment.getString(R.string.required_metadata_message, metadataName)
                            // The snackbar goes to the view passed in as sixth.
                            fragment.showSnackBar(message, nestedScrollView)
                        }

                        MetadataViewModel.MetadataEvent.SkipMetadataScreen -> {
                            // Skipping is left entirely to the callback supplied as action.
                            navigate()
                        }

                        MetadataViewModel.MetadataEvent.ConditionEvaluationInProgress -> {
                            // Shown while conditions are still being evaluated, using the same
                            // anchor view as the other snackbar.
                            fragment.showSnackBarFromResource(
                                R.string.metadata_evaluation_in_progress,
                                nestedScrollView,
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Reacts to the values the third step observes, cast according to kind: 0 is a message shown in a
 * snackbar, 1 is the task rendered as a read-only summary, 2 is the loading flag, and any other
 * value is a consumable event. Because the casts are unchecked, each instance must be registered
 * only for the data type that matches its kind, or invoke throws ClassCastException. Kinds 1 and 2
 * dereference step.binding with !!, so they must only fire while the view exists.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.view.View
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showSnackBar
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import java.time.LocalDate

class SfsCreateTaskStep3Observer<T>(private val step: SfsCreateTaskFragmentStep3, private val kind: Int) : (T) -> Unit {
    override fun invoke(t: T) {
        when (kind) {
            0 -> {
                t as String
                // Posting defers the snackbar to the view's message queue; when step.view is null,
                // nothing is shown.
                step.view?.post(Runnable {
                    step.showSnackBar(t)
                })
            }
            1 -> {
                val sfsTask = t as SfsTask?
                sfsTask?.let {
                    step.binding!!.apply {
                        run {
                            val ts = it;
                            thirdEditText.setText(ts.person);
                            seventhEditText.setText(ts.phone);
                            firstEditText.setText(ts.address);

                            // For price 12.5 with hasBeenPaid true, this gives "12.5", the
                            // currency string, then ", " and the paid string; null or false shows
                            // not paid.
                            val amount = "${ts.price} ${step.getString(R.string.sfs_currency)}"
                            val paid = ", " + step.getString(
                                if (ts.hasBeenPaid == true) R.string.sfs_paid else R.string.sfs_not_paid
                            )
                            secondEditText.setText(amount + paid);
                            fourthEditText.setText(ts.floor);
                            fourthLabelText.setText(ts.interphoneCode)
                            thirdLabelText.setText(if (ts.hasElevator == true) step.getString(R.string.yes) else step.getString(R.string.no))

                            val interphone = ts.hasInterphone
                            fifthLabelText.setText(if (interphone == true) step.getString(R.string.yes) else step.getString(R.string.no));
                            // The code details are visible only when the task has an interphone.
                            detailsLayout.visibility = if (interphone == true) View.VISIBLE else View.GONE
                            sixthEditText.setText(ts.digicode1);
                            firstLabelText.setText(ts.digicode2)
                            secondLabelText.setText(ts.email)
                            fifthEditText.setText(ts.instructions);

                            val dateFormatter = step.step3ViewModel.dateFormatter

                            // Minutes are zeroed before formatting, so a start of 14:30 is shown
                            // as 14:00.
                            var date = DateFormatter.formatDate(ts.start.withMinute(0))
                            val startTime = dateFormatter.formatTime(ts.start.withMinute(0))
                            val stopTime = dateFormatter.formatTime(ts.stop.withMinute(0))


                            // A start on today's date replaces the formatted date with the today
                            // string, and a start on the next day uses the tomorrow string; any
                            // other date keeps the formatted value.
                            if (ts.start.toLocalDate().compareTo(LocalDate.now()) == 0) {

                                date = step.getString(R.string.sfs_today);

                            } else if (ts.start.toLocalDate()
                                    .compareTo(LocalDate.now().plusDays(1)) == 0
                            ) {

                                date = step.getString(R.string.sfs_tomorrow);
                            }


                            eighthEditText.setText(
                                "$date, ${step.getString(R.string.sfs_between)} $startTime - $stopTime"
                            )
                        }
                    }
                }

            }

            2 -> {
                t as Boolean
                step.binding!!.apply {
                    // While loading is true, the button is disabled and dimmed to half opacity.
                    saveButton.isEnabled = !t
                    saveButton.alpha = if (t) 0.5f else 1f
                }
            }

            else -> {
                t as Consumable<SfsCreateTaskStep3ViewModel.Event>
                // Nothing runs when consume() returns null; Created navigates to the tasks action,
                // and ShowError passes its error to showError.
                t.consume()?.let {
                    when (it) {
                        is SfsCreateTaskStep3ViewModel.Event.Created -> {
                            step.a().navigate(R.id.navigateTasks)
                        }
                        is SfsCreateTaskStep3ViewModel.Event.ShowError -> {
                            step.showError(it.error)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Routes the second task-creation step's callbacks into its fragment. One Function1 class serves
 * several observers, and the kind code fixed at construction picks which branch of invoke handles
 * the incoming value. Day and timeslot selections go to the step-2 view model. View-model outputs
 * such as the day list, title, timeslots, colour string and one-shot events update the fragment's
 * views or open dialogs. Colour changes go on to StepDispatchRunnable kind 1 through View.post,
 * and the fallback branch builds a details dialog for one timeslot.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenratro.core.model.sfs.SfsTimeslot;
import com.fenratro.mobile.R;
import com.fenratro.mobile.SfsCreateTaskStep2FragmentBinding;
import com.fenratro.mobile.feature.sfs.details.DialogDismissListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;
import com.fenratro.mobile.shared.resource.providers.DateFormatter;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepDispatchFunction implements Function1 {
    /**
     * Picks the branch of invoke. Kinds 0 to 6 have their own case, and every other value,
     * negatives included, falls to the timeslot-details dialog.
     */
    public final int kind;
    public final SfsCreateTaskFragmentStep2 fragment;

    /**
     * The caller must pair each kind with the value type its branch casts to, because a mismatch
     * only shows up as a ClassCastException when invoke runs.
     */
    public StepDispatchFunction(SfsCreateTaskFragmentStep2 step, int kind) {
        this.kind = kind;
        this.fragment = step;
    }

    /**
     * Every branch returns Unit.INSTANCE, as a Kotlin function returning Unit must; the incoming
     * value is first cast to the type its kind expects.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SfsDay day = (SfsDay) obj;
                // Calling getClass() on a null reference throws NullPointerException, so this and
                // the same calls below act as null checks: a null day never reaches selectDay.
                day.getClass();
                this.fragment.getStep2ViewModel().selectDay(day);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                str.getClass();
                View view = this.fragment.getView();
                if (view != null) {
                    // Posting moves the recolouring onto the view's message queue instead of
                    // running it inside the observer callback. When getView() is null, before the
                    // view is created or after it is destroyed, the colour is simply dropped.
                    view.post(new StepDispatchRunnable((Object) this.fragment, 1, (Object) str));
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) obj;
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding = this.fragment.getBinding();
                sfsCreateTaskStep2FragmentBinding.getClass();
                RecyclerView.Adapter adapter = sfsCreateTaskStep2FragmentBinding.daysRecyclerView.getAdapter();
                // Throws if the days list has no adapter yet, and the cast on the next line
                // assumes it is an SfsDayAdapter.
                adapter.getClass();
                ((SfsDayAdapter) adapter).submitList(list);
                return Unit.INSTANCE;
            case 3:
                String str2 = (String) obj;
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding2 = this.fragment.getBinding();
                sfsCreateTaskStep2FragmentBinding2.getClass();
                sfsCreateTaskStep2FragmentBinding2.titleText.setText(str2);
                return Unit.INSTANCE;
            case 4:
                this.fragment.updateTimeslots((List) obj);
                return Unit.INSTANCE;
            case 5:
                // consume() is called once per delivery. If it yields null, none of the instanceof
                // tests match and the event is ignored.
                SfsCreateTaskStep2ViewModel.Event event = (SfsCreateTaskStep2ViewModel.Event) ((Consumable) obj).consume();
                if (event instanceof SfsCreateTaskStep2ViewModel.Event.ShowError) {
                    final SfsCreateTaskFragmentStep2 sfsCreateTaskFragmentStep2 = this.fragment;
                    FragmentExtensionsKt.showError(sfsCreateTaskFragmentStep2,
                            ((SfsCreateTaskStep2ViewModel.Event.ShowError) event).getError(), null);
                } else if (event instanceof SfsCreateTaskStep2ViewModel.Event.Next) {
                    this.fragment.navigateToStep3();
                } else if (event instanceof SfsCreateTaskStep2ViewModel.Event.SelectTimeslot) {
                    // A SelectTimeslot event opens an error dialog with the not-selected message,
                    // whose OK button has no listener of its own.
                    SfsCreateTaskFragmentStep2 sfsCreateTaskFragmentStep22 = this.fragment;
                    Context context = sfsCreateTaskFragmentStep22.getContext();
                    if (context != null) {
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
                        materialAlertDialogBuilder.setTitle(R.string.error);
                        materialAlertDialogBuilder.setMessage(R.string.sfs_time_slot_not_selected);
                        materialAlertDialogBuilder.setPositiveButton(R.string.ok, null);
                        AlertDialog dialog = materialAlertDialogBuilder.create();
                        dialog.show();
                        PrimaryColorAdaptersKt.applyDialogTint(dialog, sfsCreateTaskFragmentStep22.getDefaultColor());
                    }
                }
                return Unit.INSTANCE;
            case 6:
                SfsTimeslot sfsTimeslot = (SfsTimeslot) obj;
                sfsTimeslot.getClass();
                this.fragment.getStep2ViewModel().selectTimeslot(sfsTimeslot);
                return Unit.INSTANCE;
            // Any kind other than 0 to 6 builds a details dialog for the given timeslot. The title
            // shows its start and stop hours, and the message has one line per figure the timeslot
            // carries.
            default:
                SfsTimeslot sfsTimeslot2 = (SfsTimeslot) obj;
                sfsTimeslot2.getClass();
                SfsCreateTaskFragmentStep2 sfsCreateTaskFragmentStep23 = this.fragment;
                Context detailsContext = sfsCreateTaskFragmentStep23.getContext();
                if (detailsContext != null) {
                    SfsCreateTaskFragmentStep2 sfsCreateTaskFragmentStep24 = this.fragment;
                    SfsCreateTaskStep2ViewModel viewModel = sfsCreateTaskFragmentStep24.getStep2ViewModel();
                    viewModel.getClass();
                    Object totalServiceTime = sfsTimeslot2.getServiceTime();
                    Integer totalCapacity = sfsTimeslot2.getCapacity();
                    Integer usedCapacity = sfsTimeslot2.getUsedCapacity();
                    String name = sfsTimeslot2.getName();
                    DateFormatter dateFormatter = viewModel.getDateFormatter();
                    // Minutes are zeroed at both ends, so a slot starting at 14:37 is shown from
                    // 14:00; the patterns never print seconds.
                    OffsetDateTime withMinute = sfsTimeslot2.getStart().withMinute(0);
                    withMinute.getClass();
                    dateFormatter.getClass();
                    // The pattern follows the device's 24-hour setting, and withZone converts the
                    // instant into the system zone before formatting. For example, a start of
                    // 14:00+02:00 on a device at UTC+01:00 prints as 13:00 in the 24-hour form, or
                    // 01:00 PM in the 12-hour form, after the day name and dd/MM.
                    String format = withMinute.format(DateTimeFormatter.ofPattern(DateFormat.is24HourFormat(dateFormatter.getContext()) ? "EEEE dd/MM, HH:mm" : "EEEE dd/MM, hh:mm a").withZone(ZoneId.systemDefault()));
                    format.getClass();
                    OffsetDateTime withMinute2 = sfsTimeslot2.getStop().withMinute(0);
                    withMinute2.getClass();
                    String title = format + " - " + dateFormatter.formatTime(withMinute2);
                    StringBuilder details = new StringBuilder();
                    if (name != null) {
                        details.append(sfsCreateTaskFragmentStep24.getString(R.string.sfs_name) + " " + name + "\n");
                    }
                    // Capacity appears only when both used and total are known, written as
                    // used/total, for example 3/10.
                    if (!(usedCapacity == null || totalCapacity == null)) {
                        details.append(sfsCreateTaskFragmentStep24.getString(R.string.sfs_capacity) + " " + usedCapacity + "/" + totalCapacity + "\n");
                    }
                    Object usedServiceTime = sfsTimeslot2.getUsedServiceTime();
                    // Service time appears when either side is known, with the missing side
                    // printed as 0: used null and total 45 gives 0/45. If both are null the line
                    // is left out.
                    if (!(usedServiceTime == null && totalServiceTime == null)) {
                        if (usedServiceTime == null) {
                            usedServiceTime = "0";
                        }
                        if (totalServiceTime == null) {
                            totalServiceTime = "0";
                        }
                        details.append(sfsCreateTaskFragmentStep24.getString(R.string.sfs_service_time) + " " + usedServiceTime + "/" + totalServiceTime + "\n");
                    }
                    // Each dimension becomes a line "Key: used/total", with the used amount taken
                    // from getUsedDimensions and defaulting to 0. For example, weight=100 with no
                    // used entry prints "Weight: 0/100".
                    Map map = sfsTimeslot2.getDimensions();
                    if (map != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            // A null key throws NullPointerException here, while an empty key
                            // skips the capitalisation below.
                            key.getClass();
                            // Capitalise the first letter for display; the lookup below uses the original key.
                            if (key.length() > 0) {
                                key = Character.toUpperCase(key.charAt(0)) + key.substring(1);
                            }
                            Map map2 = sfsTimeslot2.getUsedDimensions();
                            String used = map2 != null ? (String) map2.get(entry.getKey()) : null;
                            if (used == null) {
                                used = "0";
                            }
                            details.append(key + ": " + used + "/" + value + "\n");
                        }
                    }
                    // Every appended line ends in a newline, so a non-empty message ends with one
                    // too. With no figures at all, the message is an empty string.
                    String message = details.toString();
                    MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(detailsContext);
                    materialAlertDialogBuilder2.setTitle(title);
                    materialAlertDialogBuilder2.setMessage(message);
                    materialAlertDialogBuilder2.setPositiveButton(R.string.ok, new DialogDismissListener(0));
                    AlertDialog detailsDialog = materialAlertDialogBuilder2.create();
                    detailsDialog.show();
                    PrimaryColorAdaptersKt.applyDialogTint(detailsDialog, sfsCreateTaskFragmentStep24.getDefaultColor());
                }
                return Unit.INSTANCE;
        }
    }
}

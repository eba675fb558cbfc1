/*
 * Handles fragment results delivered to the task detail screen, with one result type per kind;
 * each receives the request key and the result Bundle. Kind 0 marks the task on site and reloads
 * it. Kind 1 starts a call or opens messages, kind 2 dials a number chosen in the phone sheet, and
 * any other kind reloads the task and shows a returned-items confirmation.
 */
package com.fenratro.mobile.feature.parcel.detail;

import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.R;
import com.fenratro.mobile.feature.authentication.pin.PinHelpers;
import com.fenratro.mobile.feature.rounds.roundstep.detail.call.PhoneNumberOption;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskDetailResultListener implements Function2 {
    // Selects which fragment result this instance handles.
    public final int kind;
    public final TaskDetailFragment fragment;

    public TaskDetailResultListener(final TaskDetailFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object key, final Object listener) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final TaskDetailFragment fragment = this.fragment;
        switch (kind) {
            default: {
                final String requestKey = (String)key;
                final Bundle bundle = (Bundle)listener;
                requestKey.getClass();
                bundle.getClass();
                // The reload is requested before the alert is built, and the dialog is tinted with
                // the current platform theme once show() returns it.
                fragment.getViewModel().refresh();
                final MaterialAlertDialogBuilder show = new MaterialAlertDialogBuilder(fragment.requireContext());
                show.setPositiveButton(R.string.ok, null);
                show.setMessage(R.string.returned_items_success_alert_description);
                PrimaryColorAdaptersKt.applyDialogTint(show.show(), fragment.getViewModel().getMetadataViewModel().getPlatformTheme().getValue());
                return unit;
            }
            case 2: {
                final String requestKey2 = (String)key;
                final Bundle bundle2 = (Bundle)listener;
                requestKey2.getClass();
                bundle2.getClass();
                // The chosen option is read as a Parcelable under "phoneNrsType"; when it is null,
                // the result has no effect.
                final PhoneNumberOption phoneNumberOption = BundleCompat.getParcelable(bundle2, "phoneNrsType", PhoneNumberOption.class);
                if (phoneNumberOption != null) {
                    final String phoneNumber = phoneNumberOption.getPhoneNumber();
                    fragment.dialPhone(phoneNumber);
                }
                return unit;
            }
            case 1: {
                // When getBundleString yields null, handling ends with no action.
                final String contactCustomerType = PinHelpers.getBundleString((String)key, "contactCustomerType", (Bundle)listener);
                if (contactCustomerType == null) {
                    return unit;
                }
                // Each hash case is confirmed with equals, so only the exact strings "call" and
                // "sms" act; any other value reaches the return without effect.
                switch (contactCustomerType.hashCode()) {
                    case 3045982: {
                        if (contactCustomerType.equals("call")) {
                            // Several numbers are offered in the numbers sheet; a single one is dialled.
                            final ArrayList<String> numbers = fragment.getViewModel().getPhoneNumbers();
                            // For example, two numbers open the sheet with both numbers passed as
                            // an array, a single number is dialled directly, and an empty list
                            // does nothing.
                            if (numbers.size() > 1) {
                                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections.Companion.openPhoneNrsBottomSheet(numbers.toArray(new String[0])));
                            } else if (!numbers.isEmpty()) {
                                fragment.dialPhone(numbers.get(0));
                            }
                            break;
                        }
                        break;
                    }
                    case 114009: {
                        if (contactCustomerType.equals("sms")) {
                            // The messages screen is opened for the task's parcel id taken from
                            // the fragment arguments.
                            NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections.Companion.openMessagesFragment(fragment.getArgs().getParcelId()));
                            break;
                        }
                        break;
                    }
                }
                return unit;
            }
            case 0: {
                final String requestKey3 = (String)key;
                final Bundle bundle3 = (Bundle)listener;
                requestKey3.getClass();
                bundle3.getClass();
                // Kind 0 marks the task on site for any result and reloads it. The bundle contents
                // are not read.
                fragment.getViewModel().isOnSiteUpdated().setValue(true);
                fragment.getViewModel().refresh();
                return unit;
            }
        }
    }
}

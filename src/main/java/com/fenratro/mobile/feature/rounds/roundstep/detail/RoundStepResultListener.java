package com.fenratro.mobile.feature.rounds.roundstep.detail;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.os.Bundle;
import androidx.navigation.fragment.FragmentKt;
import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;
import java.util.ArrayList;

import androidx.core.os.BundleCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenratro.mobile.R;
import com.fenratro.mobile.feature.authentication.pin.PinHelpers;
import com.fenratro.mobile.feature.rounds.roundstep.detail.call.PhoneNumberOption;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.voip.Option;
import com.fenratro.mobile.voip.VOIPParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

/**
 * Fragment result handlers. first is the request key and second the result bundle. kind selects
 * which result is handled.
 */
public final class RoundStepResultListener implements Function2 {
  public final int kind;
  public final RoundStepDetailFragment fragment;

  public RoundStepResultListener(RoundStepDetailFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    RoundStepDetailFragment fragment = this.fragment;
    String requestKey = (String) first;
    Bundle bundle = (Bundle) second;
    switch (kind) {
      case 0: {
        // The bundle is ignored; any result delivered here means the stop was confirmed on site, so
        // the arrival prompt goes away and the round is reloaded with the change.
        fragment.getViewModel().isOnSiteUpdated().setValue(true);
        ((RoundSharedViewModel) fragment.getRoundSharedViewModel().getValue()).refreshRound();
        return unit;
      }
      case 1: {
        String contactCustomerType = PinHelpers.getBundleString(requestKey, "contactCustomerType", bundle);
        if (contactCustomerType != null) {
          // Each hash branch is confirmed with equals, so only the exact values "call" and "sms"
          // do something. Null or any other value does nothing.
          int hashCode = contactCustomerType.hashCode();
          if (hashCode != 114009) {
            if (hashCode == 3045982 && contactCustomerType.equals("call")) {
              // Several numbers are offered in the numbers sheet; a single one is dialled.
              ArrayList<String> numbers = fragment.getViewModel().getContactNumbers();
              if (numbers.size() > 1) {
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment),
                    MainDirections.Companion.openPhoneNrsBottomSheet(numbers.toArray(new String[0])));
              } else {
                fragment.startCall();
              }
            }
          } else if (contactCustomerType.equals("sms")) {
            NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment),
                MainDirections.Companion.openMessagesFragment(fragment.getViewModel().getParcelId()));
          }
        }
        return unit;
      }
      case 2: {
        // The option must be stored in voipParams before startVoipCall runs. A missing option
        // skips the call entirely.
        Option phoneNrsType = (Option) BundleCompat.getParcelable(bundle, "voipPhoneNrsType", Option.class);
        if (phoneNrsType != null) {
          VOIPParams voipParams = fragment.getViewModel().getVoipParams();
          voipParams.setOption(phoneNrsType);
          fragment.startVoipCall();
        }
        return unit;
      }
      case 3: {
        PhoneNumberOption phoneNrsType = (PhoneNumberOption) BundleCompat.getParcelable(bundle, "phoneNrsType", PhoneNumberOption.class);
        // A missing option dials nothing.
        if (phoneNrsType != null) {
          fragment.dialNumber(phoneNrsType.getPhoneNumber());
        }
        return unit;
      }
      default: {
        // Refreshes the round first, then shows the returned-items success dialog with an OK
        // button, tinted with the primary colour.
        ((RoundSharedViewModel) fragment.getRoundSharedViewModel().getValue()).refreshRound();
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
        dialogBuilder.setPositiveButton(R.string.ok, null);
        dialogBuilder.setMessage(R.string.returned_items_success_alert_description);
        PrimaryColorAdaptersKt.applyDialogTint(dialogBuilder.show(),
            fragment.getViewModel().getMetadataViewModel().getPlatformTheme().getValue());
        return unit;
      }
    }
  }
}

/*
 * Handles clicks on the round step detail screen: kind 0 navigates up, and any other kind asks for
 * fine location permission.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

public final class RoundStepClickListener implements View.OnClickListener {
  public final int kind;
  public final RoundStepDetailFragment fragment;

  public RoundStepClickListener(RoundStepDetailFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    RoundStepDetailFragment fragment = this.fragment;
    switch (kind) {
      case 0: {
        FragmentKt.findNavController(fragment).navigateUp();
        return;
      }
      default:
        // The two actions are RoundStepDetailActions kind 1, which launches the fragment's
        // permission launcher, and kind 2, which confirms arrival on the view model; the string
        // resource is the message shown on denial.
        FragmentExtensionsKt.requestPermission(fragment, "android.permission.ACCESS_FINE_LOCATION",
            new RoundStepDetailActions(1, fragment), new RoundStepDetailActions(2, fragment),
            R.string.location_permission_denied_message);
        return;
    }
  }
}

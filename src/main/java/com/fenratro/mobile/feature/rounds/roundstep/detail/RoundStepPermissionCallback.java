package com.fenratro.mobile.feature.rounds.roundstep.detail;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Handles the fine-location permission result for the round step detail.
 */
public final class RoundStepPermissionCallback implements ActivityResultCallback {
  public final RoundStepDetailFragment fragment;

  public RoundStepPermissionCallback(RoundStepDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Object result) {
    Boolean granted = (Boolean) result;
    boolean isGranted = granted;
    RoundStepDetailFragment fragment = this.fragment;
    // A grant confirms arrival at once. Otherwise the platform value is observed once, bound to
    // the owner from fragment.x(), to decide the follow-up.
    if (isGranted) {
      fragment.getViewModel().confirmArrival();
      return;
    }
    LiveData platform = fragment.getViewModel().platform;
    LifecycleOwner owner = fragment.x();
    platform.observe(owner,
        new RoundStepDetailFragment$createPermissionLauncher$lambda$0$$inlined$observeOnce$1(platform, fragment));
  }
}

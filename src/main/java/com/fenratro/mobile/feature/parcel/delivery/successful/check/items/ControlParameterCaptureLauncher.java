/*
 * Launches the control parameter capture screen from a four-argument callback, using the round
 * currently held by the fragment's scanner view model. Before launching, it cancels and clears the
 * fragment's NFC scan job. It does nothing when there is no round or the round has no id.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items;

import com.fenratro.core.model.CaptureMode;
import com.fenratro.core.model.Round;
import com.fenratro.mobile.controlparameters.capture.ControlParameterCaptureArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class ControlParameterCaptureLauncher implements Function4 {
    public final ParcelCheckItemsFragment fragment;

    public ControlParameterCaptureLauncher(ParcelCheckItemsFragment parcelCheckItemsFragment) {
        this.fragment = parcelCheckItemsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        CaptureMode captureMode = (CaptureMode) obj4;
        ParcelCheckItemsFragment parcelCheckItemsFragment = this.fragment;
        Round round = (Round) parcelCheckItemsFragment.getScannerViewModel().roundLiveData.getValue();
        if (round != null) {
            String str4 = round.getId();
            if (str4 != null) {
                Job job = parcelCheckItemsFragment.getNfcScanJob();
                if (job != null) {
                    ((JobSupport) job).cancel(null);
                }
                parcelCheckItemsFragment.setNfcScanJob(null);
                // The strings are passed in a different order than received: the first argument
                // stays first, the third becomes second, the round id goes third and the second
                // argument becomes fourth.
                parcelCheckItemsFragment.getCaptureHandle().launch(new ControlParameterCaptureArgs(str, str3, str4, str2, captureMode));
            }
        }
        return Unit.INSTANCE;
    }
}

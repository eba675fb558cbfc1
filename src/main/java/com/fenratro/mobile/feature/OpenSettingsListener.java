package com.fenratro.mobile.feature;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings, where the denied permission can be granted; the
 * button index is ignored. Variant 0 is the notification permission dialog of HomeActivity.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final HomeActivity activity;

    public OpenSettingsListener(int variant, HomeActivity activity) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // If no activity can handle the intent, nothing happens.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}

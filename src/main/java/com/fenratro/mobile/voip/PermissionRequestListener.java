/*
 * Requests the given permissions for the activity when any dialog button is clicked, without
 * checking which one; 124 comes back as the request code in the activity's permission result
 * callback.
 */
package com.fenratro.mobile.voip;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final String[] permissions;

    public PermissionRequestListener(FragmentActivity fragmentActivity, String[] strArr) {
        this.activity = fragmentActivity;
        this.permissions = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this.activity, this.permissions, 124);
    }
}

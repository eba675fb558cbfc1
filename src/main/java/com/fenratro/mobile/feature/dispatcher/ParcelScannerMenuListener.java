/*
 * Acts for the parcel scanner fragment both as the camera permission result callback and as its
 * toolbar menu handler. A denied permission shows a snackbar. The profile item opens the profile
 * screen and the task list item opens the dispatched parcels screen, while other items return
 * false.
 */
package com.fenratro.mobile.feature.dispatcher;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

public final class ParcelScannerMenuListener implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {

    public final ParcelScannerFragment fragment;

    public ParcelScannerMenuListener(ParcelScannerFragment parcelScannerFragment) {
        this.fragment = parcelScannerFragment;
    }

    @Override
    public void onActivityResult(Object object) {
        boolean bl = (Boolean)object;
        // A granted permission needs no action here; only a denial is reported to the user.
        if (bl) return;
        FragmentExtensionsKt.showSnackBarFromResource(this.fragment, R.string.camera_permission_denied_scan, null);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.profile) {
            FragmentKt.findNavController(this.fragment).navigate(R.id.action_parcelScannerFragment_to_profileFragment);
            return true;
        }
        if (menuItem.getItemId() != R.id.task_list) {
            return false;
        }
        FragmentKt.findNavController(this.fragment).navigate(R.id.action_parcelScannerFragment_to_dispatchedParcelsFragment);
        return true;
    }
}

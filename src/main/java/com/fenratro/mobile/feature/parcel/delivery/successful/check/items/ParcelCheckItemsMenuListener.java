/*
 * Handles the parcel check items toolbar menu and a permission result for the same fragment. A
 * denied permission result shows a snackbar. The scan item turns scan mode on at once and shows a
 * hint snackbar. The unscan item asks for confirmation first, and only the dialog's positive
 * button turns scan mode off.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

public final class ParcelCheckItemsMenuListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<Boolean> {
    public final ParcelCheckItemsFragment fragment;

    public ParcelCheckItemsMenuListener(ParcelCheckItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean isGranted) {
        if (!isGranted) {
            FragmentExtensionsKt.showSnackBarFromResource(this.fragment, R.string.camera_permission_denied_scan, null);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        ParcelCheckItemsFragment parcelCheckItemsFragment = this.fragment;
        // Every menu click is reported as handled, including ids other than scan and unscan, which
        // do nothing.
        if (itemId != R.id.menu_unscan) {
            if (itemId == R.id.menu_scan) {
                parcelCheckItemsFragment.getScannerViewModel().setScanMode(true);
                FragmentExtensionsKt.showSnackBarFromResource(parcelCheckItemsFragment, R.string.scan_alert_message, null);
            }
            return true;
        }
        // Scan mode changes only from the positive button; cancelling just closes the dialog and
        // leaves the mode as it was.
        android.content.DialogInterface.OnClickListener confirmListener = (dialog, which) -> parcelCheckItemsFragment.getScannerViewModel().setScanMode(false);
        android.content.DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
        // The theme value from the shared delivery view model is read here and used to tint the
        // dialog after it is shown, because applyDialogTint takes the dialog that show returns.
        String str = (String) parcelCheckItemsFragment.getScannerViewModel().parcelDeliveryViewModel.getThemeLiveData().getValue();
        String title = parcelCheckItemsFragment.getString(R.string.warning);
        String message = parcelCheckItemsFragment.getString(R.string.unscan_alert_message);
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(parcelCheckItemsFragment.requireContext());
        materialAlertDialogBuilder.setPositiveButton(R.string.yes, confirmListener);
        materialAlertDialogBuilder.setNegativeButton(R.string.cancel, cancelListener);
        MaterialAlertDialogBuilder alertParams = materialAlertDialogBuilder;
        alertParams.setTitle(title);
        if (message != null) {
            alertParams.setMessage(message);
        }
        PrimaryColorAdaptersKt.applyDialogTint(materialAlertDialogBuilder.show(), str);
        return true;
    }
}

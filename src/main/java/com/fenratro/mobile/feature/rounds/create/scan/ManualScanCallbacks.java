/*
 * Handles two callbacks for the manual round creation fragment: the camera permission result and
 * toolbar menu clicks. A refused permission only shows a snackbar, while the reorder and done menu
 * items switch the view model's creatingRound flag on and off.
 */
package com.fenratro.mobile.feature.rounds.create.scan;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

public final class ManualScanCallbacks implements ActivityResultCallback<Boolean>, Toolbar.OnMenuItemClickListener {
    public final CreateRoundManualFragment fragment;

    public ManualScanCallbacks(CreateRoundManualFragment createRoundManualFragment) {
        this.fragment = createRoundManualFragment;
    }

    @Override
    public final void onActivityResult(Boolean bool) {
        // A granted permission does nothing here; only a refusal brings up the denied-scan
        // snackbar.
        if (!bool.booleanValue()) {
            CreateRoundManualFragment createRoundManualFragment = this.fragment;
            FragmentExtensionsKt.showSnackBarFromResource(createRoundManualFragment, R.string.camera_permission_denied_scan, null);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        CreateRoundManualFragment createRoundManualFragment = this.fragment;
        // Reorder and done both log before setting creatingRound, true to enter reordering and
        // false to leave it.
        if (itemId == R.id.reorder) {
            CreateRoundManualViewModel scannerViewModel = createRoundManualFragment.getScannerViewModel();
            scannerViewModel.getLogService().logUserAction("CreateRoundManualViewModel", "onReorderClicked");
            scannerViewModel.creatingRound.setValue(Boolean.TRUE);
            return true;
        } else if (itemId != R.id.done) {
            return false;
        } else {
            CreateRoundManualViewModel reorderViewModel = createRoundManualFragment.getScannerViewModel();
            reorderViewModel.getLogService().logUserAction("CreateRoundManualViewModel", "onReorderDone");
            reorderViewModel.creatingRound.setValue(Boolean.FALSE);
            return true;
        }
    }
}

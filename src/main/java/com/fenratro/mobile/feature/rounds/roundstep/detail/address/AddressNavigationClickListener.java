/*
 * Each click reads the current TaskDetailUiModel through modelProvider and checks one of its text
 * fields. If that field is non-empty, it finds the fragment's NavController and opens the address
 * actions bottom sheet through safeNavigate with a request key. Branch 0 checks the full address
 * and passes "addressProvidedActions". Any other branch checks the coordinates text and passes
 * "addressUnderstoodActions".
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.address;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.jvm.functions.Function0;

// Click listeners of the address card: open the address actions sheet when the address text is present.
public final class AddressNavigationClickListener implements View.OnClickListener {
    public final int branch;
    public final Fragment self;
    /**
     * Invoked on every click, so the check uses the model current at tap time, not the one present
     * when the listener was set.
     */
    public final Function0 modelProvider;

    public AddressNavigationClickListener(Fragment self, Function0 modelProvider, int branch) {
        this.branch = branch;
        this.self = self;
        this.modelProvider = modelProvider;
    }

    @Override
    public void onClick(View v) {
        Fragment f = self;
        String address;
        switch (branch) {
            case 0: {
                Function0 modelProvider = this.modelProvider;
                TaskDetailUiModel model = (TaskDetailUiModel) modelProvider.invoke();
                address = model == null ? null : model.getFullAddress();
                // A null model, a null address or "" skips navigation. A blank string such as " "
                // still navigates, since only the length is checked.
                if (address != null && address.length() != 0) {
                    NavController controller = FragmentKt.findNavController(f);
                    NavDirections direction = MainDirections.Companion.openAddressActionsBottomSheet("addressProvidedActions");
                    NavigationExtKt.safeNavigate(controller, direction);
                }
                return;
            }
            default: {
                Function0 modelProvider = this.modelProvider;
                TaskDetailUiModel model = (TaskDetailUiModel) modelProvider.invoke();
                address = model == null ? null : model.getCoordinatesText();
                // Same guard as branch 0, applied to the coordinates text.
                if (address != null && address.length() != 0) {
                    NavController controller = FragmentKt.findNavController(f);
                    NavDirections direction = MainDirections.Companion.openAddressActionsBottomSheet("addressUnderstoodActions");
                    NavigationExtKt.safeNavigate(controller, direction);
                }
                return;
            }
        }
    }
}
